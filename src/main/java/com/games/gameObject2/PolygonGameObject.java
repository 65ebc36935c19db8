/*
 * A plain GameObject whose second constructor also sets its image slot.
 */
package com.games.gameObject2;

public class PolygonGameObject extends GameObject {

	public PolygonGameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public PolygonGameObject(float x, float y, float w, float h, int imageId) {
		super(x, y, w, h);
		setImageId(imageId);
	}
}
