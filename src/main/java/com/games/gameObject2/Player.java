/*
 * Runs the player character each frame. update copies the input from an ImageButton01 and steps a
 * state machine of idle, walking, a three-step attack combo, special, down and dead. It moves the
 * body and spawns PlayerBullet01 hits, then ages, scrolls and culls those bullets. Two counters
 * pace every state: a new state is chosen only once act_weight has run out, and a state's effect
 * fires on the update where act_lag is 0. The player owns its bullet list, its life and charge
 * meters and its HUD icons. draw picks the sprite from arms, state and direction before drawing
 * the body and bullets.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Player extends RectangleGameObject {
	public int action;
	public int animation;
	public int direction;
	/**
	 * Index 0-4 (NONE, GUN, STICK, GLOVE, BAZOOKA); it is the first index of image_ids and is
	 * mapped onto each bullet, so a value outside that range throws when a sprite is chosen.
	 */
	public int arms;
	public MeterObject life;

	public static final int GUN = 1;
	public static final int STICK = 2;
	public static final int GLOVE = 3;
	public static final int BAZOOKA = 4;

	/**
	 * NONE is the bare-hands arms value and shares 0 with LEFT; SPECIAL and DEAD are the public
	 * action values, and the other actions are private below.
	 */
	public static final int NONE = 0;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int SPECIAL = 6;
	public static final int DEAD = 8;

	private static final int ACTIONS = 9;
	private static final int ARMS = 5;
	private static final int DIRECTIONS = 2;
	/**
	 * Action values run NO_ACTION 0, WALK1 1, WALK2 2, ATTACK1-3 3-5, SPECIAL 6, DOWN 7, DEAD 8.
	 */
	private static final int ATTACK1 = 3;
	private static final int ATTACK2 = 4;
	private static final int ATTACK3 = 5;
	private static final int DOWN = 7;
	private static final int ANIMATIONS = 9;
	private static final int WALK1 = 1;
	private static final int WALK2 = 2;
	private static final int NO_ACTION = 0;
	/**
	 * Rows of the middle dimension of image_ids; for every arms, row 7 repeats the second walk
	 * frame and row 8 is the explosion image.
	 */
	private static final int IMAGE_WALK01 = 0;
	private static final int IMAGE_WALK02 = 1;
	private static final int IMAGE_LOW_ATTACK = 3;
	private static final int IMAGE_HIGH_ATTACK = 4;
	private static final int IMAGE_PRE_ATTACK = 2;
	private static final int IMAGE_PRE_SPECIAL = 5;
	private static final int IMAGE_SPECIAL = 6;
	private static final int IMAGE_DAMAGE = 7;
	private static final int IMAGE_DEAD = 8;
	// [arms][image][direction]
	private static final int[][][] image_ids = {
			{// BARE_HANDS
					{ ImageRegister.PLAYER_0100, ImageRegister.PLAYER_0000 },
					{ ImageRegister.PLAYER_0101, ImageRegister.PLAYER_0001 },
					{ ImageRegister.PLAYER_0110, ImageRegister.PLAYER_0010 },
					{ ImageRegister.PLAYER_0111, ImageRegister.PLAYER_0011 },
					{ ImageRegister.PLAYER_0112, ImageRegister.PLAYER_0012 },
					{ ImageRegister.PLAYER_0120, ImageRegister.PLAYER_0020 },
					{ ImageRegister.PLAYER_0121, ImageRegister.PLAYER_0021 },
					{ ImageRegister.PLAYER_0101, ImageRegister.PLAYER_0001 },
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }
			},
			{// GUN
					{ ImageRegister.PLAYER_3100, ImageRegister.PLAYER_3000 },
					{ ImageRegister.PLAYER_3101, ImageRegister.PLAYER_3001 },
					{ ImageRegister.PLAYER_3110, ImageRegister.PLAYER_3010 },
					{ ImageRegister.PLAYER_3111, ImageRegister.PLAYER_3011 },
					{ ImageRegister.PLAYER_3112, ImageRegister.PLAYER_3012 },
					{ ImageRegister.PLAYER_3120, ImageRegister.PLAYER_3020 },
					{ ImageRegister.PLAYER_3121, ImageRegister.PLAYER_3021 },
					{ ImageRegister.PLAYER_3101, ImageRegister.PLAYER_3001 },
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }
			},
			{// STICK
					{ ImageRegister.PLAYER_2100, ImageRegister.PLAYER_2000 },
					{ ImageRegister.PLAYER_2101, ImageRegister.PLAYER_2001 },
					{ ImageRegister.PLAYER_2110, ImageRegister.PLAYER_2010 },
					{ ImageRegister.PLAYER_2111, ImageRegister.PLAYER_2011 },
					{ ImageRegister.PLAYER_2112, ImageRegister.PLAYER_2012 },
					{ ImageRegister.PLAYER_2120, ImageRegister.PLAYER_2020 },
					{ ImageRegister.PLAYER_2121, ImageRegister.PLAYER_2021 },
					{ ImageRegister.PLAYER_2101, ImageRegister.PLAYER_2001 },
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }
			},
			{// GLOVE
					{ ImageRegister.PLAYER_1100, ImageRegister.PLAYER_1000 },
					{ ImageRegister.PLAYER_1101, ImageRegister.PLAYER_1001 },
					{ ImageRegister.PLAYER_1110, ImageRegister.PLAYER_1010 },
					{ ImageRegister.PLAYER_1111, ImageRegister.PLAYER_1011 },
					{ ImageRegister.PLAYER_1112, ImageRegister.PLAYER_1012 },
					{ ImageRegister.PLAYER_1120, ImageRegister.PLAYER_1020 },
					{ ImageRegister.PLAYER_1121, ImageRegister.PLAYER_1021 },
					{ ImageRegister.PLAYER_1101, ImageRegister.PLAYER_1001 },
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }
			},
			{// BAZOOKA
					{ ImageRegister.PLAYER_4100, ImageRegister.PLAYER_4000 },
					{ ImageRegister.PLAYER_4101, ImageRegister.PLAYER_4001 },
					{ ImageRegister.PLAYER_4110, ImageRegister.PLAYER_4010 },
					{ ImageRegister.PLAYER_4111, ImageRegister.PLAYER_4011 },
					{ ImageRegister.PLAYER_4112, ImageRegister.PLAYER_4012 },
					{ ImageRegister.PLAYER_4120, ImageRegister.PLAYER_4020 },
					{ ImageRegister.PLAYER_4121, ImageRegister.PLAYER_4021 },
					{ ImageRegister.PLAYER_4101, ImageRegister.PLAYER_4001 },
					{ ImageRegister.EXPLOSION, ImageRegister.EXPLOSION }
			}
	};

	/**
	 * Angle in radians from the input, turned into a step by cos and sin in move.
	 */
	private double move_angle;
	/**
	 * Horizontal step of the last move call; it keeps that value on updates where no move runs.
	 */
	public float x_speed;
	private float base_speed;
	private float speed_ratio;
	private float y_speed;
	/**
	 * Updates left before the next state change; update only picks a state once this is 0 or
	 * below.
	 */
	private int act_weight;
	/**
	 * Updates until the current state's effect; the effect runs only on the update where this
	 * equals 0.
	 */
	private int act_lag;
	/**
	 * HUD units: mh is 6% of the frame height and mw 38% of the frame width; the life and charge
	 * rows sit mh apart.
	 */
	private float mh, mw;
	private MeterObject charge;
	private RectangleGameObject icon_life;
	private RectangleGameObject icon_sp;
	private boolean move;
	private boolean attack;
	private boolean special;
	/**
	 * Live hits owned by this player: setBullet and setSpBullet add to it, and moveBullet ages and
	 * removes from it.
	 */
	private ArrayList<PlayerBullet01> bullets;
	public GameObject sp_filter;
	/**
	 * Iterator field reassigned at the start of both moveBullet and drawBullet.
	 */
	private Iterator it;

	/**
	 * Places the player at the frame's x and 13/20 of the frame image height, as a square 2/7 of
	 * the frame width, then cuts the hit box to a fifth of that width and half that height.
	 */
	public Player(GameObject frame) {
		super(frame.getx(), frame.getImageh() * 13 / 20, frame.getWidthMul(2, 7), frame.getWidthMul(2, 7));
		setHitw(getHitw() / 5);
		setHith(getHith() / 2);
		this.arms = NONE;
		this.direction = RIGHT;
		this.action = NO_ACTION;
		// -100 is the floor of both counters, and it is at or below 0, so the first update goes
		// straight to choosing a state.
		act_weight = -100;
		act_lag = -100;

		mh = frame.geth() * .06f;
		mw = frame.getw() * .38f;
		life = new MeterObject(frame.getImagex() + mw / 2 + mh, frame.getImagey() + mh / 2, mw * .8f, mh * .7f,
				5, 0, 5);
		charge = new MeterObject(frame.getImagex() + mw / 2 + mh, frame.getImagey() + (mh / 2) * 3, mw * .8f, mh * .5f,
				5, 0, 0);
		icon_life = new RectangleGameObject(frame.getImagex() + mh / 2, frame.getImagey() + mh / 2, mh * .7f, mh * .7f);
		icon_sp = new RectangleGameObject(frame.getImagex() + mh / 2, frame.getImagey() + (mh / 2) * 3, mh * .6f,
				mh * .6f);
		icon_life.setImageId(ImageRegister.ICON_PO);
		icon_sp.setImageId(ImageRegister.ICON_SP);
		bullets = new ArrayList<PlayerBullet01>();
		sp_filter = new GameObject(frame.getx(), frame.gety(), frame.getw(), frame.geth());
		sp_filter.setImageId(ImageRegister.FILTER_BLACK);

		base_speed = 15;
		speed_ratio = 1;
		y_speed = 0;
		x_speed = 0;
		// Life starts full at 40 of 40; charge gets a 0-10 range and is then lowered to 8, below
		// the 10 that a special needs.
		setLife(40, 0);
		setCharge(10, 0);
		charge.setPoint(8);
		move = false;
		attack = false;
		special = false;
	}

	/**
	 * Maps the state to a sprite row. Attacks and the special show a wind-up row while act_lag is
	 * positive and the strike row from the update the effect fires on. ATTACK2 winds up with the
	 * first walk frame, and DOWN shows the second walk frame.
	 */
	private void setImageId() {
		switch (this.action) {
		case NO_ACTION:
			setImageId(getImageId(IMAGE_WALK01));
			break;
		case WALK1:
			setImageId(getImageId(IMAGE_WALK01));
			break;
		case WALK2:
			setImageId(getImageId(IMAGE_WALK02));
			break;
		case ATTACK1:
			if (act_lag > 0) {
				setImageId(getImageId(IMAGE_PRE_ATTACK));

			} else {
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
		case ATTACK2:
			if (act_lag > 0) {
				setImageId(getImageId(IMAGE_WALK01));

			} else {
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
		case ATTACK3:
			if (act_lag > 0) {
				setImageId(getImageId(IMAGE_PRE_ATTACK));

			} else {
				setImageId(getImageId(IMAGE_HIGH_ATTACK));
			}
			break;
		case SPECIAL:
			if (act_lag > 0) {
				setImageId(getImageId(IMAGE_PRE_SPECIAL));

			} else {
				setImageId(getImageId(IMAGE_SPECIAL));
			}
			break;
		case DOWN:
			setImageId(getImageId(IMAGE_WALK02));
			break;
		case DEAD:
			setImageId(getImageId(IMAGE_DEAD));
			break;
		default:
			break;
		}
	}

	/**
	 * Reads image_ids[arms][row][direction], so arms must be 0-4 and direction 0-1.
	 */
	private int getImageId(int animation) {
		return image_ids[arms][animation][direction];
	}

	/**
	 * Runs once per update before draw. It copies the input, chooses a state when act_weight has
	 * run out and otherwise counts both counters down. It then fires the state's effect when
	 * act_lag is 0, forces DEAD at zero life and advances the bullets.
	 */
	public void update(GameObject frame, Background bg, ImageButton01 ib) {
		move = ib.direction;
		move_angle = ib.direction_angle;
		special = ib.special;
		attack = ib.attack;
		speed_ratio = ib.inner_ratio;

		// Special outranks attack and attack outranks move. If special is held with charge under
		// 10, this step changes nothing, so attack and move input are ignored and the old state
		// and counters stay; a walk keeps lag 0 and keeps moving.
		if (this.act_weight <= 0) {
			switch (this.action) {
			case NO_ACTION:
				if (special) {
					if (getCharge() >= 10) {
						// Entering SPECIAL spends all charge. With weight 10 and lag 4, the hit
						// spawns four updates later, when act_weight is 6, so setSpBullet gives it
						// life 7.
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (attack) {
					// Trace: ATTACK1 starts with weight 3, lag 1; the next update counts them to 2
					// and 0 and spawns the hit. Two more updates bring weight to 0, and the update
					// after that picks the next state.
					this.action = ATTACK1;
					this.act_weight = 3;
					this.act_lag = 1;
				} else if (move) {
					// Walks set both counters to 0, so the move runs on this same update and the
					// next update chooses again, alternating WALK1 and WALK2 while move is held.
					this.action = WALK1;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case WALK1:
				if (special) {
					if (getCharge() >= 10) {
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (attack) {
					this.action = ATTACK1;
					this.act_weight = 3;
					this.act_lag = 1;
				} else if (move) {
					this.action = WALK2;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case WALK2:
				if (special) {
					if (getCharge() >= 10) {
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (attack) {
					this.action = ATTACK1;
					this.act_weight = 3;
					this.act_lag = 1;
				} else if (move) {
					this.action = WALK1;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case ATTACK1:
				if (special) {
					if (getCharge() >= 10) {
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (attack) {
					// Holding attack chains ATTACK1 to ATTACK2 to ATTACK3, each later step with
					// weight 4 and lag 2, so its hit comes on the second update after entry.
					// ATTACK3 has no attack branch, so the chain only restarts after another
					// state.
					this.action = ATTACK2;
					this.act_weight = 4;
					this.act_lag = 2;
				} else if (move) {
					this.action = WALK2;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case ATTACK2:
				if (special) {
					if (getCharge() >= 10) {
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (attack) {
					this.action = ATTACK3;
					this.act_weight = 4;
					this.act_lag = 2;
				} else if (move) {
					this.action = WALK2;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case ATTACK3:
				if (special) {
					if (getCharge() >= 10) {
						this.action = SPECIAL;
						this.act_weight = 10;
						this.act_lag = 4;
						setCharge(0);
					}
				} else if (move) {
					this.action = WALK2;
					this.act_weight = 0;
					this.act_lag = 0;
				} else {
					this.action = NO_ACTION;
					this.act_weight = 0;
					this.act_lag = 0;
				}
				break;
			case SPECIAL:
				// After a special, NO_ACTION is held with weight 5, giving five updates where
				// input is not read.
				this.action = NO_ACTION;
				this.act_weight = 5;
				this.act_lag = 0;
				break;
			case DOWN:
				// DOWN returns to idle in the same way, with a 10-update lockout.
				this.action = NO_ACTION;
				this.act_weight = 10;
				this.act_lag = 0;
				break;
			case DEAD:
				// Once act_weight is spent, each update halves the width and takes the same amount
				// off the height, e.g. 100x100 becomes 50x50 and then 25x25. update never moves
				// out of DEAD.
				if (getw() > 0) {
					setwh(getw() - (getw() / 2), geth() - (getw() / 2));
				}
				break;
			default:
				break;
			}
		} else {
			// Both counters stop at -100. act_lag is only counted down on this branch, so it keeps
			// its value on updates that choose a state.
			if (this.act_weight > -100) {
				this.act_weight--;
			}

			if (this.act_lag > -100) {
				this.act_lag--;
			}

		}

		// Only the walk, attack and special states have an effect; DEAD falls to default.
		if (act_lag == 0) {
			switch (this.action) {
			case NO_ACTION:
				break;
			case WALK1:
				move(frame, bg);
				break;
			case WALK2:
				move(frame, bg);
				break;
			case ATTACK1:
				setBullet();
				break;
			case ATTACK2:
				setBullet();
				break;
			case ATTACK3:
				setBullet();
				break;
			case SPECIAL:
				setSpBullet(frame);
				break;
			case DOWN:
				break;
			default:
				break;
			}
		}

		// Checked after the state step, so zero life overrides whatever state this update chose.
		if (this.getLife() <= 0) {
			action = DEAD;
		}
		// Bullets spawned above are aged on this same update, so a hit made with life 2 is gone
		// after the next update.
		moveBullet(frame, bg);
	}

	/**
	 * Steps base_speed*speed_ratio along move_angle; angle 0 with ratio 1 gives x_speed 15 and
	 * y_speed 0. The position is clamped to the frame image's left x and to bg.top and bg.bottom,
	 * with no right-hand clamp. A zero x_speed keeps the current facing.
	 */
	public void move(GameObject frame, Background bg) {
		x_speed = (float) (Math.cos(move_angle) * base_speed * speed_ratio);
		y_speed = (float) (Math.sin(move_angle) * base_speed * speed_ratio);
		setx(getx() + x_speed);
		sety(gety() + y_speed);

		if (getx() < frame.getImagex()) {
			setx(frame.getImagex());
		}

		if (gety() < bg.top) {
			sety(bg.top);
		}

		if (gety() > bg.bottom) {
			sety(bg.bottom);
		}

		if (x_speed < 0) {
			direction = LEFT;
		} else if (x_speed > 0) {
			direction = RIGHT;
		}
	}

	/**
	 * Adds the special hit only while at most one bullet exists, with life act_weight + 1 (7 from
	 * update) and power 30. NONE, GUN, GLOVE and BAZOOKA place it 4/10 of the player width ahead
	 * and pass 30 to setSpeed, third argument for RIGHT and fourth for LEFT.
	 */
	public void setSpBullet(GameObject frame) {
		if (bullets.size() <= 1) {
			PlayerBullet01 b = new PlayerBullet01(this.getx(), this.gety(), this.getw(), this.geth());
			b.action = PlayerBullet01.SP_NORMAL;
			b.setLife(act_weight + 1);
			b.setPower(30);
			switch (direction) {
			case LEFT:
				b.direction = PlayerBullet01.LEFT;
				break;
			case RIGHT:
				b.direction = PlayerBullet01.RIGHT;
				break;
			default:
				break;
			}
			switch (arms) {
			case NONE:
				b.arms = PlayerBullet01.NONE;
				switch (direction) {
				case LEFT:
					b.setxy(b.getx() - this.getWidthMul(4, 10), b.gety());
					b.setwh(b.getw(), b.geth() * 2);
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setxy(b.getx() + this.getWidthMul(4, 10), b.gety());
					b.setwh(b.getw(), b.geth() * 2);
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}
				break;
			case GUN:
				b.arms = PlayerBullet01.GUN;
				b.setHitr(geth() * 1);
				switch (direction) {
				case LEFT:
					b.setxy(b.getx() - this.getWidthMul(4, 10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 4, b.geth() / 2);
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setxy(b.getx() + this.getWidthMul(4, 10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 4, b.geth() / 2);
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}
				break;
			case STICK:
				b.arms = PlayerBullet01.STICK;
				// STICK gets no offset or speed and stays where the player is, with a hit radius
				// of half the frame width.
				b.setwh(b.getw() * 4, b.geth() * 2);
				b.setHitr(frame.getw() / 2);
				b.setSpeed(0, 0, 0, 0);

				break;
			case GLOVE:
				b.arms = PlayerBullet01.GLOVE;
				b.setHitr(geth() * 1.3f);
				switch (direction) {
				case LEFT:
					b.setxy(b.getx() - this.getWidthMul(4, 10), b.gety());
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setxy(b.getx() + this.getWidthMul(4, 10), b.gety());
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}
				break;
			case BAZOOKA:
				b.arms = PlayerBullet01.BAZOOKA;
				b.setHitr(geth() * 1);
				switch (direction) {
				case LEFT:
					b.setxy(b.getx() - this.getWidthMul(4, 10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 1.5f, b.geth() * 1.3f);
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setxy(b.getx() + this.getWidthMul(4, 10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 1.5f, b.geth() * 1.3f);
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}

			bullets.add(b);
		}
	}

	/**
	 * Adds one combo hit while at most three bullets exist. It is half the player's size, placed
	 * 3/9 of the player width ahead. The combo stage sets life, power and down: ATTACK1 2/2/6,
	 * ATTACK2 3/1/4, ATTACK3 4/3/8.
	 */
	public void setBullet() {

		if (bullets.size() <= 3) {
			PlayerBullet01 b = new PlayerBullet01(this.getx(), this.gety(), this.getw() * 0.5f, this.geth() * 0.5f);
			switch (direction) {
			case LEFT:
				b.direction = PlayerBullet01.LEFT;
				b.setx(b.getx() - this.getWidthMul(3, 9));
				break;
			case RIGHT:
				b.direction = PlayerBullet01.RIGHT;
				b.setx(b.getx() + this.getWidthMul(3, 9));
				break;
			default:
				break;
			}
			b.action = PlayerBullet01.NORMAL;
			switch (this.action) {
			case ATTACK1:
				b.setLife(2);
				b.setPower(2);
				b.setDown(6);
				break;
			case ATTACK2:
				b.setLife(3);
				b.setPower(1);
				b.setDown(4);
				break;
			case ATTACK3:
				b.setLife(4);
				b.setPower(3);
				b.setDown(8);
				break;

			default:
				break;
			}

			switch (this.arms) {
			case NONE:
				b.arms = PlayerBullet01.NONE;
				break;
			case GUN:
				b.arms = PlayerBullet01.GUN;
				// Life 50 doubled is always 100, whatever the stage; power and down double, so a
				// GUN shot on ATTACK3 has power 6 and down 16.
				b.setLife(50);
				b.setxy(b.getx(), b.gety() - 3);
				b.setwh(b.getw() / 2, b.geth() / 10);
				b.setLife(b.getLife() * 2);
				b.setPower(b.getPower() * 2);
				b.setDown(b.getDown() * 2);
				switch (direction) {
				case LEFT:
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}

				break;
			// STICK and GLOVE, like NONE, keep the short chain life and have no speed set.
			case STICK:
				b.arms = PlayerBullet01.STICK;
				break;
			case GLOVE:
				b.arms = PlayerBullet01.GLOVE;
				break;
			case BAZOOKA:
				b.arms = PlayerBullet01.BAZOOKA;
				// BAZOOKA multiplies by 4 instead: on ATTACK1 it gives power 8 and down 24, with
				// life again 100.
				b.setLife(50);
				b.setxy(b.getx(), b.gety() - b.geth() / 5);
				b.setwh(b.getw() / 2, b.geth() / 4);
				b.setLife(b.getLife() * 2);
				b.setPower(b.getPower() * 4);
				b.setDown(b.getDown() * 4);
				switch (direction) {
				case LEFT:
					b.setSpeed(0, 0, 0, 30);
					break;
				case RIGHT:
					b.setSpeed(0, 0, 30, 0);
					break;
				default:
					break;
				}

				break;

			default:
				break;
			}

			bullets.add(b);
		}
	}

	/**
	 * Each call takes one life, runs the bullet's own move, then shifts it left by bg.bgSpeed so
	 * it scrolls with the background. A bullet is removed once it falls outside the frame image's
	 * extent as compared below, or once its life reaches 0. Removal goes through the iterator so
	 * the loop stays valid as the list shrinks.
	 */
	public void moveBullet(GameObject frame, Background bg) {
		it = bullets.iterator();
		while (it.hasNext()) {
			PlayerBullet01 b = (PlayerBullet01) it.next();
			b.setLife(b.getLife() - 1);
			b.move(true, true, true, true);
			b.setx(b.getx() - bg.bgSpeed);
			if (b.getImagew() < frame.getImagex() || frame.getImagew() < b.getImagex() || b.getLife() <= 0) {
				it.remove();
			}
		}

	}

	/**
	 * Every bullet's sprite is updated, but only GUN and BAZOOKA shots, bullets in HIT action and
	 * specials are drawn; other melee hits stay in the list without being drawn.
	 */
	public void drawBullet(Graphics g) {
		it = bullets.iterator();
		while (it.hasNext()) {
			PlayerBullet01 b = (PlayerBullet01) it.next();
			b.setImageId();
			if (b.arms == PlayerBullet01.BAZOOKA || b.arms == PlayerBullet01.GUN || b.action == PlayerBullet01.HIT || b.action == PlayerBullet01.SP_NORMAL) {
				b.draw(g);
			}
		}
	}

	/**
	 * The body is drawn first, so bullets appear over it.
	 */
	public void draw(Graphics g, GameObject frame) {
		setImageId();
		super.draw(g);
		drawBullet(g);

	}

	public float getLife() {
		return life.getPoint();
	}

	public void setLife(float l) {
		life.setPoint(l);
	}

	/**
	 * Sets the range and fills the meter: max becomes both the default and the current point.
	 */
	public void setLife(float max_l, float min_l) {
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
	}

	public float getCharge() {
		return charge.getPoint();
	}

	public void setCharge(float l) {
		charge.setPoint(l);
	}

	public void setCharge(float max_l, float min_l) {
		charge.setMaxPoint(max_l);
		charge.setMinPoint(min_l);
		charge.setDefaultPoint(max_l);
		charge.setPoint(max_l);
	}

	/**
	 * Returns the live list, not a copy, so any removal by a caller changes what this player moves
	 * and draws.
	 */
	public ArrayList<PlayerBullet01> getBullet() {
		return bullets;
	}

	/**
	 * Draws the HUD, icons before meters, at the positions fixed in the constructor.
	 */
	public void drawSt(Graphics g) {
		icon_life.draw(g);
		icon_sp.draw(g);
		life.draw(g);
		charge.draw(g);
	}
}
