package com.beldavan.stage;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.gameObject2.GameObject;

/**
 * The player's level: every 10 exp is a level up, which adds a point of shop credit and shows
 * LEVEL UP for a while.
 */
public class LevelManager {
	private static final int EXP_PER_LEVEL = 10;
	/**
	 * Frames that LEVEL UP stays on screen, a second at the game loop's 25 ms.
	 */
	private static final int LEVELUP_FRAMES = 40;

	private Graphics g;
	private StageActivity activity;
	private int level = 1;
	private int exp = 0;
	private int levelup_count = 0;
	private GameObject logo_level;
	private GameObject digit;
	private GameObject logo_levelup;

	public LevelManager(Graphics g, StageActivity activity) {
		this.g = g;
		this.activity = activity;
		float r = g.getRatioWidth();
		logo_level = new GameObject(345 * r, 78 * r, 90 * r, 30 * r);
		logo_level.setImageId(ImageRegister.LOGO_LEVEL);
		digit = new GameObject(440 * r, 78 * r, 30 * r, 30 * r);
		logo_levelup = new GameObject(g.getDispWidth() / 2, g.getDispHeight() / 3, 240 * r, 60 * r);
		logo_levelup.setImageId(ImageRegister.LOGO_LEVELUP);
	}

	public void addExp(int n) {
		exp += n;
	}

	public void action() {
		if (levelup_count > 0) {
			levelup_count--;
		}
		while (exp >= EXP_PER_LEVEL) {
			exp -= EXP_PER_LEVEL;
			level++;
			levelup_count = LEVELUP_FRAMES;
			SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
			pref.edit().putInt(StageView.PLAYER_MONEY, pref.getInt(StageView.PLAYER_MONEY, 10) + 1).commit();
		}
	}

	public void draw() {
		logo_level.draw(g);
		Point.drawDigits(g, digit, level, ImageRegister.LEVEL_0);
		if (levelup_count > 0) {
			logo_levelup.draw(g);
		}
	}
}
