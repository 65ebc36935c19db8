/*
 * Runs a full-screen game screen. It measures the display and works out how much larger or smaller
 * it is than a 480 by 854 reference size. It then builds a StageLayout, which reads those ratios
 * back to size its views. Touches are passed on to the layout's StageView. On leaving, the
 * activity closes the view's database and records a "scene" value in the "preference"
 * SharedPreferences: 1 when the back key ended it and 3 otherwise.
 */
package com.beldavan.stage;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.stickfight.R;

public class StageActivity extends Activity {
	
	/**
	 * Reference screen size in pixels; StageLayout's rectangles are expressed for this size and
	 * scaled by the ratios below.
	 */
	public static final float XPERIA_WIDTH = 480;
	public static final float XPERIA_HEIGHT = 854;
	
	private StageLayout layout;
	
	private int disp_width;
	private int disp_height;
	private float ratio_width;
	private float ratio_height;
	/**
	 * Set only by the back key, so that onDestroy leaves the value the key handler wrote
	 * untouched.
	 */
	private boolean back_key;
	
	public void getDisplaySize() {
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}
	
	/**
	 * Refreshes the display size, then divides it by the reference size. For example, a 720x1280
	 * display gives 720/480 = 1.5 and 1280/854 ≈ 1.499. An int getter divided by a float constant
	 * is float division, so the fraction is kept.
	 */
	public void getDisplayRatio(){
		getDisplaySize();
		setRatioWidth(getDispWidth() / XPERIA_WIDTH);
		setRatioHeight(getDispHeight() / XPERIA_HEIGHT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDisplaySize();
        // The ratios must be ready before StageLayout is built, because its constructor reads
        // them. The layout must also come after setContentView, because it looks up its views by
        // id in that content.
        getDisplayRatio();
        setContentView(R.layout.stage);
        layout = new StageLayout(this);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		// The view decides what to do with the touch from its own scene state. Its result is
		// ignored, and the platform default is returned.
		layout.getView().touchEvent(event);
        switch(event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		
        	break;
        	case MotionEvent.ACTION_MOVE:
        		break;
        	case MotionEvent.ACTION_UP:
        		break;
        }
		return super.onTouchEvent(event);
	}
	
	public void onDestroy() {
		super.onDestroy();
		// The database is opened in the StageView constructor and is closed here on every exit
		// path, before any scene value is written.
		layout.getView().db.close();
		// After the back key, the 1 it stored under "scene" stays.
		if(back_key) return;
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("scene", 3);
		editor.commit();

	}
	
	 public boolean dispatchKeyEvent(KeyEvent event){
	        if(event.getAction() == KeyEvent.ACTION_DOWN){
	            switch(event.getKeyCode()){
	            case KeyEvent.KEYCODE_BACK:
	    			SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
	    			SharedPreferences.Editor editor = pref.edit();
	    			// 1 marks a back-key exit. The flag set below makes onDestroy skip its own
	    			// write of 3.
	    			editor.putInt("scene", 1);
	    			editor.commit();
	    			back_key = true;
	                finish();
	                break;
	            default:
	                break;
	            }
	        }
	        
	        return super.dispatchKeyEvent(event);
	    }

	/**
	 * @param disp_width the disp_width to set
	 */
	public void setDispWidth(int disp_width) {
		this.disp_width = disp_width;
	}

	/**
	 * @return the disp_width
	 */
	public int getDispWidth() {
		return disp_width;
	}

	/**
	 * @param disp_height the disp_height to set
	 */
	public void setDispHeight(int disp_height) {
		this.disp_height = disp_height;
	}

	/**
	 * @return the disp_height
	 */
	public int getDispHeight() {
		return disp_height;
	}

	/**
	 * @param ratio_width the ratio_width to set
	 */
	public void setRatioWidth(float ratio_width) {
		this.ratio_width = ratio_width;
	}

	/**
	 * @return the ratio_width
	 */
	public float getRatioWidth() {
		return ratio_width;
	}

	/**
	 * @param ratio_height the ratio_height to set
	 */
	public void setRatioHeight(float ratio_height) {
		this.ratio_height = ratio_height;
	}

	/**
	 * @return the ratio_height
	 */
	public float getRatioHeight() {
		return ratio_height;
	}

	/**
	 * @param layout the layout to set
	 */
	public void setLayout(StageLayout layout) {
		this.layout = layout;
	}

	/**
	 * @return the layout
	 */
	public StageLayout getLayout() {
		return layout;
	}
}
