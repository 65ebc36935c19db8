/*
 * Represents an item box that shows a closed box, a broken box or the item it holds. The image
 * comes from a table indexed by the box's randomly chosen contents and its current action state,
 * and draw hides an opened box that holds nothing.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

/**

 BOX - オマケつきの箱
 GUN - 飛び道具
 PIPE - 暗器
 BAZOOKA - バズーカ
 GLOVE - グローブ
 DRINK - ドリンク
 BERGER - バーガー
 ARMS - 武器

 */
public class Item01 extends RectangleGameObject {
	
	/**
	 * static variable
	 */
	private static final int IMAGES = 3;
	private static final int IMAGE_BOX = 0;
	private static final int IMAGE_BOX_BROKEN = 1;
	private static final int IMAGE_ITEM = 2;
	
	/**
	 * Two numbering schemes share these values. BOX, BOX_BROKEN and ITEM are action states and
	 * image_ids columns, while EMPTY through BERGER select a contents row, and ARMS is the number
	 * of rows.
	 */
	public static final int EMPTY = 0;
	public static final int BOX = 0;
	public static final int GUN = 1;
	public static final int BOX_BROKEN = 1;
	public static final int PIPE = 2;
	public static final int ITEM = 2;
	public static final int BAZOOKA = 4;
	public static final int GLOVE = 3;
	public static final int DRINK = 5;
	public static final int BERGER = 6;
	public static final int ITEMS = 3;
	public static final int ARMS = 7;
	
	/**
	 * Rows are indexed by arms and columns by action, and row 0 holds only box images. arms is
	 * Math.round(random*6), so 0 and 6 each come up half as often as 1 to 5; for example, a random
	 * value of 0.2 gives round(1.2)=1.
	 */
	private static final int[][] image_ids = {
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_GUN},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_PIPE},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_GLOVE},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BAZOOKA},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_DRINK},
		{ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BERGER}};
	
	/**
	 * member variable
	 */
	public int arms = (int)Math.round(Math.random()*(ARMS-1));
	public int action;
	public int animation;
	
	private int act_weight;
	private int act_lag;
	public float x_speed;
	
	/**
	 * methods
	 */
	public Item01(float x,float y,float w,float h){
		super(x,y,w,h);
		action  = BOX;
		act_weight = act_lag = 0;
		x_speed = 0;
		// The hit box is 70% of the drawn width and height.
		setHitwh(getw()*0.7f,geth()*0.7f);
		setImageId();
	}
	
	private void setImageId(){
		// An action value outside the three states leaves the current image unchanged.
		switch(action){
		case BOX:
			setImageId(getImageId(BOX));
			break;
		case BOX_BROKEN:
			setImageId(getImageId(BOX_BROKEN));
			break;
		case ITEM:
			setImageId(getImageId(ITEM));
			break;
		}
	}
	
	private int getImageId(int animation){
		return image_ids[arms][animation];
	}
	
	public void update(){
	}
	
	public void draw(Graphics g){
		setImageId();
		// Drawing is skipped only when the box is empty and already in the ITEM state, so an empty
		// box disappears once it has been opened.
		if(arms != EMPTY || action != ITEM){
			super.draw(g);
		}
	}
}
