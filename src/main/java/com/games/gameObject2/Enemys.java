/*
 * Spawns, updates, culls and draws the enemies kept in one shared list. Each update may spawn one
 * enemy past the right of the frame. It then removes enemies that have shrunk away after dying,
 * which gives experience and points, and enemies far off screen, and updates the rest. The
 * three-argument draw layers the enemies around the player by getImageh to give a sense of depth.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.LevelManager;
import com.beldavan.stage.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemys {
	
	private static final int MAX_IN_FRAME_ENEMYS = 30;

	/**
	 * Both lists are static, so every Enemys instance shares them and constructing a new one
	 * clears the enemies.
	 */
	private static ArrayList<Enemy01> enemys;
	private static ArrayList<Enemy01> enemys2;
	private Iterator it;

	/**
	 * Cap on live enemies; it starts at 3, is set by setInFrameEnemys and is clamped to 30 in set.
	 */
	private int in_frame_enemys;

	public Enemys(GameObject frame) {

		
		enemys = new ArrayList<Enemy01>();

		in_frame_enemys = 3;
		
	}
	public void update(GameObject frame,Background bg,Player player,LevelManager level,Point point){
		set(frame,bg);
		for(it = enemys.iterator();it.hasNext();){

			Enemy01 e = (Enemy01)it.next();
			// A dead enemy counts only once it has shrunk to width 1 or less, giving 1 experience
			// and 100 points; enemies more than half a frame width outside either side are dropped
			// with no reward.
			if(e.getw()<=1&&(e.action == Enemy01.DEAD)){
				
				level.addExp(1);
				point.addPoint(100);

				it.remove();
			}else if((e.getImagew() < (frame.getImagex()-frame.getw()/2))||
					(frame.getImagew()+frame.getw()/2< e.getImagex())){
				it.remove();
			}else{
				e.update(frame,bg,player);
			}
		}
	}
	public void set(GameObject frame,Background bg){

		if(this.in_frame_enemys > MAX_IN_FRAME_ENEMYS){
			this.in_frame_enemys = MAX_IN_FRAME_ENEMYS;		
		}

		// While under the cap, each update has a 10% chance to add one enemy with 10 life.
		if(enemys.size() < this.in_frame_enemys &&
				 Math.random()*100 <10){
			Enemy01 e = new Enemy01(frame);
			e.setLife(10,0);
			
			// Math.random()*4-1 lies in [-1,3), so rounding gives NONE 37.5%, GUN 25%, STICK 25%
			// and GLOVE 12.5%.
			e.arms = (int)Math.round(Math.random()*Enemy01.ARMS-1);
			if(e.arms < 0){
				e.arms = 0;
			}else if(e.arms >= Enemy01.ARMS){
				e.arms = Enemy01.ARMS-1;
			}
			
			e.setx(frame.getImagew()+e.getw()/2);
			// y is picked uniformly between top and bottom and then offset by half the width, so a
			// spawn can start below bottom until its first move clamps it.
			e.sety((float)(bg.top + Math.random() * (bg.bottom - bg.top) + e.getw()/2));

			enemys.add(e);
		}
	}
	public void draw(Graphics g,GameObject frame){
		for(it = enemys.iterator();it.hasNext();){

			Enemy01 e = (Enemy01)it.next();
			e.draw(g,frame);

		}
	}
	public void draw(Graphics g,Player p,GameObject f){
		//3Dっぽく
		enemys2 = new ArrayList<Enemy01>();
		for(it = enemys.iterator();it.hasNext();){

			Enemy01 e = (Enemy01)it.next();

			if(p.getImageh() > e.getImageh()){
				e.draw(g,f);
			}else{
				enemys2.add(e);
			}
		}	
		
		p.draw(g,f);
		
		for(it = enemys2.iterator();it.hasNext();){

			Enemy01 e = (Enemy01)it.next();

			// This test is the complement of the first loop's, so every deferred enemy is drawn.
			if(p.getImageh() <= e.getImageh()){
				e.draw(g,f);
			}
		}

	}
	public ArrayList<Enemy01> getEnemys(){
		return enemys;
	}
	public int getEnemyNumber(){
		return enemys.size();
	}
	/**
	 * Returns the value just set; a value above 30 is clamped on the next set call.
	 */
	public int setInFrameEnemys(int n){
		return this.in_frame_enemys = n;
	}
	
}
