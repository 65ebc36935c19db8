package com.beldavan.stage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;

/**
 * Draws on the canvas of a surface holder, between lock and unlock, with the images that
 * ImageRegister loads. The display size and ratio come from the StageActivity given as context.
 */
public class Graphics {
	public Canvas canvas;

	private SurfaceHolder holder;
	private StageActivity activity;
	private Drawable[] images;

	public Graphics(SurfaceHolder holder, Context context) {
		this.holder = holder;
		this.activity = (StageActivity) context;
		images = new ImageRegister(context).getImage();
	}

	public float getDispWidth() {
		return activity.getDispWidth();
	}

	public float getDispHeight() {
		return activity.getDispHeight();
	}

	public float getRatioWidth() {
		return activity.getRatioWidth();
	}

	public void lock() {
		canvas = holder.lockCanvas();
	}

	public void unlock() {
		if (canvas != null) {
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void drawSquare(int x, int y, int w, int h, int color, boolean fill) {
		Paint p = new Paint();
		p.setColor(color);
		p.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, p);
	}

	/**
	 * Draws image slot id stretched over the box from left, top to right, bottom.
	 */
	public void drawImage(int id, float left, float top, float right, float bottom) {
		images[id].setBounds((int) left, (int) top, (int) right, (int) bottom);
		images[id].draw(canvas);
	}
}
