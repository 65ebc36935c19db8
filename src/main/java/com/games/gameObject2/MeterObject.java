/*
 * Holds a value clamped to a range and draws it as a background bar with a fill drawn over it. The
 * fill's right edge is the left edge plus the width times the value's share of the range.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

/**
 * A meter whose point is kept between its min and max, drawn as a bar filled from the left.
 */
public class MeterObject extends GameObject {
	private float max_point;
	private float min_point;
	private float default_point;
	private float point;

	public MeterObject(float x, float y, float w, float h, float max, float min, float point) {
		super(x, y, w, h);
		max_point = max;
		min_point = min;
		default_point = point;
		// This runs after max and min are set, so the first value is clamped against the real
		// bounds.
		setPoint(point);
	}

	public float getPoint() {
		return point;
	}

	public void setPoint(float point) {
		this.point = Math.max(min_point, Math.min(max_point, point));
	}

	public float getMaxPoint() {
		return max_point;
	}

	/**
	 * Changing a bound does not re-clamp the current point; only the next setPoint does.
	 */
	public void setMaxPoint(float max) {
		max_point = max;
	}

	public void setMinPoint(float min) {
		min_point = min;
	}

	public void setDefaultPoint(float point) {
		default_point = point;
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(ImageRegister.METER_BACK, getImagex(), getImagey(), getImagew(), getImageh());
		// With min 0, max 40 and point 20, share is 0.5 and the fill reaches half the width.
		float share = (point - min_point) / (max_point - min_point);
		g.drawImage(ImageRegister.METER, getImagex(), getImagey(), getImagex() + getw() * share, getImageh());
	}
}
