/*
 * Sets up a full-screen window and works out how far the real display's width and height are from
 * StageActivity's reference size, as ratios read back through the two getters. It then loads the
 * title layout and hands it to TitleLayout, and wires START to launch StageActivity. RANKING reads
 * the shared "preference" store fresh on each click, so scores written after the title opened
 * still show.
 */
package com.beldavan.title;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.stage.StageActivity;
import com.beldavan.stickfight.R;

/**
 * Full-screen title screen, the launcher. TitleLayout places its views by the display ratios;
 * START opens the stage and RANKING shows the scores that the stage keeps.
 */
public class TitleActivity extends Activity {

	private float ratio_width;
	private float ratio_height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView adds content, so this order
		// must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display disp = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		// Both ratios are set before setContentView and TitleLayout run, so they are ready when
		// the layout reads them.
		ratio_width = disp.getWidth() / StageActivity.XPERIA_WIDTH;
		ratio_height = disp.getHeight() / StageActivity.XPERIA_HEIGHT;
		setContentView(R.layout.title);
		new TitleLayout(this);

		findViewById(R.id.button_start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(TitleActivity.this, StageActivity.class));
			}
		});
		findViewById(R.id.button_ranking).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showRanking();
			}
		});
	}

	/**
	 * Lists score0, score1, ... as StageView keeps them, highest first.
	 */
	private void showRanking() {
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		StringBuilder sb = new StringBuilder();
		// The loop stops at the first missing index, so score0=30, score1=12 gives two lines, and
		// a missing score1 would hide score2 and later ones.
		for (int i = 0; pref.contains("score" + i); i++) {
			sb.append(i + 1).append(". ").append(pref.getLong("score" + i, 0)).append("\n");
		}
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle("RANKING")
		.setMessage(sb.length() == 0 ? "No score yet" : sb.toString().trim())
		.setPositiveButton("OK", null)
		.show();
	}

	public float getRatioWidth() {
		return ratio_width;
	}

	public float getRatioHeight() {
		return ratio_height;
	}
}
