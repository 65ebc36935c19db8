package com.games.gameObject2;

import com.beldavan.stage.Graphics;

/**
 * An object placed by its centre x, y with size w, h. getImagex and getImagey are the left and top
 * edges, getImagew and getImageh the right and bottom edges of the box the image is drawn in.
 */
public class GameObject {
	private float x;
	private float y;
	private float w;
	private float h;
	private int image_id;

	public GameObject(float x, float y, float w, float h) {
		setxywh(x, y, w, h);
	}

	public float getx() {
		return x;
	}

	public float gety() {
		return y;
	}

	public float getw() {
		return w;
	}

	public float geth() {
		return h;
	}

	public void setx(float x) {
		this.x = x;
	}

	public void sety(float y) {
		this.y = y;
	}

	public void setxy(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setwh(float w, float h) {
		this.w = w;
		this.h = h;
	}

	public void setxywh(float x, float y, float w, float h) {
		setxy(x, y);
		setwh(w, h);
	}

	public float getImagex() {
		return x - w / 2;
	}

	public float getImagey() {
		return y - h / 2;
	}

	public float getImagew() {
		return x + w / 2;
	}

	public float getImageh() {
		return y + h / 2;
	}

	public float getWidthMul(float a, float b) {
		return w * a / b;
	}

	public float getHeightMul(float a, float b) {
		return h * a / b;
	}

	/**
	 * id is a slot of the ImageRegister array.
	 */
	public void setImageId(int id) {
		this.image_id = id;
	}

	public void draw(Graphics g) {
		g.drawImage(image_id, getImagex(), getImagey(), getImagew(), getImageh());
	}
}
