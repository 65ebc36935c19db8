/*
 * Places the game surface and a strip below it inside the stage content. It converts fixed
 * reference-pixel rectangles to screen pixels using the activity's width and height ratios. It
 * also creates the StageView that drives the surface. It must be built after the activity has set
 * its content view and computed its ratios.
 */
package com.beldavan.stage;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.beldavan.stickfight.R;

public class StageLayout{
	
	public static final int VIEW_X = 0;
	public static final int VIEW_Y = 0;
	/**
	 * In reference pixels the view spans y 0 to 768 and the strip spans 768 to 853, which leaves
	 * one pixel of the 854 reference height unused.
	 */
	public static final int VIEW_WIDTH = 480;
	public static final int VIEW_HEIGHT = 768;
	
	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 768;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;
	
	public static final int WRAP_CONTENT = -2;
	
	private StageActivity activity;
	private StageView view;	
	private int view_x = VIEW_X;
	private int view_y = VIEW_Y;
	private int view_width = VIEW_WIDTH;
	private int view_height = VIEW_HEIGHT;
	
	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;
	
	public StageLayout(Context context){
		// The context must be a StageActivity; any other context fails this cast.
		activity = ((StageActivity)context);
		
		view_x = (int) (VIEW_X * activity.getRatioWidth());
		view_y = (int) (VIEW_Y * activity.getRatioHeight());
		view_width = (int) (VIEW_WIDTH * activity.getRatioWidth());
		// Each value is scaled and then truncated to an int; with a height ratio of 1.499, 768
		// becomes 1151.
		view_height = (int) (VIEW_HEIGHT * activity.getRatioHeight());
		
		LinearLayout lnearLayout_surfaceView = (LinearLayout)activity.findViewById(R.id.lnearLayout_surfaceView);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(view_width,view_height,view_x,view_y);
		lnearLayout_surfaceView.setLayoutParams(params);
		SurfaceView surfaceView = (SurfaceView)activity.findViewById(R.id.surfaceView);
		// StageView registers itself as this surface's holder callback, so its game thread starts
		// once the surface is created.
		StageView view = new StageView(activity,surfaceView);
		setView(view);
		
		// set adlantis
		adlantis_x = (int) (ADLANTIS_X * activity.getRatioWidth());
		adlantis_y = (int) (ADLANTIS_Y * activity.getRatioHeight());
		adlantis_width = (int) (ADLANTIS_WIDTH * activity.getRatioWidth());
		// With a 1.499 height ratio the strip starts at y 1151 and is 127 tall, ending at 1278.
		// Truncation can therefore leave a pixel or two unused at the bottom of a 1280 display.
		adlantis_height = (int) (ADLANTIS_HEIGHT * activity.getRatioHeight());
		LinearLayout adlantis = (LinearLayout)activity.findViewById(R.id.linearLayout_Adlantis);
		AbsoluteLayout.LayoutParams params2 = new AbsoluteLayout.LayoutParams(adlantis_width,adlantis_height,adlantis_x,adlantis_y);
		adlantis.setLayoutParams(params2);

	}
	
	public void setView(StageView view) {
		this.view = view;
	}
	
	public StageView getView() {
		return view;
	}
}
