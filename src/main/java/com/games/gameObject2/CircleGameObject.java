package com.games.gameObject2;

/**
 * A hit circle of radius hitr centred on the object, at first half its width, and a speed for each
 * of the four directions.
 */
public class CircleGameObject extends GameObject {
	private float hitr;
	private float up_speed;
	private float down_speed;
	private float right_speed;
	private float left_speed;

	public CircleGameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
		hitr = w / 2;
	}

	public float getHitr() {
		return hitr;
	}

	public void setHitr(float hitr) {
		this.hitr = hitr;
	}

	public boolean isHit(float x, float y) {
		return distance2(x, y) <= hitr * hitr;
	}

	/**
	 * Against another circle the two radii add up; against a rectangle the nearest point of its
	 * hit box must lie within the radius.
	 */
	public boolean isHit(GameObject o) {
		if (o instanceof CircleGameObject) {
			float r = hitr + ((CircleGameObject) o).hitr;
			return distance2(o.getx(), o.gety()) <= r * r;
		}
		RectangleGameObject rect = (RectangleGameObject) o;
		float nx = Math.max(rect.getx() - rect.getHitw() / 2, Math.min(getx(), rect.getx() + rect.getHitw() / 2));
		float ny = Math.max(rect.gety() - rect.getHith() / 2, Math.min(gety(), rect.gety() + rect.getHith() / 2));
		return isHit(nx, ny);
	}

	private float distance2(float x, float y) {
		return (x - getx()) * (x - getx()) + (y - gety()) * (y - gety());
	}

	public void setSpeed(float up, float down, float right, float left) {
		up_speed = up;
		down_speed = down;
		right_speed = right;
		left_speed = left;
	}

	/**
	 * Each true flag moves the object by that direction's speed.
	 */
	public void move(boolean up, boolean down, boolean right, boolean left) {
		if (up) sety(gety() - up_speed);
		if (down) sety(gety() + down_speed);
		if (right) setx(getx() + right_speed);
		if (left) setx(getx() - left_speed);
	}
}
