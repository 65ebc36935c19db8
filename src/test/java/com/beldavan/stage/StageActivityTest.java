/*
 * Robolectric tests that drive a real StageActivity through synthetic touches, key events and
 * direct update, draw and scene calls, then check the view's state and the shared "preference"
 * store. Private members are reached by name through ReflectionHelpers, so renaming a field in
 * StageView, Panel02, ImageButton01 or LevelManager breaks these tests at run time. ownCanvas
 * reroutes drawing into a bitmap so colours can be read back, and newerTarget changes the
 * activity's target SDK before the code under test runs.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.beldavan.stickfight.R;
import com.games.gameObject2.Background;
import com.games.gameObject2.Enemy01;
import com.games.gameObject2.Enemys;
import com.games.gameObject2.GameObject;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.Panel02;
import com.games.gameObject2.Player;
import com.games.gameObject2.PlayerBullet01;
import com.games.gameObject2.Shop01;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stage as Robolectric launches it. Its SurfaceView starts no thread here, so each test calls
 * update, draw and scene where the game loop would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageActivityTest {
	/**
	 * ARGB colours read from the bitmap for the life meter's filled and empty parts, so they
	 * follow the meter images.
	 */
	private static final int METER_GREEN = 0xff30c030;
	private static final int METER_GREY = 0xff505050;

	private ActivityController<StageActivity> controller;
	private StageActivity activity;
	private StageView view;
	private Player player;

	@Before
	public void setUp() {
		launch();
	}

	/**
	 * Opened when a test reads or seeds it, so that the stage can be the first to open it.
	 */
	private static SharedPreferences pref() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE);
	}

	private void launch() {
		// setup takes the activity through create, start and resume, so a fresh StageView with its
		// own player and state replaces any earlier one.
		controller = Robolectric.buildActivity(StageActivity.class).setup();
		activity = controller.get();
		view = activity.getLayout().getView();
		player = field(view, "player");
		// No enemy spawns unless a test places one.
		((Enemys) field(view, "enemys")).setInFrameEnemys(0);
	}

	/**
	 * The result is cast to whatever T the caller expects, so a wrong type fails with a
	 * ClassCastException where it is used.
	 */
	private static <T> T field(Object o, String name) {
		return ReflectionHelpers.getField(o, name);
	}

	/**
	 * A one-finger event at the object's centre, shifted dx to the right, with times and meta
	 * state of 0.
	 */
	private void touch(int action, GameObject o, float dx) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, action, o.getx() + dx, o.gety(), 0));
	}

	/**
	 * A down followed by an up at the centre of the named button field.
	 */
	private void tap(Object owner, String button) {
		GameObject o = field(owner, button);
		touch(MotionEvent.ACTION_DOWN, o, 0);
		touch(MotionEvent.ACTION_UP, o, 0);
	}

	/**
	 * Replaces the holder inside the current view's Graphics with one whose lockCanvas paints on
	 * bm, so it must be called again after each launch. Each lock wraps the same bitmap, so a
	 * later draw paints over an earlier one.
	 */
	private Bitmap ownCanvas() {
		final Bitmap bm = Bitmap.createBitmap(activity.getDispWidth(), activity.getDispHeight(), Bitmap.Config.ARGB_8888);
		ReflectionHelpers.setField(field(view, "g"), "holder", new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(bm);
			}
		});
		return bm;
	}

	/**
	 * As on a platform that refuses world-readable stores, from SDK 24 on.
	 */
	private void newerTarget() {
		// Only this activity's ApplicationInfo changes, and it must happen before the call that
		// opens the store.
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
	}

	@Test
	public void opensScaledWithItsViewAndDatabase() {
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) activity.findViewById(R.id.lnearLayout_surfaceView).getLayoutParams();
		assertEquals(activity.getDispWidth(), p.width);
		// The surface view keeps a 768-high area of the 854 reference height, scaled by the real
		// display height.
		assertEquals((int) (768 * (activity.getDispHeight() / 854f)), p.height);
		assertEquals(8, DatabaseUtils.queryNumEntries(view.db, "tbl_item"));

		// The life meter, top left, is drawn as the share of life left.
		Bitmap bm = ownCanvas();
		// Life 20 of the 40 a new player starts with gives a share of 0.5, so a quarter of the way
		// in is filled and three quarters in is empty.
		player.setLife(20);
		view.draw();
		GameObject life = player.life;
		assertEquals(METER_GREEN, bm.getPixel((int) (life.getImagex() + life.getw() / 4), (int) life.gety()));
		assertEquals(METER_GREY, bm.getPixel((int) (life.getImagex() + life.getw() * 3 / 4), (int) life.gety()));
	}

	@Test
	public void padMovesThePlayerAndAttackScoresAndKills() {
		ImageButton01 pad = field(view, "button02");
		GameObject ring = field(pad, "direction_outer");
		float x = player.getx();
		// A press gives no speed until the finger moves on the pad.
		touch(MotionEvent.ACTION_DOWN, ring, 0);
		// Moving a quarter of the ring's width to the right of its centre gives the rightward
		// speed that the next update applies.
		touch(MotionEvent.ACTION_MOVE, ring, ring.getw() / 4);
		view.update();
		assertTrue(player.getx() > x);
		touch(MotionEvent.ACTION_UP, ring, 0);

		Enemys enemys = field(view, "enemys");
		Enemy01 e = new Enemy01((GameObject) field(view, "main_frame"));
		// Life is set to 2 so that a single attack ends it at 0; the enemy sits a third of the
		// player's width to its right.
		e.setLife(10, 0);
		e.setLife(2);
		e.setxy(player.getx() + player.getWidthMul(3, 9), player.gety());
		enemys.getEnemys().add(e);
		touch(MotionEvent.ACTION_DOWN, (GameObject) field(pad, "attack_button"), 0);
		// Two updates with ATTACK held are enough for the hit to land: 10 points, a charge of 9
		// and the enemy's life at 0.
		view.update();
		view.update();
		touch(MotionEvent.ACTION_UP, (GameObject) field(pad, "attack_button"), 0);
		Point point = field(view, "point");
		assertEquals(10, point.getPoint());
		assertEquals(9, player.getCharge(), 0);
		assertEquals(0, e.getLife(), 0);

		// Up to 40 ticks for the dead enemy to leave the list; its removal adds 100 points, to
		// 110, and 1 exp of the 10 a level needs.
		for (int i = 0; i < 40 && !enemys.getEnemys().isEmpty(); i++) {
			view.update();
		}
		assertTrue(enemys.getEnemys().isEmpty());
		assertEquals(110, point.getPoint());
		assertEquals(1, (int) field(field(view, "level"), "exp"));
	}

	@Test
	public void enemyShotTakesThePlayersLife() {
		Enemy01 e = new Enemy01((GameObject) field(view, "main_frame"));
		((Enemys) field(view, "enemys")).getEnemys().add(e);
		// A power-3 shot placed on the player takes the starting 40 life to 37 and is spent, its
		// life dropping to 0.
		PlayerBullet01 b = new PlayerBullet01(player.getx(), player.gety(), 10, 10);
		b.setLife(5);
		b.setPower(3);
		e.getBullet().add(b);
		view.update();
		assertEquals(37, player.getLife(), 0);
		assertEquals(0, b.getLife());
	}

	@Test
	public void specialOnlyAtFullCharge() {
		ImageButton01 pad = field(view, "button02");
		// SPECIAL held at zero charge leaves action at 0; at a charge of 10 the next update starts
		// SPECIAL and empties the charge.
		touch(MotionEvent.ACTION_DOWN, (GameObject) field(pad, "special_button"), 0);
		view.update();
		assertEquals(0, player.action);
		player.setCharge(10);
		view.update();
		assertEquals(Player.SPECIAL, player.action);
		assertEquals(0, player.getCharge(), 0);
	}

	private Panel02 openShop() {
		Background bg = field(view, "bg");
		// A shop placed on the player lets one update find the contact and switch the scene to
		// SHOP.
		bg.getShop01s().add(new Shop01(player.getx(), player.gety(), 50, 50));
		view.update();
		assertEquals(StageView.SHOP, view.scene_flg[0]);
		return field(view, "panel02");
	}

	@Test
	public void shopSellsOnCheckAndClosesOnBack() {
		Panel02 panel = openShop();
		// Choosing weapon 03 after 02 turns 02 off, while row 07 toggles with each tap.
		tap(panel, "item_button02");
		tap(panel, "item_button03");
		boolean[] flags = field(panel, "button_on_flg");
		assertFalse("weapons exclude each other", flags[1]);
		assertTrue(flags[2]);
		tap(panel, "item_button07");
		tap(panel, "item_button07");
		assertFalse("a second tap turns a row off", flags[6]);
		tap(panel, "item_button06");
		player.setLife(20);
		tap(panel, "check_button00");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Idling the main looper runs what the dialog's OK button posted before anything is
		// asserted.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Player.NONE, player.arms);
		// The bought weapon takes effect only on the next update, while life goes from 20 to 30
		// and credit from the default 10 to 7.
		view.update();
		assertEquals(Player.GUN, player.arms);
		assertEquals(30, player.getLife(), 0);
		assertEquals(7, pref().getInt(StageView.PLAYER_MONEY, -1));

		tap(panel, "back_button00");
		assertEquals(StageView.INIT, view.scene_flg[0]);
		// Still on the shop, with another shop away from the player: it stays closed.
		((Background) field(view, "bg")).getShop01s().add(new Shop01(0, 0, 10, 10));
		// Two updates with a shop away from the player leave the scene at INIT.
		view.update();
		view.update();
		assertEquals(StageView.INIT, view.scene_flg[0]);
	}

	@Test
	public void shopOpensNoDialogWithTooLittleCredit() {
		// With 1 credit, selecting item 03 and pressing check opens no confirm dialog.
		pref().edit().putInt(StageView.PLAYER_MONEY, 1).commit();
		Panel02 panel = openShop();
		tap(panel, "item_button03");
		tap(panel, "check_button00");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void levelUpShowsAndAddsCredit() {
		LevelManager level = field(view, "level");
		newerTarget();
		// Exactly 10 exp is one level; the update raises it and adds one credit to the default 10,
		// giving 11.
		level.addExp(10);
		view.update();
		assertEquals(11, pref().getInt(StageView.PLAYER_MONEY, -1));

		Bitmap bm = ownCanvas();
		view.draw();
		GameObject sign = field(level, "logo_levelup");
		// Two pixels inside the LEVEL UP sign's left edge, on its centre row, show the sign's
		// colour.
		assertEquals(0xfff0c000, bm.getPixel((int) sign.getImagex() + 2, (int) sign.gety()));
	}

	/**
	 * The stored score is a tenth of the points added here; one update sees the life at 0 and two
	 * scene calls then store the result.
	 */
	private void gameOver(long points) {
		((Point) field(view, "point")).addPoint((int) points);
		player.setLife(0);
		view.update();
		view.scene();
		view.scene();
	}

	@Test
	public void gameOverKeepsTheScoreAndFinishes() {
		pref().edit().putLong("score0", 50).putLong("score1", 5).commit();
		// A fresh stage is launched after the ranking is seeded.
		launch();
		gameOver(200);
		assertFalse(activity.isFinishing());
		// Only the third scene call finishes the activity.
		view.scene();
		assertTrue(activity.isFinishing());
		// 200 points become 20, which is placed between 50 and 5; 50 stays the best, so best.flag
		// is false, while 20 is today's first record.
		assertEquals(50, pref().getLong("score0", -1));
		assertEquals(20, pref().getLong("score1", -1));
		assertEquals(5, pref().getLong("score2", -1));
		assertEquals(20, pref().getLong("score.current", -1));
		assertFalse(pref().getBoolean("best.flag", true));
		assertTrue(pref().getBoolean("daily.flag", false));
		assertEquals(20, pref().getInt("daily.record", -1));
		assertEquals(3, pref().getInt("scene", -1));
	}

	@Test
	public void bestScoreAndDailyRecord() {
		// Whole days since the epoch in UTC, the unit daily.time is stored in.
		long today = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
		newerTarget();
		gameOver(300);
		assertTrue("a first score is a best", pref().getBoolean("best.flag", false));
		assertEquals(30, pref().getInt("daily.record", -1));
		assertEquals(today, pref().getLong("daily.time", -1));

		launch();
		// 10 is below both the best of 30 and today's record, so neither flag is set.
		gameOver(100);
		assertFalse(pref().getBoolean("best.flag", true));
		assertFalse("below today's record", pref().getBoolean("daily.flag", true));
		assertEquals(30, pref().getInt("daily.record", -1));

		// Dating the record yesterday makes the next score the first of a new day, so 10 replaces
		// 30 and the date moves to today.
		pref().edit().putLong("daily.time", today - 1).commit();
		launch();
		gameOver(100);
		assertTrue("first of a new day", pref().getBoolean("daily.flag", false));
		assertEquals(10, pref().getInt("daily.record", -1));
		assertEquals(today, pref().getLong("daily.time", -1));
	}

	@Test
	public void backKeyStoresSceneAndFinishes() {
		newerTarget();
		// Back finishes at once and stores scene 1; destroying the activity afterwards does not
		// overwrite it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(1, pref().getInt("scene", -1));
		controller.destroy();
		assertEquals("destroy keeps the back key's scene", 1, pref().getInt("scene", -1));
	}
}
