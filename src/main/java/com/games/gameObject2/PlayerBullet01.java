/*
 * Holds one hit made by Player. Its arms, direction and action codes pick its sprite, and its
 * life, power and down values are set by Player and read back through getters. Player takes one
 * life per update and drops the bullet at 0. setImageId must run before drawing so the sprite
 * follows the current action.
 */
package com.games.gameObject2;

import com.beldavan.stage.ImageRegister;

public class PlayerBullet01 extends CircleGameObject {
	public int action;
	public int animation;
	public int direction;
	public int arms;
	/**
	 * Arms and direction codes equal Player's (0-4 and 0-1), so Player's values map across one to
	 * one and index image_ids directly.
	 */
	static final int NONE = 0;
	static final int GUN = 1;
	static final int STICK = 2;
	static final int GLOVE = 3;
	static final int BAZOOKA = 4;
	static final int LEFT = 0;
	static final int RIGHT = 1;
	/**
	 * Player gives combo hits NORMAL and specials SP_NORMAL; Player.drawBullet draws a melee hit
	 * only while its action is HIT.
	 */
	public static final int NORMAL = 0;
	public static final int BURST = 1;
	public static final int HIT = 2;
	public static final int SP_NORMAL = 3;

	static final int DIRECTIONS = 2;
	static final int ARMS = 5;
	public static final int ACTIONS = 4;
	static final int IMAGES = 4;
	/**
	 * These IMAGE_* rows match NORMAL to SP_NORMAL, so setImageId indexes image_ids
	 * [arms][action][direction] with the action itself. Values outside 0-4, 0-3 and 0-1 throw.
	 */
	static final int IMAGE_NORMAL = 0;
	static final int IMAGE_BURST = 1;
	static final int IMAGE_HIT = 2;
	static final int IMAGE_SP_NORMAL = 3;
	// [arms][image][direction]
	private static final int[][][] image_ids = {
			{// BARE_HANDS
					{ ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R }, // IMAGE_NORMAL
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_BURST
					{ ImageRegister.HIT, ImageRegister.HIT }, // IMAGE_HIT
					{ ImageRegister.PLAYER_SP_A_L, ImageRegister.PLAYER_SP_A_R } // IMAGE_SP_NORMAL
			},
			{// GUN
					{ ImageRegister.PLAYER_SHELL_L, ImageRegister.PLAYER_SHELL_R }, // IMAGE_NORMAL
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_BURST
					{ ImageRegister.HIT, ImageRegister.HIT }, // IMAGE_HIT
					{ ImageRegister.PLAYER_SP_D_L, ImageRegister.PLAYER_SP_D_R } // IMAGE_SP_NORMAL
			},
			{// STICK
					{ ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R }, // IMAGE_NORMAL
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_BURST
					{ ImageRegister.HIT, ImageRegister.HIT }, // IMAGE_HIT
					{ ImageRegister.PLAYER_SP_C, ImageRegister.PLAYER_SP_C } // IMAGE_SP_NORMAL
			},
			{// GLOVE
					{ ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R }, // IMAGE_NORMAL
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_BURST
					{ ImageRegister.HIT, ImageRegister.HIT }, // IMAGE_HIT
					{ ImageRegister.PLAYER_SP_B, ImageRegister.PLAYER_SP_B } // IMAGE_SP_NORMAL
			},
			{// BAZOOKA
					{ ImageRegister.PLAYER_SHELL_B_L, ImageRegister.PLAYER_SHELL_B_R }, // IMAGE_NORMAL
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_BURST
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }, // IMAGE_HIT
					{ ImageRegister.PLAYER_SP_E_L, ImageRegister.PLAYER_SP_E_R } // IMAGE_SP_NORMAL
			}
	};

	/**
	 * Updates left to live; like power and down, it is 0 until set.
	 */
	private int life;
	private int power;
	private int down;
	private int act_weight;
	private int act_lag;

	public PlayerBullet01(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public void setLife(int l) {
		this.life = l;
	}

	public void setPower(int p) {
		this.power = p;
	}

	public void setDown(int w) {
		this.down = w;
	}

	/**
	 * A BAZOOKA bullet in HIT action shows the explosion image, not the hit image.
	 */
	public void setImageId() {
		setImageId(getImageId(this.action));
	}

	private int getImageId(int animation) {
		return image_ids[arms][animation][direction];
	}

	public int getLife() {
		return life;
	}

	public int getPower() {
		return power;
	}

	public int getDown() {
		return down;
	}

}
