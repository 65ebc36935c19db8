/*
 * Checks single objects built around a bare frame, with no activity or view. The Robolectric
 * runner supplies working MotionEvent and Android classes. Positions are set just inside and just
 * outside each boundary, with one pixel of margin, so any change to hit box sizes or radii shows
 * up here.
 */
package com.games.gameObject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The hit, move and meter rules that the stage's objects rest on, on a 480x768 frame.
 */
@RunWith(RobolectricTestRunner.class)
public class HitRulesTest {
	/**
	 * Centred at 240, 384, the frame's edges run from 0 to 480 and from 0 to 768; it uses image
	 * slot 0.
	 */
	private final PolygonGameObject frame = new PolygonGameObject(240, 384, 480, 768, 0);

	@Test
	public void bulletHitsOnlyTheEnemysNarrowHitBox() {
		Enemy01 e = new Enemy01(frame);
		float r = 10;
		// A bullet 20 wide has a hit radius of 10, half its width.
		PlayerBullet01 b = new PlayerBullet01(e.getx(), e.gety(), 2 * r, 2 * r);
		assertTrue(b.isHit(e));
		// Inside the drawn sprite, but past the hit box (a fifth of the width) and the radius.
		b.setx(e.getx() + e.getHitw() / 2 + r + 1);
		assertTrue(b.getx() < e.getImagew());
		assertFalse(b.isHit(e));
		b.setx(e.getx() + e.getHitw() / 2 + r - 1);
		assertTrue(b.isHit(e));
		b.setxy(e.getx(), e.gety() + e.getHith() / 2 + r + 1);
		assertFalse(b.isHit(e));
	}

	/**
	 * Fingers 0, 1, ... at x, y pairs.
	 */
	private static MotionEvent fingers(int action, float... xy) {
		// Each x, y pair is one pointer, with ids 0, 1, ... in order.
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < pp.length; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		// One event carrying every pointer, with meta state, button state, device, edge flags,
		// source and flags at 0 and precision 1.
		return MotionEvent.obtain(0, 0, action, pp.length, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchPressesOnlyInsideAButton() {
		ImageButton01 pad = new ImageButton01(frame, 150);
		// x = 400 and a quarter of the pad size 150 above the frame's bottom land on ATTACK; y =
		// 100 is above the pad.
		pad.eventAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, frame.getImageh() - 150 / 4f, 0));
		assertTrue(pad.attack);
		pad.eventAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
		assertFalse("outside the pad", pad.attack);

		// A second finger on ATTACK while the first holds the direction pad, then lifted.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		pad.eventAction(fingers(MotionEvent.ACTION_DOWN, 95, 693));
		pad.eventAction(fingers(MotionEvent.ACTION_POINTER_DOWN | second, 95, 693, 400, 730));
		assertTrue(pad.direction && pad.attack);
		pad.eventAction(fingers(MotionEvent.ACTION_POINTER_UP | second, 95, 693, 400, 730));
		assertTrue(pad.direction);
		assertFalse(pad.attack);

		// The direction ring is hit a third past its drawn radius.
		CircleGameObject ring = new CircleGameObject(0, 0, 60, 60);
		// The radius is 30 * 4 / 3 = 40, so (39, 0) hits, while (30, 30), about 42.4 away, misses.
		ring.setHitr(ring.getHitr() * 4 / 3);
		assertTrue(ring.isHit(39, 0));
		assertFalse(ring.isHit(30, 30));
	}

	@Test
	public void shopHitsThePlayerOnlyWithinItsHalvedBox() {
		Player p = new Player(frame);
		Shop01 s = new Shop01(0, p.gety(), 100, 100);
		// The halved box is 50 wide, so contact needs the centres within 25 plus half the player's
		// hit width: one pixel less hits and one more misses, even though the drawn boxes still
		// overlap.
		s.setHitwh(s.getHitw() / 2, s.getHith() / 2);
		s.setx(p.getx() + 25 + p.getHitw() / 2 - 1);
		assertTrue(s.isHit(p));
		s.setx(p.getx() + 25 + p.getHitw() / 2 + 1);
		assertTrue(s.getImagex() < p.getImagew());
		assertFalse(s.isHit(p));
	}

	@Test
	public void gunShotMovesBySpeedEachTick() {
		Player p = new Player(frame);
		Background bg = new Background(frame);
		p.arms = Player.GUN;
		p.direction = Player.LEFT;
		p.setBullet();
		PlayerBullet01 b = p.getBullet().get(0);
		float x = b.getx();
		p.moveBullet(frame, bg);
		p.moveBullet(frame, bg);
		// Two moves of 60 in total mean the gun shot goes 30 left on each tick.
		assertEquals(x - 60, b.getx(), 0.001);
		b.setSpeed(5, 0, 0, 0);
		// Left and right speeds are both 0, so all four flags leave x unchanged and only y moves,
		// by the up speed.
		b.move(true, true, true, true);
		assertEquals(x - 60, b.getx(), 0.001);
	}

	@Test
	public void meterKeepsLifeWithinBounds() {
		Player p = new Player(frame);
		// A new player has a life of 40, and the meter holds it between 0 and 40.
		assertEquals(40, p.getLife(), 0);
		p.setLife(p.getLife() + 10);
		assertEquals(40, p.getLife(), 0);
		p.setLife(-3);
		assertEquals(0, p.getLife(), 0);

		Enemy01 e = new Enemy01(frame);
		// After setLife(10, 0) the life is 10; taking 30 clamps it at 0, and the next update marks
		// the enemy DEAD.
		e.setLife(10, 0);
		assertEquals(10, e.getLife(), 0);
		e.setLife(e.getLife() - 30);
		assertEquals(0, e.getLife(), 0);
		e.update(frame, new Background(frame), p);
		assertEquals(Enemy01.DEAD, e.action);
	}

	@Test
	public void enemyMovesOnceOnAWalkStepAndNotWhenDead() {
		Background bg = new Background(frame);
		Player p = new Player(frame);
		Enemy01 e = new Enemy01(frame);
		e.setLife(10, 0);
		e.action = 5; // DOWN: the next step is a walk
		float x = e.getx();
		e.update(frame, bg, p);
		// The walk step moves x exactly once, by x_speed.
		assertTrue(e.x_speed != 0);
		assertEquals(x + e.x_speed, e.getx(), 0.001);
		// With life at 0 the update makes the enemy DEAD and moves it no further.
		e.setLife(0);
		x = e.getx();
		e.update(frame, bg, p);
		assertEquals(Enemy01.DEAD, e.action);
		assertEquals(x, e.getx(), 0.001);
	}

	@Test
	public void itemBoxesSpawnOneAtATimeScrollAndDrop() {
		Set<Integer> kinds = new HashSet<Integer>();
		// Each box's kind lies in [EMPTY, ARMS); over 200 boxes more than one kind is expected.
		for (int i = 0; i < 200; i++) {
			int arms = new Item01(0, 0, 10, 10).arms;
			assertTrue(arms >= Item01.EMPTY && arms < Item01.ARMS);
			kinds.add(arms);
		}
		assertTrue("a box holds a random kind", kinds.size() > 1);

		Background bg = new Background(frame);
		Shops01 shops = new Shops01(frame);
		for (int i = 0; i < 200; i++) {
			shops.update(frame, bg);
		}
		assertEquals("nothing while the stage stands still", 0, shops.getItemNumber());

		// At a scroll speed of 20 the loop runs until the first box appears, for at most 2000
		// updates.
		bg.bgSpeed = 20;
		for (int i = 0; i < 2000 && shops.getItemNumber() == 0; i++) {
			shops.update(frame, bg);
		}
		Item01 box = shops.getItems().get(0);
		// A new box starts wholly past the frame's right edge and moves left by bgSpeed on each
		// update.
		assertTrue(box.getImagex() > frame.getImagew());
		float x = box.getx();
		shops.update(frame, bg);
		assertEquals(1, shops.getItemNumber());
		assertEquals(x - 20, box.getx(), 0.001);
		// The box stays until its right edge passes the frame's left edge, and no second box
		// appears while it is there.
		while (shops.getItems().contains(box)) {
			assertTrue("kept until past the left edge", box.getImagew() >= frame.getImagex());
			shops.update(frame, bg);
			assertTrue(shops.getItemNumber() <= 1);
		}
		assertTrue(box.getImagew() < frame.getImagex());
	}
}
