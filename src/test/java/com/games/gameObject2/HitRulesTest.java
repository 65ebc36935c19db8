package com.games.gameObject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hit, move and meter rules that the stage's objects rest on, on a 480x768 frame.
 */
@RunWith(RobolectricTestRunner.class)
public class HitRulesTest {
	private final PolygonGameObject frame = new PolygonGameObject(240, 384, 480, 768, 0);

	@Test
	public void bulletHitsOnlyTheEnemysNarrowHitBox() {
		Enemy01 e = new Enemy01(frame);
		float r = 10;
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

	@Test
	public void touchPressesOnlyInsideAButton() {
		ImageButton01 pad = new ImageButton01(frame, 150);
		pad.eventAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, frame.getImageh() - 150 / 4f, 0));
		assertTrue(pad.attack);
		pad.eventAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
		assertFalse("outside the pad", pad.attack);

		// The direction ring is hit a third past its drawn radius.
		CircleGameObject ring = new CircleGameObject(0, 0, 60, 60);
		ring.setHitr(ring.getHitr() * 4 / 3);
		assertTrue(ring.isHit(39, 0));
		assertFalse(ring.isHit(30, 30));
	}

	@Test
	public void shopHitsThePlayerOnlyWithinItsHalvedBox() {
		Player p = new Player(frame);
		Shop01 s = new Shop01(0, p.gety(), 100, 100);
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
		assertEquals(x - 60, b.getx(), 0.001);
		b.setSpeed(5, 0, 0, 0);
		b.move(true, true, true, true);
		assertEquals(x - 60, b.getx(), 0.001);
	}

	@Test
	public void meterKeepsLifeWithinBounds() {
		Player p = new Player(frame);
		assertEquals(40, p.getLife(), 0);
		p.setLife(p.getLife() + 10);
		assertEquals(40, p.getLife(), 0);
		p.setLife(-3);
		assertEquals(0, p.getLife(), 0);

		Enemy01 e = new Enemy01(frame);
		e.setLife(10, 0);
		assertEquals(10, e.getLife(), 0);
		e.setLife(e.getLife() - 30);
		assertEquals(0, e.getLife(), 0);
		e.update(frame, new Background(frame), p);
		assertEquals(Enemy01.DEAD, e.action);
	}

	@Test
	public void itemBoxesSpawnOneAtATimeScrollAndDrop() {
		Background bg = new Background(frame);
		Shops01 shops = new Shops01(frame);
		for (int i = 0; i < 200; i++) {
			shops.update(frame, bg);
		}
		assertEquals("nothing while the stage stands still", 0, shops.getItemNumber());

		bg.bgSpeed = 20;
		for (int i = 0; i < 2000 && shops.getItemNumber() == 0; i++) {
			shops.update(frame, bg);
		}
		Item01 box = shops.getItems().get(0);
		assertTrue(box.getImagex() > frame.getImagew());
		float x = box.getx();
		shops.update(frame, bg);
		assertEquals(1, shops.getItemNumber());
		assertEquals(x - 20, box.getx(), 0.001);
		while (shops.getItems().contains(box)) {
			assertTrue("kept until past the left edge", box.getImagew() >= frame.getImagex());
			shops.update(frame, bg);
			assertTrue(shops.getItemNumber() <= 1);
		}
		assertTrue(box.getImagew() < frame.getImagex());
	}
}
