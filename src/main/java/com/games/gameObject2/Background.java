/*
 * Keeps a row of side-by-side background tiles, plus randomly spawned shop objects, scrolling left
 * as the player pushes right. Each update works out the scroll amount from the player's position
 * and refills the tile row with setNext. It then shifts every tile and shop by that amount and
 * drops those whose getImagew falls below the frame's getImagex. The top and bottom band it
 * computes bounds where enemies walk and spawn.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Background extends PolygonGameObject{   

	/**
	 * setNext refills the tile list up to this count after update has dropped tiles.
	 */
	private static final int MAX_NUMBER = 3;

	private Iterator it ;
	private Iterator it2 ;

	/**
	 * Scroll distance for the current update; enemies and their bullets subtract it from their x
	 * so they stay fixed to the ground.
	 */
	public float bgSpeed = 0;

	private ArrayList<PolygonGameObject> backgrounds ;

	public float top;
	public float bottom;
	
	private ArrayList<Shop01> shop01s;
	private int in_frame_shops;

	public Background(PolygonGameObject frame){
		super(frame.getx(),frame.gety(),frame.getw(),frame.geth());

		backgrounds = new ArrayList<PolygonGameObject>();

		backgrounds.add(new PolygonGameObject(frame.getx(),frame.gety(),frame.getw(),frame.geth(),0));

		// Vertical band for walkers: Enemy01.move clamps y into [top, bottom] and Enemys.set
		// spawns inside it.
		top = frame.getImagey()+frame.geth()*3/8;
		bottom = frame.getImageh()-frame.geth()/5;
		
		shop01s = new ArrayList<Shop01>();
		// Shop cap; setNext rolls for a new shop only while fewer than this many exist.
		in_frame_shops = 1;

	}

	public void setSpeed(float sp){
		this.bgSpeed = sp;
	}

	public float getSpeed(){
		return this.bgSpeed;
	}
	public void setNext(){
		float x = 0;
		float y = 0;
		float w = 0;
		float h = 0;
		while(backgrounds.size()< MAX_NUMBER){
			//一番右の背景の右隣に次の背景を並べる
			for(it = backgrounds.iterator();it.hasNext();){
				// Each pass overwrites x, y, w and h, so only the last tile's values remain and
				// the new tile goes right after it; on an empty list all four stay 0.
				PolygonGameObject bg = (PolygonGameObject)it.next();
				x = bg.getx()+bg.getw();
				y = bg.gety();
				w = bg.getw();
				h = bg.geth();
			}
			if(shop01s.size() < in_frame_shops){
				// Each tile added while under the shop cap has a 20% chance to bring a shop,
				// placed from this object's own position and size rather than the new tile's.
				if(Math.random()*100 < 20){
					Shop01 s = new Shop01(this.getx()*(float)2.7,this.gety()*(float)0.55,this.getw()*(float)0.23,this.geth()*(float)0.3);
					s.setImageId(ImageRegister.SHOP);
					s.setHitwh(s.getHitw()/2 ,s.getHith()/2);
					shop01s.add(s);
				}
			}
			backgrounds.add(new PolygonGameObject(x,y,w,h,0));
		}
	}

	public void update(PolygonGameObject frame, Player player){
		//マップスクロール処理
		if(player.x_speed>0&& player.getx()>frame.getx()+frame.getw()/4){
			this.bgSpeed = player.getx()-(frame.getx()+frame.getw()/4);
			player.setx(player.getx()-this.bgSpeed);
		}else{
			this.bgSpeed=0;
		}
		setNext();

		//背景移動、左端を突破したbgを消す
		for(it = this.backgrounds.iterator();it.hasNext();){
			PolygonGameObject bg = (PolygonGameObject)it.next();
			bg.setx(bg.getx()-this.bgSpeed);

			if(frame.getImagex()>bg.getImagew()){
				it.remove();		
			}
		}
		for(it = shop01s.iterator();it.hasNext();){
			Shop01 s = (Shop01)it.next();
			s.setx(s.getx()-this.bgSpeed);

			if(frame.getImagex()>s.getImagew()){
				it.remove();		
			}
		}
	}

	public ArrayList<PolygonGameObject> getBackground(){
		return backgrounds;
	}
	public ArrayList<Shop01> getShop01s(){
		return shop01s;
	}

	public int getBackgroundNumber(){
		return backgrounds.size();
	}
	public int getShop01Number(){
		return shop01s.size();
	}

	
	@Override
	public void draw(Graphics g){
		for(it = backgrounds.iterator();it.hasNext();){
			PolygonGameObject bg = (PolygonGameObject)it.next();
			bg.draw(g);
		}
		
		for(it = shop01s.iterator();it.hasNext();){
			Shop01 s = (Shop01)it.next();
			s.draw(g);
		}
	}

}
