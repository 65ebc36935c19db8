/*
 * Spawns Item01 objects at random beyond the right of the frame and scrolls them left with the
 * background, but only while bg.bgSpeed is positive. update calls set to maybe add one, then moves
 * each item, dropping those past the frame's left edge and updating the rest.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;

import java.util.ArrayList;
import java.util.Iterator;

public class Shops01 {
	/**
	 * Static, so all instances share one list and each constructor call replaces it.
	 */
	private static ArrayList<Item01> item01s;
	private Iterator it;
	private float item_w;
	/**
	 * Cap on items at once; it starts at 1 and set clamps it to 10.
	 */
	private int in_frame_numbers;
	private static final int MAX_IN_FRAME_NUMBERS = 10;

	public Shops01(PolygonGameObject frame) {
		item_w = frame.getImagew() / 4;
		item01s = new ArrayList<Item01>();
		in_frame_numbers = 1;
	}

	public void update(PolygonGameObject frame, Background bg) {
		if (bg.bgSpeed > 0f) {
			set(frame, bg);
			it = item01s.iterator();
			while (it.hasNext()) {
				Item01 i = (Item01) it.next();
				i.setx(i.getx() - bg.bgSpeed);
				if (i.getImagew() < frame.getImagex()) {
					it.remove();
				} else {
					i.update();
				}
			}
		}

	}

	public void set(PolygonGameObject frame, Background bg) {

		if (in_frame_numbers > MAX_IN_FRAME_NUMBERS)
			in_frame_numbers = MAX_IN_FRAME_NUMBERS;
		// 5% chance per call while under the cap. x starts two item widths past frame.getImagew();
		// y is random between bg.top and bg.bottom, plus half an item width.
		if (item01s.size() < in_frame_numbers && Math.random() * 100 < 5) {
			Item01 i = new Item01(frame.getImagew() + item_w * 2, (float) (bg.top + Math.random() * (bg.bottom - bg.top) + item_w / 2),
					item_w, item_w);

			item01s.add(i);
		}
	}

	public void draw(Graphics g) {
		it = item01s.iterator();
		while (it.hasNext()) {
			Item01 e = (Item01) it.next();
			e.draw(g);
		}
	}

	public ArrayList<Item01> getItems() {
		return item01s;
	}

	public int getItemNumber() {
		return item01s.size();
	}

}
