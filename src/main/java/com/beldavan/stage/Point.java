package com.beldavan.stage;

import com.games.gameObject2.GameObject;

/**
 * The score. Its digits are drawn w x h each, the last one centred on x, y and the others to its
 * left.
 */
public class Point {
	private Graphics g;
	private GameObject digit;
	private long point = 0;

	public Point(Graphics g, int x, int y, int w, int h) {
		this.g = g;
		digit = new GameObject(x, y, w, h);
	}

	public void addPoint(int n) {
		point += n;
	}

	public long getPoint() {
		return point;
	}

	public void drawPoint(long value) {
		drawDigits(g, digit, value, ImageRegister.LOGO_0);
	}

	/**
	 * Draws value's digits with the images from zero to zero + 9, right-aligned on digit's place.
	 */
	static void drawDigits(Graphics g, GameObject digit, long value, int zero) {
		float x = digit.getx();
		do {
			digit.setImageId(zero + (int) (value % 10));
			digit.draw(g);
			digit.setx(digit.getx() - digit.getw());
			value /= 10;
		} while (value > 0);
		digit.setx(x);
	}
}
