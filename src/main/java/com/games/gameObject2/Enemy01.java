/*
 * An enemy walks toward the player, strikes and fires short-lived bullets, with its sprite picked
 * from a table by weapon, animation and facing. Each update rolls random move and attack intents
 * and advances a small action state machine paced by two countdowns, act_weight and act_lag. The
 * walk or shot runs once act_lag reaches 0, then its bullets move and everything shifts by the
 * background's scroll. draw refreshes the sprite from the current action, so it shows the state
 * left by the last update. A dead enemy shrinks on later updates until Enemys removes it.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemy01 extends RectangleGameObject{

	private static final int IMAGE_WALK01 = 0;
	private static final int IMAGE_WALK02 = 1;
	private static final int IMAGE_PRE_ATTACK = 2;
	private static final int IMAGE_LOW_ATTACK = 3;
	private static final int IMAGE_HIGH_ATTACK = 4;
	private static final int IMAGE_DAMAGE = 5;
	private static final int IMAGE_DEAD = 6;

	/**
	 * Action states for the update state machine; DEAD is public so Enemys can test for it.
	 */
	private static final int WALK1 = 0;
	private static final int WALK2 = 1;
	private static final int ATTACK1 = 2;
	private static final int ATTACK2 = 3;
	private static final int ATTACK3 = 4;
	private static final int DOWN = 5;
	public static final int DEAD = 6;

	/**
	 * Facing values double as the third image_ids index and are copied into bullets.
	 */
	private static final int LEFT = 0;
	private static final int RIGHT = 1;

	private static final int ANIMATIONS = 7;
	private static final int DIRECTIONS = 2;
	/**
	 * Weapon values index the first level of image_ids, so its rows run in the order NONE, GUN,
	 * STICK, GLOVE.
	 */
	static final int ARMS = 4;
	public static final int NONE = 0;
	public static final int GUN = 1;
	public static final int STICK = 2;
	public static final int GLOVE = 3;

	private static final int ACTIONS = 7;

	//Enemy01[arms][animation][direction]
	private static final int image_ids[][][] ={
		{
			{ImageRegister.ENEMY_0100, ImageRegister.ENEMY_0000},
			{ImageRegister.ENEMY_0101, ImageRegister.ENEMY_0001},
			{ImageRegister.ENEMY_0110, ImageRegister.ENEMY_0010},
			{ImageRegister.ENEMY_0111, ImageRegister.ENEMY_0011},
			{ImageRegister.ENEMY_0112, ImageRegister.ENEMY_0012},
			{ImageRegister.ENEMY_0101, ImageRegister.ENEMY_0001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_3100, ImageRegister.ENEMY_3000},
			{ImageRegister.ENEMY_3101, ImageRegister.ENEMY_3001},
			{ImageRegister.ENEMY_3110, ImageRegister.ENEMY_3010},
			{ImageRegister.ENEMY_3111, ImageRegister.ENEMY_3011},
			{ImageRegister.ENEMY_3112, ImageRegister.ENEMY_3012},
			{ImageRegister.ENEMY_3101, ImageRegister.ENEMY_3001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_2100, ImageRegister.ENEMY_2000},
			{ImageRegister.ENEMY_2101, ImageRegister.ENEMY_2001},
			{ImageRegister.ENEMY_2110, ImageRegister.ENEMY_2010},
			{ImageRegister.ENEMY_2111, ImageRegister.ENEMY_2011},
			{ImageRegister.ENEMY_2112, ImageRegister.ENEMY_2012},
			{ImageRegister.ENEMY_2101, ImageRegister.ENEMY_2001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_1100, ImageRegister.ENEMY_1000},
			{ImageRegister.ENEMY_1101, ImageRegister.ENEMY_1001},
			{ImageRegister.ENEMY_1110, ImageRegister.ENEMY_1010},
			{ImageRegister.ENEMY_1111, ImageRegister.ENEMY_1011},
			{ImageRegister.ENEMY_1112, ImageRegister.ENEMY_1012},
			{ImageRegister.ENEMY_1101, ImageRegister.ENEMY_1001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
	};

	public int animation;
	private Iterator it;
	public int arms;
	public int direction;
	public int action;
	/**
	 * Updates left before the state machine may pick a new action; it drops by one per update and
	 * stops at -100.
	 */
	public int act_weight;
	/**
	 * Updates before the current action takes effect: walking or firing runs only on the update
	 * where this equals 0, and attack states show the wind-up sprite while it is above 0.
	 */
	private int act_lag;

	private float mh;
	public MeterObject life;

	private ArrayList<PlayerBullet01> bullets;

	private float base_speed;
	private float speed_ratio;
	private double move_angle;
	public float y_speed;
	public float x_speed;
	private boolean attack;
	private boolean move;


	public Enemy01(GameObject frame) {
		// Spawns at the frame's x, 13/20 of the way down the frame's image height, as a square
		// sized from the frame width; the hit box is then cut to a fifth of the width and half the
		// height.
		super(frame.getx(),frame.getImageh()*13/20,frame.getWidthMul(2, 7),frame.getWidthMul(2, 7));

		this.setHitw(this.getHitw()/5);
		this.setHith(this.getHith()/2);

		arms = NONE;

		direction = RIGHT;
		action = WALK1;
		// Both counters start at -100, so the first update goes straight into the state machine.
		act_weight = -100;
		act_lag = -100;

		// The life bar is a tenth of the sprite height.
		mh = this.geth()*1/10;
		life = new MeterObject(this.getx(), this.getImageh()-mh, this.getw(), mh , 5 ,NONE ,5);

		bullets = new ArrayList<PlayerBullet01>();

		base_speed = 5;
		speed_ratio = 1;
		// An angle of π points left, so before any aim the enemy walks left at base_speed 5.
		move_angle = Math.PI;
		y_speed = 0;
		x_speed = 0;
	
		attack = false;
		move = true;
		
	}
	private void setImageId(){
		// Attack states keep the wind-up image while act_lag is above 0 and switch to the strike
		// image once it runs out; DOWN borrows the second walk image.
		switch(action){
		case WALK1:{
			super.setImageId(getImageId(IMAGE_WALK01));
			break;
		}
		case WALK2:{
			super.setImageId(getImageId(IMAGE_WALK02));
			break;
		}
		case ATTACK1:{
			if(act_lag > 0){
				super.setImageId(getImageId(IMAGE_PRE_ATTACK));		
			}else{
				super.setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
		}
		case ATTACK2:{
			if(act_lag > 0){
				super.setImageId(getImageId(IMAGE_PRE_ATTACK));		
			}else{
				super.setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
		}
		case ATTACK3:{
			if(act_lag > 0){
				super.setImageId(getImageId(IMAGE_PRE_ATTACK));		
			}else{
				super.setImageId(getImageId(IMAGE_HIGH_ATTACK));
			}
			break;
		}
		case DOWN:{
			super.setImageId(getImageId(IMAGE_WALK02));
			break;
		}
		case DEAD:{
			super.setImageId(getImageId(IMAGE_DEAD));
			break;
		}
		

		default:{
			super.setImageId(getImageId(IMAGE_WALK01));
			break;
		}
		}
	}
	private int getImageId(int animation){
		return image_ids[arms][animation][direction];
	}

	public void update(GameObject frame,Background bg,Player player){

		// While touching the player, 30% go toward the player; otherwise a second 50% roll makes
		// attack and idle 35% each. Away from the player that second roll is 10%, giving attack 7%
		// and idle 63%.
		if(this.isHit(player)){
			if(Math.random()*100<30){
				move = true;
				attack = false;
				// The angle is taken from the current positions and kept until the next move roll,
				// so later walk steps keep heading the same way.
				move_angle = (float)Math.atan2(player.gety() - this.gety(), player.getx() - this.getx());
			}else if(Math.random()*100<50){
				move = false;
				attack = true;
			}else{
				move = false;
				attack = false;
			}
		}else{
			if(Math.random()*100<30){
				move = true;
				attack = false;
				move_angle = (float)Math.atan2(player.gety() - this.gety(), player.getx() - this.getx());
			}else if(Math.random()*100<10){
				move = false;
				attack = true;
			}else{
				move = false;
				attack = false;
			}
		}
		this.speed_ratio = 1;

		// When the countdown is spent, attack intents chain ATTACK1, ATTACK2 and ATTACK3 and then
		// return to walking, while move intents toggle WALK1 and WALK2 to make the two-image walk
		// cycle.
		if(act_weight <= 0) {
			switch(action){
			case WALK1:{
				if(attack){
					action = ATTACK1;
					act_weight = 3;
					act_lag = 1;
				}else if(move){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			}
			case WALK2:{
				if(attack){
					action = ATTACK1;
					act_weight = 3;
					act_lag = 1;
				}else if(move){
					action = WALK1;
					act_weight = 0;
					act_lag = 0;				
				}else{
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			}
			case ATTACK1:{
				if(attack){
					action = ATTACK2;
					act_weight = 4;
					act_lag = 2;
				}else if(move){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}
				break;

			}
			case ATTACK2:{
				if(attack){
					action = ATTACK3;
					act_weight = 4;
					act_lag = 2;
				}else if(move){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			}
			case ATTACK3:{
				if(move){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			}

			// Leaving DOWN holds the enemy in WALK1 for 10 updates.
			case DOWN:{
				action = WALK1;
				act_weight = 10;
				act_lag = 0;
				break;
			}
			case DEAD:{
				// Once act_weight is spent, every update while dead sets both sides to the width
				// minus half of it, e.g. 40 becomes 20, then 10, then 5; Enemys deletes the enemy
				// when the width is 1 or less.
				if(this.getw()>0){
					this.setwh(this.getw()-this.getw()/2,this.getw()-this.getw()/2);
				}
				break;
			}

			}
		}else{
			// Both counters stop at -100 instead of running down without bound.
			if(act_weight > -100){ act_weight--; }
			if(act_lag > -100){ act_lag--; }
		}

		// Entering ATTACK1 sets weight 3 and lag 1. The next update drops lag to 0 and fires once,
		// two more drain the weight, and the update after that picks a new action. Walk states set
		// lag 0 on entry, so move runs in that same update, even when the idle branch chose WALK1.
		if(act_lag == 0){
			switch(action){
			case WALK1:{
				move(bg);
				break;
			}
			case WALK2:{
				move(bg);
				break;
			}
			case ATTACK1:{
				setBullet();
				break;
			}
			case ATTACK2:{
				setBullet();
				break;
			}
			case ATTACK3:{
				setBullet();
				break;
			}
			}
		}
		// Death is recorded here; the shrinking starts on a later update once act_weight is spent.
		if(this.getLife() <=0){
			action = DEAD;
		}
		// Bullets fired in this update move at once, so they lose one life point in the same
		// update.
		moveBullet(frame,bg);
		// move() has already added x_speed. Subtracting bgSpeed keeps the enemy fixed to the
		// scrolling ground.
		setx(this.getx()-bg.bgSpeed);
	}


	public void move(Background bg){
		// With base_speed 5 and ratio 1, an angle of π gives x_speed -5 and y_speed about 0, which
		// turns the enemy LEFT; y is then clamped into the background's walk band.
		x_speed = (float) (Math.cos(this.move_angle)*this.base_speed*this.speed_ratio);
		y_speed = (float) (Math.sin(this.move_angle)*this.base_speed*this.speed_ratio);
		setx(getx()+this.x_speed);
		sety(gety()+this.y_speed);
		if(gety()<bg.top){
			sety(bg.top);
		}
		if(gety()>bg.bottom){
			sety(bg.bottom);
		}

		// A purely vertical step with x_speed 0 leaves the facing unchanged.
		if(this.x_speed <0){
			direction = LEFT;
		}else if(this.x_speed >0){
			direction = RIGHT;
		}
	}
	public void setBullet(){

		// The check still admits a bullet when three exist, so up to four are alive at once.
		if(bullets.size()<=3){
			// Bullets start at half the enemy's size and are pushed getWidthMul(3, 9) toward the
			// facing side.
			PlayerBullet01 b = new PlayerBullet01(this.getx(), this.gety(),this.getw()*0.5f,this.geth()*0.5f);
			switch(direction){
			case LEFT:{
				b.direction = LEFT;
				b.setx(b.getx()-this.getWidthMul(3,9));
				break;
			}
			case RIGHT:{
				b.direction = RIGHT;
				b.setx(b.getx() + this.getWidthMul(3, 9));
				break;
			}
			}
			// Per-attack life, power and down: ATTACK1 2, 2, 6; ATTACK2 3, 1, 4; ATTACK3 4, 3, 8.
			switch(action){
			case ATTACK1:{
				b.action = PlayerBullet01.NORMAL;
				b.setLife(2);
				b.setPower(2);
				b.setDown(6);
				break;
			}
			case ATTACK2:{
				b.action = PlayerBullet01.NORMAL;
				b.setLife(3);
				b.setPower(1);
				b.setDown(4);
				break;
			}
			case ATTACK3:{
				b.action = PlayerBullet01.NORMAL;
				b.setLife(4);
				b.setPower(3);
				b.setDown(8);
				break;
			}
			}

			switch(arms){
			case NONE:{
				b.arms = PlayerBullet01.NONE;		
				
				break;
			}
			case GUN:{
				b.arms = PlayerBullet01.GUN;
				// A gun sets life to 50 and then doubles it along with power and down, so a gun
				// ATTACK3 shot has life 100, power 6 and down 16; it is also raised 3 units and
				// made thinner.
				b.setLife(50);
				b.setxy(b.getx(),b.gety()-3);
				b.setwh(b.getw()/2,b.geth()/10);
				b.setLife(b.getLife()*2);
				b.setPower(b.getPower()*2);
				b.setDown(b.getDown()*2);
				switch(direction){
				case LEFT:{
					// The two facings pass the horizontal speed of 30 in different setSpeed
					// argument slots.
					b.setSpeed(0, 0, 0, 30);
					break;
				}
				case RIGHT:{
					b.setSpeed(0, 0, 30, 0);
					break;
				}
				}
				break;
			}
			case STICK:{
				b.arms = PlayerBullet01.STICK;
				
				break;
			}
			case GLOVE:{
				b.arms = PlayerBullet01.GLOVE;
				
				break;
			}
			}			

			bullets.add(b);
		}
	}
	public void moveBullet(GameObject frame,Background bg){
		for(it = this.bullets.iterator();it.hasNext();){
			PlayerBullet01 b = (PlayerBullet01)it.next();
			// Each update costs one life point, so a bare-hand ATTACK1 shot with life 2 survives
			// its firing update and is dropped on the next.
			b.setLife(b.getLife()-1);
			b.move(true ,true ,true ,true);

			//背景スクロール分ずらす
			b.setx(b.getx()-bg.bgSpeed);

			// A bullet is removed once it is wholly outside the frame on either side or has no
			// life left.
			if((b.getImagew() < frame.getImagex())||(frame.getImagew() < b.getImagex())||b.getLife()<=0){
				it.remove();
			}
		}
	}
	public void drawBullet(Graphics g){
		for(it = this.bullets.iterator();it.hasNext();){
			PlayerBullet01 b = (PlayerBullet01)it.next();
			b.setImageId();
			// Only gun and glove shots, shots on animation 2 and shots in HIT state are drawn; the
			// others still move and count toward the four-bullet limit.
			if((b.arms == PlayerBullet01.GUN ||
				 b.arms == PlayerBullet01.GLOVE ||
				 b.animation ==  2 ||
				  b.action == PlayerBullet01.HIT)){

					b.draw(g);
				}
		}
	}
	public void draw(Graphics g,GameObject frame){
		
		// The sprite is refreshed from the current action and act_lag before it is drawn.
		this.setImageId();
		super.draw(g);

		// The life bar follows the sprite each draw and is hidden once dead.
		if(this.action != DEAD){
			life.setxywh(this.getx(), this.getImageh(), this.getw(), mh);
			life.draw(g);
		}
		drawBullet(g);
	}


	public float getLife(){
		return life.getPoint();
	}
	public void setLife(float l){
		life.setPoint(l);
	}
	/**
	 * Sets the bounds and the default, then fills current life to the maximum; Enemys passes 10
	 * and 0.
	 */
	public void setLife(float max_l,float min_l){
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
	}

	public ArrayList<PlayerBullet01> getBullet(){
		return bullets;
	}
}
