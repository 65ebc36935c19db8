/*
 * Builds an on-screen control strip for a field, with a direction pad made of an outer and an
 * inner circle plus special and attack buttons, and turns multi-touch MotionEvents into pressed
 * states. eventAction sends each pointer that lands inside the strip through hitAction to the
 * down, move, up or cancel handlers. Those handlers set per-pointer flags and the shared pad angle
 * and distance. update then ORs the flags of the current pointers into the public direction,
 * attack and special fields, swaps button images and places the inner circle. Only pointer ids 0
 * to 2 are tracked.
 */
package com.games.gameObject2;

import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

//いろんなボタンを持っている
//たぶん一個のシーンに一個しかないきがする。
//その方がレイアウトが全体で見れてえらい気がする
public class ImageButton01 extends RectangleGameObject {
	/**
	 * The child parts are placed once in the constructor; after that only the inner circle moves,
	 * in update.
	 */
	private RectangleGameObject attack_button;
	private RectangleGameObject special_button;
	private CircleGameObject direction_outer;
	private CircleGameObject direction_inner;
	/**
	 * Press flags are indexed by pointer id, not pointer index, so a finger keeps its slot while
	 * other fingers come and go; every handler sets at most one of the three flags for an id and
	 * clears the other two.
	 */
	private boolean[] special_flg;
	private boolean[] attack_flg;
	private boolean[] direction_outer_flg;
	/**
	 * Pointer ids of 3 or more are skipped in both eventAction and update, so they never index
	 * past the flag arrays.
	 */
	private final int MAX_POINTER_SIZE=3;
	public boolean direction;
	public boolean attack;
	public boolean special;
	public float inner_distance;//中心と内円の距離
	public float inner_ratio;//中心と内円の距離÷外円の半径
	public float direction_angle;//外円の中心と内円の角度
	public int pointer_size;
	
	/**
	 * bh is the height of the strip, and the strip's width is the field's width.
	 */
	public ImageButton01(GameObject field,float bh) {
		super(
			field.getImagex()+field.getw()/2,
			field.getImageh()-bh/2,
			field.getw(),bh);
		//attack button
		attack_button=new RectangleGameObject(
			getImagex()+getw()*4/6,
			gety()+geth()*1/4,
			getw()*2/3,geth()/2);
		// Attack and special each take half the strip height, one at gety() plus a quarter height
		// and one at gety() minus a quarter height, so together they fill the strip's height.
		attack_button.setImageId(ImageRegister.BUTTON_AT);
		//あたり判定をpngより狭める
		attack_button.setHitw(attack_button.getHitw()*0.9f);
		//special button
		special_button=new RectangleGameObject(
			getImagex()+getw()*4/6,
			gety()-geth()*1/4,
			getw()*2/3,geth()/2);
		special_button.setImageId(ImageRegister.BUTTON_SP);
		special_button.setHitw(special_button.getHitw()*0.9f);
		//direction directionキー＞attack,specialキー
		float button_w=
			Math.min(getw()/3,geth());
		// button_w = min(w/3, h) keeps the pad within a third of the strip width and within the
		// strip height; for example, w=900 and h=200 gives 200.
		direction_outer=new CircleGameObject(
			getImagex()+getw()*1/6,gety(),
			button_w,button_w);
		direction_outer.setx(direction_outer.getx()+attack_button.getw()/22);//すこしずらしてド真ん中にする
		direction_outer.setHitr(direction_outer.getHitr()*4/3);//少し大きくしてあたり判定を広げる
		direction_outer.setImageId(ImageRegister.BUTTON_DRR);
		//direction内円
		direction_inner=new CircleGameObject(
			getImagex()+getw()*1/6,gety(),
			button_w/2,button_w/2);
		direction_inner.setx(direction_inner.getx()+attack_button.getw()/22);//すこしずらしてド真ん中にする
		direction_inner.setImageId(ImageRegister.BUTTON_DRI);

		//外円のTouchを判断するときに必要
		direction=false;
		//ボタンがおされたか
		attack=false;
		special=false;
		inner_distance=0;
		direction_angle=0;
		//各ボタンの抑えられ方のflg
		special_flg=new boolean[MAX_POINTER_SIZE];
		attack_flg=new boolean[MAX_POINTER_SIZE];
		direction_outer_flg=new boolean[MAX_POINTER_SIZE];
		for( int i=0; i<MAX_POINTER_SIZE; ++i ){
			direction_outer_flg[i]=false;
			special_flg[i]=false;
			attack_flg[i]=false;
		}
	}
	/**
	 * Each call refreshes the flags of every current pointer before update recomputes the public
	 * states, so every touch event needs to pass through here for the states to stay current.
	 */
	public void eventAction(MotionEvent event){
		int id;
		//ポインターの処理
		pointer_size=event.getPointerCount();
		for( int i=0; i<pointer_size; ++i ){
			id=event.getPointerId(i);
			if( id>=MAX_POINTER_SIZE )
				continue;
			//範囲内か
			if( isHit(event.getX(i),event.getY(i)) ) {
				hitAction(event,i);
			} else {
				// A finger that slides off the strip releases whatever it was pressing, even
				// without an up event.
				direction_outer_flg[id]=attack_flg[id]=special_flg[id]=false;
			}
		}
		update(event);//データを更新
	}
	//接触したときの動作
	public void hitAction(MotionEvent event,int i){
		// Another finger's down or up reaches the fingers already held as a move.
		switch ( event.getAction() & MotionEvent.ACTION_MASK ) {
		  case MotionEvent.ACTION_DOWN:
			hitDownAction(event,i);
			break;
		  case MotionEvent.ACTION_POINTER_DOWN:
			if( i==event.getActionIndex() ) hitDownAction(event,i); else hitMoveAction(event,i);
			break;
		  case MotionEvent.ACTION_UP:
			hitUpAction(event,i);
			break;
		  case MotionEvent.ACTION_POINTER_UP:
			if( i==event.getActionIndex() ) hitUpAction(event,i); else hitMoveAction(event,i);
			break;
		  case MotionEvent.ACTION_MOVE:
			hitMoveAction(event,i);
			break;
		  case MotionEvent.ACTION_CANCEL:
			hitCancelAction(event,i);
			break;
		  // Any other masked action clears the pointer's flags in the same way as a cancel.
		  default:
			hitCancelAction(event,i);
			break;
		}

	}
	/**
	 * The direction circle is tested first, then special, then attack, so where hit areas overlap
	 * the direction pad takes the touch.
	 */
	public void hitDownAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		if( direction_outer.isHit(event.getX(i),event.getY(i)) ) {
			direction_outer_flg[id]=true;
			// The angle is atan2(dy, dx) measured from the outer circle's centre, in radians from
			// -π to π; a touch directly to the right of the centre gives 0.
			direction_angle=(float)Math.atan2(
				event.getY(i)-direction_outer.gety(),
				event.getX(i)-direction_outer.getx());
			inner_distance=(float)Math.sqrt(
				Math.pow(direction_outer.getx()-event.getX(i),2)+
				Math.pow(direction_outer.gety()-event.getY(i),2));
			// This clamp keeps the knob inside the ring. With an outer hit radius of 40 and an
			// inner hit radius of 10, any distance above 40*3/4-10=20 becomes 20. Because the
			// constructor scaled the outer hit radius by 4/3, taking 3/4 of it gives back the
			// radius before that scaling.
			if( inner_distance>
				direction_outer.getHitr()*3/4-direction_inner.getHitr() ){
				inner_distance=direction_outer.getHitr()*3/4-direction_inner.getHitr();
			}
			//他のボタンをfalseにする
			special_flg[id]=attack_flg[id]=false;
		} else if( special_button.isHit(event.getX(i),event.getY(i)) ) {
			special_flg[id]=true;
			direction_outer_flg[id]=attack_flg[id]=false;
		} else if( attack_button.isHit(event.getX(i),event.getY(i)) ) {
			attack_flg[id]=true;
			direction_outer_flg[id]=special_flg[id]=false;
		} else {
			direction_outer_flg[id]=special_flg[id]=attack_flg[id]=false;
		}
	}
	public void hitUpAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		direction_outer_flg[id]=special_flg[id]=attack_flg[id]=false;
	}
	/**
	 * This uses the same hit order and flag rules as hitDownAction, and it also sets inner_ratio.
	 */
	public void hitMoveAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		
		if( direction_outer.isHit(event.getX(i),event.getY(i)) ) {
			direction_outer_flg[id]=true;
			direction_angle=(float)Math.atan2(
				event.getY(i)-direction_outer.gety(),
				event.getX(i)-direction_outer.getx());
			inner_distance=(float)Math.sqrt(
					Math.pow(direction_outer.getx()-event.getX(i),2)+
					Math.pow(direction_outer.gety()-event.getY(i),2));
			// inner_ratio is the unclamped distance divided by the outer hit radius: a distance of
			// 15 with a radius of 40 gives 0.375, and once the distance is clamped the ratio is
			// forced to 1.
			inner_ratio=inner_distance/direction_outer.getHitr();
			if( inner_distance>
				direction_outer.getHitr()*3/4-direction_inner.getHitr() ){
				inner_distance=direction_outer.getHitr()*3/4-direction_inner.getHitr();
				inner_ratio=1;
			}
			special_flg[id]=attack_flg[id]=false;
		} else if( special_button.isHit(event.getX(i),event.getY(i)) ) {
			special_flg[id]=true;
			direction_outer_flg[id]=attack_flg[id]=false;
		} else if( attack_button.isHit(event.getX(i),event.getY(i)) ) {
			attack_flg[id]=true;
			direction_outer_flg[id]=special_flg[id]=false;
		} else {
			direction_outer_flg[id]=special_flg[id]=attack_flg[id]=false;
		}
	}
	public void hitCancelAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		direction_outer_flg[id]=special_flg[id]=attack_flg[id]=false;
	}
	/**
	 * The states are rebuilt from scratch on each call. A button counts as pressed when any
	 * tracked current pointer holds its flag, so lifting one of two fingers that are on attack
	 * leaves attack true.
	 */
	public void update(MotionEvent event){
		//derectionを更新
		direction=attack=special=false;
		for( int i=0; i<pointer_size; ++i ){
			int id=event.getPointerId(i);
			if( id>= MAX_POINTER_SIZE )
				continue;
			special=special||special_flg[id];
			attack=attack||attack_flg[id];
			direction=direction||direction_outer_flg[id];
		}
		if( special ){
			special_button.setImageId(ImageRegister.BUTTON_SP_ON);
		}else{
			special_button.setImageId(ImageRegister.BUTTON_SP);
		}
		if( attack ){
			attack_button.setImageId(ImageRegister.BUTTON_AT_ON);
		}else{
			attack_button.setImageId(ImageRegister.BUTTON_AT);
		}
		// direction_angle and inner_distance are single values shared by all pointers, so the last
		// pointer index handled on the pad sets the knob position; an angle of 0 with a distance
		// of 20 puts the inner circle 20 to the right of the outer centre.
		if( direction ){
			direction_inner.setx(direction_outer.getx()+
				(float)(Math.cos(direction_angle)*inner_distance));
			direction_inner.sety(direction_outer.gety()+
				(float)(Math.sin(direction_angle)*inner_distance));
		}else{
			direction_inner.setx(direction_outer.getx());
			direction_inner.sety(direction_outer.gety());
		}
		
	}
	/**
	 * The inner circle is drawn after the outer one so that it appears on top.
	 */
	public void draw(Graphics g){
		special_button.draw(g);
		attack_button.draw(g);
		direction_outer.draw(g);
		direction_inner.draw(g);
	}

}
