/*
 * Loads the game's bitmaps into one Drawable array and names each slot with an int constant, so
 * other code can pick an image by index instead of by resource id. The constants are array
 * positions running from 0 to 185, and MAX gives the array length. getImage reads each resource
 * from the app's Resources and stores it at its constant's position. The caller keeps the returned
 * array and indexes it with these constants, so each constant and its assignment in getImage must
 * stay paired.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.beldavan.stickfight.R;

/**
 * Within this class the View superclass is used only for its constructor and for getResources();
 * nothing here draws or measures the view.
 */
public class ImageRegister extends View {

	/**
	 * LEVEL_0 to LEVEL_9 are contiguous, so a digit d in 0..9 maps to LEVEL_0 + d; for example 16
	 * + 7 = 23 = LEVEL_7, which getImage fills from level_7. Renumbering any of these breaks that
	 * arithmetic.
	 */
	public static final int LEVEL_0 = 16;
	public static final int LEVEL_1 = 17;
	public static final int LEVEL_2 = 18;
	public static final int LEVEL_3 = 19;
	public static final int LEVEL_4 = 20;
	public static final int LEVEL_5 = 21;
	public static final int LEVEL_6 = 22;
	public static final int LEVEL_7 = 23;
	public static final int LEVEL_8 = 24;
	public static final int LEVEL_9 = 25;
	
	// フィルター
	public static final int FILTER_BLACK = 26;
	/**
	 * The two filter slots sit right after LEVEL_9, at 26 and 27. In getImage, FILTER_WHITE is
	 * loaded from the white_panel resource, not from a resource named as a filter.
	 */
	public static final int FILTER_WHITE = 27;
	
	// draw
	public static final int LOGO_0 = 6;
	/**
	 * LOGO_0 (6) through LOGO_9 (15) are contiguous in the same way as the LEVEL block, so digit d
	 * is at LOGO_0 + d; for example 6 + 3 = 9 = LOGO_3, loaded from logo_3.
	 */
	public static final int LOGO_1 = 7;
	public static final int LOGO_2 = 8;
	public static final int LOGO_3 = 9;
	public static final int LOGO_4 = 10;
	public static final int LOGO_5 = 11;
	public static final int LOGO_6 = 12;
	public static final int LOGO_7 = 13;
	public static final int LOGO_8 = 14;
	public static final int LOGO_9 = 15;
	
	// other
	public static final int GAUGE = 1;
	/**
	 * Indices 1 to 5 hold the gauge, the meter pair and the two level logos. Together with
	 * BG_STAGE at 0, they fill the array's lowest slots ahead of the digit blocks.
	 */
	public static final int METER = 2;
	public static final int METER_BACK = 3;
	public static final int LOGO_LEVEL = 4;
	public static final int LOGO_LEVELUP = 5;

	/**
	 * Slot 0 is named BG_STAGE, but getImage loads it from the bg_result resource.
	 */
	public static final int BG_STAGE = 0;
	
	/**
	 * The 70 player slots run from 28 to 97 in five groups of 14, one group per leading digit.
	 * Group g starts at 28 + 14 * g; for example 28 + 14 * 2 = 56 = PLAYER_2000. In getImage,
	 * leading digit 0 to 4 selects the maina to maine resources. A second digit of 1 selects the
	 * "b" variants. A third digit of 0 or 1 selects the numbered frames, and 2 selects the "sp"
	 * frames.
	 */
	public static final int PLAYER_0000 = 28;
	public static final int PLAYER_0001 = 29;
	public static final int PLAYER_0010 = 30;
	public static final int PLAYER_0011 = 31;
	public static final int PLAYER_0012 = 32;
	public static final int PLAYER_0020 = 33;
	public static final int PLAYER_0021 = 34;
	public static final int PLAYER_0100 = 35;
	public static final int PLAYER_0101 = 36;
	public static final int PLAYER_0110 = 37;
	public static final int PLAYER_0111 = 38;
	public static final int PLAYER_0112 = 39;
	public static final int PLAYER_0120 = 40;
	public static final int PLAYER_0121 = 41;
	public static final int PLAYER_1000 = 42;
	public static final int PLAYER_1001 = 43;
	public static final int PLAYER_1010 = 44;
	public static final int PLAYER_1011 = 45;
	public static final int PLAYER_1012 = 46;
	public static final int PLAYER_1020 = 47;
	public static final int PLAYER_1021 = 48;
	public static final int PLAYER_1100 = 49;
	public static final int PLAYER_1101 = 50;
	public static final int PLAYER_1110 = 51;
	public static final int PLAYER_1111 = 52;
	public static final int PLAYER_1112 = 53;
	public static final int PLAYER_1120 = 54;
	public static final int PLAYER_1121 = 55;
	public static final int PLAYER_2000 = 56;
	public static final int PLAYER_2001 = 57;
	public static final int PLAYER_2010 = 58;
	public static final int PLAYER_2011 = 59;
	public static final int PLAYER_2012 = 60;
	public static final int PLAYER_2020 = 61;
	public static final int PLAYER_2021 = 62;
	public static final int PLAYER_2100 = 63;
	public static final int PLAYER_2101 = 64;
	public static final int PLAYER_2110 = 65;
	public static final int PLAYER_2111 = 66;
	public static final int PLAYER_2112 = 67;
	public static final int PLAYER_2120 = 68;
	public static final int PLAYER_2121 = 69;
	public static final int PLAYER_3000 = 70;
	public static final int PLAYER_3001 = 71;
	public static final int PLAYER_3010 = 72;
	public static final int PLAYER_3011 = 73;
	public static final int PLAYER_3012 = 74;
	public static final int PLAYER_3020 = 75;
	public static final int PLAYER_3021 = 76;
	public static final int PLAYER_3100 = 77;
	public static final int PLAYER_3101 = 78;
	public static final int PLAYER_3110 = 79;
	public static final int PLAYER_3111 = 80;
	public static final int PLAYER_3112 = 81;
	public static final int PLAYER_3120 = 82;
	public static final int PLAYER_3121 = 83;
	public static final int PLAYER_4000 = 84;
	public static final int PLAYER_4001 = 85;
	public static final int PLAYER_4010 = 86;
	public static final int PLAYER_4011 = 87;
	public static final int PLAYER_4012 = 88;
	public static final int PLAYER_4020 = 89;
	public static final int PLAYER_4021 = 90;
	public static final int PLAYER_4100 = 91;
	public static final int PLAYER_4101 = 92;
	public static final int PLAYER_4110 = 93;
	public static final int PLAYER_4111 = 94;
	public static final int PLAYER_4112 = 95;
	public static final int PLAYER_4120 = 96;
	public static final int PLAYER_4121 = 97;
	/**
	 * The 40 enemy slots run from 98 to 137 in four groups of 10, one group per leading digit.
	 * Group g starts at 98 + 10 * g; for example 98 + 30 = 128 = ENEMY_3000. Within a group,
	 * second digit 0 selects the plain tekia to tekid frames and 1 selects the "b" frames. Unlike
	 * the player block, no third digit of 2 exists.
	 */
	public static final int ENEMY_0000 = 98;
	public static final int ENEMY_0001 = 99;
	public static final int ENEMY_0010 = 100;
	public static final int ENEMY_0011 = 101;
	public static final int ENEMY_0012 = 102;
	public static final int ENEMY_0100 = 103;
	public static final int ENEMY_0101 = 104;
	public static final int ENEMY_0110 = 105;
	public static final int ENEMY_0111 = 106;
	public static final int ENEMY_0112 = 107;
	public static final int ENEMY_1000 = 108;
	public static final int ENEMY_1001 = 109;
	public static final int ENEMY_1010 = 110;
	public static final int ENEMY_1011 = 111;
	public static final int ENEMY_1012 = 112;
	public static final int ENEMY_1100 = 113;
	public static final int ENEMY_1101 = 114;
	public static final int ENEMY_1110 = 115;
	public static final int ENEMY_1111 = 116;
	public static final int ENEMY_1112 = 117;
	public static final int ENEMY_2000 = 118;
	public static final int ENEMY_2001 = 119;
	public static final int ENEMY_2010 = 120;
	public static final int ENEMY_2011 = 121;
	public static final int ENEMY_2012 = 122;
	public static final int ENEMY_2100 = 123;
	public static final int ENEMY_2101 = 124;
	public static final int ENEMY_2110 = 125;
	public static final int ENEMY_2111 = 126;
	public static final int ENEMY_2112 = 127;
	public static final int ENEMY_3000 = 128;
	public static final int ENEMY_3001 = 129;
	public static final int ENEMY_3010 = 130;
	public static final int ENEMY_3011 = 131;
	public static final int ENEMY_3012 = 132;
	public static final int ENEMY_3100 = 133;
	public static final int ENEMY_3101 = 134;
	public static final int ENEMY_3110 = 135;
	public static final int ENEMY_3111 = 136;
	public static final int ENEMY_3112 = 137;

	/**
	 * Indices 138 to 156 hold projectile, special-effect and hit images. Pairs ending in _R and _L
	 * are adjacent, with R first. In getImage, the _L slot loads the resource ending in "b" (shot
	 * and shell are exceptions).
	 */
	public static final int PLAYER_SHOT_R = 138;
	public static final int PLAYER_SHOT_L = 139;
	public static final int PLAYER_SHELL_R = 140;
	public static final int PLAYER_SHELL_L = 141;
	public static final int PLAYER_SHELL_B_R = 142;
	public static final int PLAYER_SHELL_B_L = 143;
	public static final int PLAYER_SP_A_R = 144;
	public static final int PLAYER_SP_A_L = 145;
	public static final int PLAYER_SP_B = 146;
	public static final int PLAYER_SP_C = 147;
	public static final int PLAYER_SP_D_R = 148;
	public static final int PLAYER_SP_D_L = 149;
	public static final int PLAYER_SP_E_R = 150;
	public static final int PLAYER_SP_E_L = 151;
	public static final int ENEMY_SHOT_R = 152;
	public static final int ENEMY_SHOT_L = 153;
	public static final int ENEMY_SHELL_R = 154;
	public static final int ENEMY_SHELL_L = 155;
	public static final int HIT = 156;
	
	/**
	 * The item images at 157 to 163 and the icon images at 164 to 171 list their kinds in the same
	 * order. So ICON_x equals ITEM_x + 6 for glove, gun, pipe, drink, berger and bazooka; for
	 * example 158 + 6 = 164 = ICON_GLOVE. ITEM_BOX_WOOD and ICON_PO/ICON_SP have no such partner.
	 */
	public static final int ITEM_BOX_WOOD = 157;
	public static final int ITEM_GLOVE = 158;
	public static final int ITEM_GUN = 159;
	public static final int ITEM_PIPE = 160;
	public static final int ITEM_DRINK = 161;
	public static final int ITEM_BERGER = 162;
	public static final int ITEM_BAZOOKA = 163;
	public static final int ICON_GLOVE = 164;
	public static final int ICON_GUN = 165;
	public static final int ICON_PIPE = 166;
	public static final int ICON_DRINK = 167;
	public static final int ICON_BERGER = 168;
	public static final int ICON_BAZOOKA = 169;
	public static final int ICON_PO = 170;
	public static final int ICON_SP = 171;
	
	/**
	 * Most button slots come as an off/on pair with the "_ON" image one index above, for example
	 * BUTTON_AT 175 and BUTTON_AT_ON 176. BUTTON_DRI and BUTTON_DRR are single images with no on
	 * state.
	 */
	public static final int SHOP = 172;
	public static final int BUTTON_SP = 173;
	public static final int BUTTON_SP_ON = 174;
	public static final int BUTTON_AT = 175;
	public static final int BUTTON_AT_ON = 176;
	public static final int BUTTON_DRI = 177;
	public static final int BUTTON_DRR = 178;
	public static final int BUTTON_BACK = 179;
	public static final int BUTTON_BACK_ON = 180;
	public static final int BUTTON_CHECK = 181;
	public static final int BUTTON_CHECK_ON = 182;
	public static final int BUTTON_EXIT = 183;
	public static final int BUTTON_EXIT_ON = 184;
	public static final int EXPLOSION = 185;


	
	/**
	 * MAX is the array length and must be one more than the highest index (EXPLOSION, 185). Adding
	 * an image at 186 without raising MAX makes getImage throw ArrayIndexOutOfBoundsException.
	 */
	public static final int MAX = 186;

	
	public void setImage() {
	}
	
    /**
     * The Context is passed to View, and getImage later relies on it through getResources(). The
     * view is built only to reach the app's resources.
     */
    public ImageRegister(Context context) {
        super(context);
    }
    
    /**
     * getImage builds a new array on every call and loads every resource again. Callers should
     * therefore call it once and keep the result, not call it per frame. Any slot that no line
     * fills stays null.
     */
    public Drawable[] getImage(){
    	// getResources() resolves through the Context given to the constructor. The R.drawable ids
    	// below must exist in that context's package, or getDrawable throws
    	// Resources.NotFoundException.
    	Resources r = getResources();
    	// The array is sized by MAX, so every constant in 0..MAX-1 is a valid index. A new Java
    	// array starts with all elements null until the lines below fill them.
    	Drawable drawable[] = new Drawable[MAX];
    	
    	
    	// The order of these assignments does not matter, because each one writes only its own
    	// slot. Each slot is found by constant, not by position in this method.
    	drawable[BG_STAGE] = r.getDrawable(R.drawable.bg_result);		
    	drawable[GAUGE] = r.getDrawable(R.drawable.gauge);							
    	drawable[METER] = r.getDrawable(R.drawable.meter);							
    	drawable[METER_BACK] = r.getDrawable(R.drawable.meter_back);
    	drawable[LOGO_LEVEL] = r.getDrawable(R.drawable.logo_level);
    	drawable[LOGO_LEVELUP] = r.getDrawable(R.drawable.logo_levelup);
    	// The ten digit logos fill indices 6 to 15 in ascending order, matching the contiguous
    	// LOGO constants.
    	drawable[LOGO_0] = r.getDrawable(R.drawable.logo_0);
    	drawable[LOGO_1] = r.getDrawable(R.drawable.logo_1);
    	drawable[LOGO_2] = r.getDrawable(R.drawable.logo_2);
    	drawable[LOGO_3] = r.getDrawable(R.drawable.logo_3);
    	drawable[LOGO_4] = r.getDrawable(R.drawable.logo_4);
    	drawable[LOGO_5] = r.getDrawable(R.drawable.logo_5);
    	drawable[LOGO_6] = r.getDrawable(R.drawable.logo_6);
    	drawable[LOGO_7] = r.getDrawable(R.drawable.logo_7);
    	drawable[LOGO_8] = r.getDrawable(R.drawable.logo_8);
    	drawable[LOGO_9] = r.getDrawable(R.drawable.logo_9);
    	
    	// The LEVEL block fills 16 to 25 in the same digit order, so LEVEL_0 + d finds digit d.
    	drawable[LEVEL_0] = r.getDrawable(R.drawable.level_0);
    	drawable[LEVEL_1] = r.getDrawable(R.drawable.level_1);
    	drawable[LEVEL_2] = r.getDrawable(R.drawable.level_2);
    	drawable[LEVEL_3] = r.getDrawable(R.drawable.level_3);
    	drawable[LEVEL_4] = r.getDrawable(R.drawable.level_4);
    	drawable[LEVEL_5] = r.getDrawable(R.drawable.level_5);
    	drawable[LEVEL_6] = r.getDrawable(R.drawable.level_6);
    	drawable[LEVEL_7] = r.getDrawable(R.drawable.level_7);
    	drawable[LEVEL_8] = r.getDrawable(R.drawable.level_8);
    	drawable[LEVEL_9] = r.getDrawable(R.drawable.level_9);
    	
    	// フィルター
    	drawable[FILTER_BLACK] = r.getDrawable(R.drawable.black_filter);
    	// FILTER_WHITE is filled from the white_panel resource, while FILTER_BLACK uses
    	// black_filter.
    	drawable[FILTER_WHITE] = r.getDrawable(R.drawable.white_panel);		
    	
    	
    	
    	
    	// main
    	drawable[PLAYER_0000] = r.getDrawable(R.drawable.maina_01);		
    	// Each player group below repeats one pattern of 14 slots. Five numbered frames or aliases
    	// come first, then two "sp" frames, then the same seven again from the "b" resources.
    	drawable[PLAYER_0001] = r.getDrawable(R.drawable.maina_02);		
    	drawable[PLAYER_0010] = r.getDrawable(R.drawable.maina_03);		
    	drawable[PLAYER_0011] = r.getDrawable(R.drawable.maina_04);		
    	drawable[PLAYER_0012] = r.getDrawable(R.drawable.maina_05);		
    	drawable[PLAYER_0020] = r.getDrawable(R.drawable.mainasp_01);	
    	drawable[PLAYER_0021] = r.getDrawable(R.drawable.mainasp_02);	
    	drawable[PLAYER_0100] = r.getDrawable(R.drawable.maina_01b);	
    	drawable[PLAYER_0101] = r.getDrawable(R.drawable.maina_02b);	
    	drawable[PLAYER_0110] = r.getDrawable(R.drawable.maina_03b);	
    	drawable[PLAYER_0111] = r.getDrawable(R.drawable.maina_04b);	
    	drawable[PLAYER_0112] = r.getDrawable(R.drawable.maina_05b);	
    	drawable[PLAYER_0120] = r.getDrawable(R.drawable.mainasp_01b);	
    	drawable[PLAYER_0121] = r.getDrawable(R.drawable.mainasp_02b);	
    	drawable[PLAYER_1000] = r.getDrawable(R.drawable.mainb_01);		
    	drawable[PLAYER_1001] = r.getDrawable(R.drawable.mainb_02);		
    	drawable[PLAYER_1010] = r.getDrawable(R.drawable.mainb_03);		
    	drawable[PLAYER_1011] = r.getDrawable(R.drawable.mainb_04);		
    	drawable[PLAYER_1012] = r.getDrawable(R.drawable.mainb_05);		
    	drawable[PLAYER_1020] = r.getDrawable(R.drawable.mainbsp_01);	
    	drawable[PLAYER_1021] = r.getDrawable(R.drawable.mainbsp_02);	
    	drawable[PLAYER_1100] = r.getDrawable(R.drawable.mainb_01b);	
    	drawable[PLAYER_1101] = r.getDrawable(R.drawable.mainb_02b);	
    	drawable[PLAYER_1110] = r.getDrawable(R.drawable.mainb_03b);	
    	drawable[PLAYER_1111] = r.getDrawable(R.drawable.mainb_04b);	
    	drawable[PLAYER_1112] = r.getDrawable(R.drawable.mainb_05b);	
    	drawable[PLAYER_1120] = r.getDrawable(R.drawable.mainbsp_01b);	
    	drawable[PLAYER_1121] = r.getDrawable(R.drawable.mainbsp_02b);	
    	drawable[PLAYER_2000] = r.getDrawable(R.drawable.mainc_01);		
    	drawable[PLAYER_2001] = r.getDrawable(R.drawable.mainc_02);		
    	drawable[PLAYER_2010] = r.getDrawable(R.drawable.mainc_03);		
    	drawable[PLAYER_2011] = r.getDrawable(R.drawable.mainc_04);		
    	// PLAYER_2012 loads mainc_04, the same resource as PLAYER_2011 above. Separate getDrawable
    	// calls return separate Drawable objects, so setting bounds on one slot does not move the
    	// other.
    	drawable[PLAYER_2012] = r.getDrawable(R.drawable.mainc_04);		
    	drawable[PLAYER_2020] = r.getDrawable(R.drawable.maincsp_01);	
    	drawable[PLAYER_2021] = r.getDrawable(R.drawable.maincsp_02);	
    	drawable[PLAYER_2100] = r.getDrawable(R.drawable.mainc_01b);	
    	drawable[PLAYER_2101] = r.getDrawable(R.drawable.mainc_02b);	
    	drawable[PLAYER_2110] = r.getDrawable(R.drawable.mainc_03b);	
    	drawable[PLAYER_2111] = r.getDrawable(R.drawable.mainc_04b);	
    	drawable[PLAYER_2112] = r.getDrawable(R.drawable.mainc_04b);	
    	drawable[PLAYER_2120] = r.getDrawable(R.drawable.maincsp_01b);	
    	drawable[PLAYER_2121] = r.getDrawable(R.drawable.maincsp_02b);	
    	drawable[PLAYER_3000] = r.getDrawable(R.drawable.maind_01);		
    	drawable[PLAYER_3001] = r.getDrawable(R.drawable.maind_02);		
    	drawable[PLAYER_3010] = r.getDrawable(R.drawable.maind_03);		
    	drawable[PLAYER_3011] = r.getDrawable(R.drawable.maind_04);		
    	// As in group 2, slots 3011 and 3012 both load maind_04, and below, 3111 and 3112 both
    	// load maind_04b.
    	drawable[PLAYER_3012] = r.getDrawable(R.drawable.maind_04);		
    	drawable[PLAYER_3020] = r.getDrawable(R.drawable.maindsp_01);	
    	drawable[PLAYER_3021] = r.getDrawable(R.drawable.maindsp_02);	
    	drawable[PLAYER_3100] = r.getDrawable(R.drawable.maind_01b);	
    	drawable[PLAYER_3101] = r.getDrawable(R.drawable.maind_02b);	
    	drawable[PLAYER_3110] = r.getDrawable(R.drawable.maind_03b);	
    	drawable[PLAYER_3111] = r.getDrawable(R.drawable.maind_04b);	
    	drawable[PLAYER_3112] = r.getDrawable(R.drawable.maind_04b);	
    	drawable[PLAYER_3120] = r.getDrawable(R.drawable.maindsp_01b);	
    	drawable[PLAYER_3121] = r.getDrawable(R.drawable.maindsp_02b);	
    	drawable[PLAYER_4000] = r.getDrawable(R.drawable.maine_01);		
    	drawable[PLAYER_4001] = r.getDrawable(R.drawable.maine_02);		
    	// Group 4 has only three numbered resources for five slots. So 4001 and 4010 both load
    	// maine_02, and 4011 and 4012 both load maine_03. The "b" half repeats the same sharing.
    	drawable[PLAYER_4010] = r.getDrawable(R.drawable.maine_02);		
    	drawable[PLAYER_4011] = r.getDrawable(R.drawable.maine_03);		
    	drawable[PLAYER_4012] = r.getDrawable(R.drawable.maine_03);		
    	drawable[PLAYER_4020] = r.getDrawable(R.drawable.mainesp_01);	
    	drawable[PLAYER_4021] = r.getDrawable(R.drawable.mainesp_02);	
    	drawable[PLAYER_4100] = r.getDrawable(R.drawable.maine_01b);	
    	drawable[PLAYER_4101] = r.getDrawable(R.drawable.maine_02b);	
    	drawable[PLAYER_4110] = r.getDrawable(R.drawable.maine_02b);	
    	drawable[PLAYER_4111] = r.getDrawable(R.drawable.maine_03b);	
    	drawable[PLAYER_4112] = r.getDrawable(R.drawable.maine_03b);	
    	drawable[PLAYER_4120] = r.getDrawable(R.drawable.mainesp_01b);	
    	drawable[PLAYER_4121] = r.getDrawable(R.drawable.mainesp_02b);	
    	
    	//tekia
    	drawable[ENEMY_0000] = r.getDrawable(R.drawable.tekia_01);		
    	drawable[ENEMY_0001] = r.getDrawable(R.drawable.tekia_02);		
    	// Enemy groups a to c fill five slots from three frames, with frames 02 and 03 each used
    	// twice. Group d, starting at ENEMY_3000, has four frames and repeats only 04.
    	drawable[ENEMY_0010] = r.getDrawable(R.drawable.tekia_02);		
    	drawable[ENEMY_0011] = r.getDrawable(R.drawable.tekia_03);		
    	drawable[ENEMY_0012] = r.getDrawable(R.drawable.tekia_03);		
    	
    	// The second half of each enemy group, second digit 1, takes the "b" resource for the same
    	// frame as the slot ten indices lower; for example ENEMY_0101 (104) pairs with ENEMY_0001
    	// (99).
    	drawable[ENEMY_0100] = r.getDrawable(R.drawable.tekia_01b);		
    	drawable[ENEMY_0101] = r.getDrawable(R.drawable.tekia_02b);		
    	drawable[ENEMY_0110] = r.getDrawable(R.drawable.tekia_02b);		
    	drawable[ENEMY_0111] = r.getDrawable(R.drawable.tekia_03b);		
    	drawable[ENEMY_0112] = r.getDrawable(R.drawable.tekia_03b);
    	//tekib
    	drawable[ENEMY_1000] = r.getDrawable(R.drawable.tekib_01);		
    	drawable[ENEMY_1001] = r.getDrawable(R.drawable.tekib_02);		
    	drawable[ENEMY_1010] = r.getDrawable(R.drawable.tekib_02);		
    	drawable[ENEMY_1011] = r.getDrawable(R.drawable.tekib_03);		
    	drawable[ENEMY_1012] = r.getDrawable(R.drawable.tekib_03);		
    	
    	drawable[ENEMY_1100] = r.getDrawable(R.drawable.tekib_01b);		
    	drawable[ENEMY_1101] = r.getDrawable(R.drawable.tekib_02b);		
    	drawable[ENEMY_1110] = r.getDrawable(R.drawable.tekib_02b);		
    	drawable[ENEMY_1111] = r.getDrawable(R.drawable.tekib_03b);		
    	drawable[ENEMY_1112] = r.getDrawable(R.drawable.tekib_03b);
    	//tekic
    	drawable[ENEMY_2000] = r.getDrawable(R.drawable.tekic_01);		
    	drawable[ENEMY_2001] = r.getDrawable(R.drawable.tekic_02);		
    	drawable[ENEMY_2010] = r.getDrawable(R.drawable.tekic_02);		
    	drawable[ENEMY_2011] = r.getDrawable(R.drawable.tekic_03);		
    	drawable[ENEMY_2012] = r.getDrawable(R.drawable.tekic_03);		
    	
    	drawable[ENEMY_2100] = r.getDrawable(R.drawable.tekic_01b);		
    	drawable[ENEMY_2101] = r.getDrawable(R.drawable.tekic_02b);		
    	drawable[ENEMY_2110] = r.getDrawable(R.drawable.tekic_02b);		
    	drawable[ENEMY_2111] = r.getDrawable(R.drawable.tekic_03b);		
    	drawable[ENEMY_2112] = r.getDrawable(R.drawable.tekic_03b);
    	//tekid
    	drawable[ENEMY_3000] = r.getDrawable(R.drawable.tekid_01);		
    	drawable[ENEMY_3001] = r.getDrawable(R.drawable.tekid_02);		
    	// The tekid group uses frame 03 at ENEMY_3010, where the other enemy groups repeat frame
    	// 02. Its 04 frame fills the last two slots.
    	drawable[ENEMY_3010] = r.getDrawable(R.drawable.tekid_03);		
    	drawable[ENEMY_3011] = r.getDrawable(R.drawable.tekid_04);		
    	drawable[ENEMY_3012] = r.getDrawable(R.drawable.tekid_04);		
    	
    	drawable[ENEMY_3100] = r.getDrawable(R.drawable.tekid_01b);		
    	drawable[ENEMY_3101] = r.getDrawable(R.drawable.tekid_02b);		
    	drawable[ENEMY_3110] = r.getDrawable(R.drawable.tekid_03b);		
    	drawable[ENEMY_3111] = r.getDrawable(R.drawable.tekid_04b);		
    	drawable[ENEMY_3112] = r.getDrawable(R.drawable.tekid_04b);		
    	
    	
    	// The player shot pair uses the shotr and shotl resources, and the enemy shot pair below
    	// uses shotrb and shotlb.
    	drawable[PLAYER_SHOT_R] = r.getDrawable(R.drawable.shotr);		
    	drawable[PLAYER_SHOT_L] = r.getDrawable(R.drawable.shotl);		
    	// PLAYER_SHELL_R and PLAYER_SHELL_L load shell and shell_b. ENEMY_SHELL_R and
    	// ENEMY_SHELL_L below load the same two resources, each into its own slot.
    	drawable[PLAYER_SHELL_R] = r.getDrawable(R.drawable.shell);		
    	drawable[PLAYER_SHELL_L] = r.getDrawable(R.drawable.shell_b);
    	drawable[PLAYER_SHELL_B_R] = r.getDrawable(R.drawable.bullet);
    	drawable[PLAYER_SHELL_B_L] = r.getDrawable(R.drawable.bullet_b);
    	drawable[PLAYER_SP_A_R] = r.getDrawable(R.drawable.mainasp_effect);
    	drawable[PLAYER_SP_A_L] = r.getDrawable(R.drawable.mainasp_effect_b);
    	// PLAYER_SP_B and PLAYER_SP_C are single slots with no _L partner, so each has only one
    	// resource.
    	drawable[PLAYER_SP_B] = r.getDrawable(R.drawable.mainbsp_effect);
    	drawable[PLAYER_SP_C] = r.getDrawable(R.drawable.maincsp_effect);
    	drawable[PLAYER_SP_D_R] = r.getDrawable(R.drawable.maindsp_effect);
    	drawable[PLAYER_SP_D_L] = r.getDrawable(R.drawable.maindsp_effect_b);
    	drawable[PLAYER_SP_E_R] = r.getDrawable(R.drawable.mainesp_effect);
    	drawable[PLAYER_SP_E_L] = r.getDrawable(R.drawable.mainesp_effect_b);
    	
    	drawable[ENEMY_SHOT_R] = r.getDrawable(R.drawable.shotrb);
    	drawable[ENEMY_SHOT_L] = r.getDrawable(R.drawable.shotlb);
    	drawable[ENEMY_SHELL_R] = r.getDrawable(R.drawable.shell);
    	drawable[ENEMY_SHELL_L] = r.getDrawable(R.drawable.shell_b);
    	
    	drawable[HIT] = r.getDrawable(R.drawable.hit);
    	
    	// アイテム
    	drawable[ITEM_BOX_WOOD]	= r.getDrawable(R.drawable.wood_box);
    	// The glove item and icon load resources named "gloves", while the constants say GLOVE.
    	drawable[ITEM_GLOVE]	= r.getDrawable(R.drawable.item_gloves);
    	drawable[ITEM_GUN]		= r.getDrawable(R.drawable.item_gun);
    	drawable[ITEM_PIPE]		= r.getDrawable(R.drawable.item_pipe);
    	// ITEM_BAZOOKA is assigned before ITEM_DRINK and ITEM_BERGER, unlike the constant order.
    	// This is harmless because each line writes only its own slot.
    	drawable[ITEM_BAZOOKA]	= r.getDrawable(R.drawable.item_bazooka);
    	// The drink and berger slots load the numbered resources item1 and item2. The matching
    	// icons below use icon1 and icon2 in the same order.
    	drawable[ITEM_DRINK]	= r.getDrawable(R.drawable.item1);
    	drawable[ITEM_BERGER]	= r.getDrawable(R.drawable.item2);
    	
    	// The icons follow the same loading order as the items above, again with bazooka ahead of
    	// drink and berger.
    	drawable[ICON_GLOVE]	= r.getDrawable(R.drawable.icon_gloves);
    	drawable[ICON_GUN]		= r.getDrawable(R.drawable.icon_gun);
    	drawable[ICON_PIPE]		= r.getDrawable(R.drawable.icon_pipe);
    	drawable[ICON_BAZOOKA]	= r.getDrawable(R.drawable.icon_bazooka);
    	drawable[ICON_DRINK]	= r.getDrawable(R.drawable.icon1);
    	drawable[ICON_BERGER]	= r.getDrawable(R.drawable.icon2);
    	// ICON_PO loads icon_life and ICON_SP loads icon_special. Neither has a matching ITEM
    	// slot.
    	drawable[ICON_PO]		= r.getDrawable(R.drawable.icon_life);
    	drawable[ICON_SP]		= r.getDrawable(R.drawable.icon_special);
    	

    	// ショップ
    	drawable[SHOP]			  = r.getDrawable(R.drawable.shop);

    	//パッド
    	drawable[BUTTON_SP]			  = r.getDrawable(R.drawable.bt_special);		
    	// Each "_on" image goes into the slot one index above its plain image, matching the
    	// pairing in the constants.
    	drawable[BUTTON_SP_ON]			  = r.getDrawable(R.drawable.bt_special_on);
    	drawable[BUTTON_AT]			  = r.getDrawable(R.drawable.bt_attack);		
    	drawable[BUTTON_AT_ON]			  = r.getDrawable(R.drawable.bt_attack_on);
    	// BUTTON_DRI and BUTTON_DRR load bt_move1 and bt_move2 and have no "_on" partners.
    	drawable[BUTTON_DRI]			  = r.getDrawable(R.drawable.bt_move1);
    	drawable[BUTTON_DRR]			  = r.getDrawable(R.drawable.bt_move2);
    	drawable[BUTTON_BACK]			  = r.getDrawable(R.drawable.bt_back);		
    	drawable[BUTTON_BACK_ON]			  = r.getDrawable(R.drawable.bt_back_on);
		// The check and exit buttons repeat the off/on pairing at 181/182 and 183/184.
		drawable[BUTTON_CHECK]			  = r.getDrawable(R.drawable.bt_check);		
		drawable[BUTTON_CHECK_ON]			  = r.getDrawable(R.drawable.bt_check_on);
		drawable[BUTTON_EXIT]			  = r.getDrawable(R.drawable.bt_exit);		
		drawable[BUTTON_EXIT_ON]			  = r.getDrawable(R.drawable.bt_exit_on);
		// EXPLOSION is the highest index, 185, and fills the array's last slot, MAX - 1.
		drawable[EXPLOSION]			  = r.getDrawable(R.drawable.explosion);


    	
    	// The caller receives the array itself, with no copy kept here. Changes the caller makes
    	// to any Drawable in it therefore persist in that caller's array.
    	return drawable;
    }
}
