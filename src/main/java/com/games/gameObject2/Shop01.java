package com.games.gameObject2;

/**
 * A shop that Background scrolls in; touching it opens the shop panel.
 */
public class Shop01 extends RectangleGameObject {

	public Shop01(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
}
