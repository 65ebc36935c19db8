package com.games.gameObject2;

/**
 * A hit box of hitw x hith centred on the object, at first as large as the object.
 */
public class RectangleGameObject extends GameObject {
	private float hitw;
	private float hith;

	public RectangleGameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
		setHitwh(w, h);
	}

	public float getHitw() {
		return hitw;
	}

	public float getHith() {
		return hith;
	}

	public void setHitw(float hitw) {
		this.hitw = hitw;
	}

	public void setHith(float hith) {
		this.hith = hith;
	}

	public void setHitwh(float hitw, float hith) {
		this.hitw = hitw;
		this.hith = hith;
	}

	public boolean isHit(float x, float y) {
		return Math.abs(x - getx()) <= hitw / 2 && Math.abs(y - gety()) <= hith / 2;
	}

	public boolean isHit(RectangleGameObject o) {
		return Math.abs(o.getx() - getx()) <= (hitw + o.hitw) / 2
				&& Math.abs(o.gety() - gety()) <= (hith + o.hith) / 2;
	}
}
