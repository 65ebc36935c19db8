/*
 * A shop screen drawn over another game object, listing priced items in ten rows. Touches on the
 * item rows toggle selections in button_on_flg, and draw() reads those flags each frame to
 * highlight rows and show the running price total. The check button opens a confirm dialog only
 * when the stored money covers the total. Pressing its OK button sets check_flg, and the next
 * update() call then deducts the price from SharedPreferences, applies the items to the player and
 * clears every selection.
 */
package com.games.gameObject2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.beldavan.stage.StageView;

public class Panel02 extends RectangleGameObject {
	
	/**
	 * Rows 00 to 08 stack one below another at full width; check and back split the tenth row,
	 * check on the left half and back on the right.
	 */
	private RectangleGameObject item_button00, item_button01, item_button02, item_button03,
	                            item_button04, item_button05, item_button06, item_button07,
	                            item_button08, check_button00, back_button00;
	
	/**
	 * Icons exist only for the selectable rows 02 to 07, each sharing its row's y.
	 */
	private RectangleGameObject item_icon02, item_icon03, item_icon04, item_icon05, item_icon06, item_icon07;
	
	/**
	 * Set by the dialog's OK button and consumed by exactly one later update() call, which resets
	 * it.
	 */
	private boolean check_flg;
	
	/**
	 * Only indices 1 to 6 are used: index n belongs to item_button(n+1). Indices 1 to 4 are kept
	 * mutually exclusive; 5 and 6 toggle freely.
	 */
	private boolean[] button_on_flg;

    /**
     * Recomputed from the flags in draw(), on the check press and in update(), always with prices
     * 1, 2, 1, 3, 1, 2 for indices 1 to 6.
     */
    private int total;
	
	public Panel02 ( GameObject view ) {
		// The panel takes the view's position at 95% of its width and height.
		super ( view.getx(), view.gety(), view.getw() * 0.95f, view.geth() * 0.95f );
		
		setImageId ( ImageRegister.FILTER_BLACK );
		
		// ボタンの配置の都合上
		float item_button_h = geth() / 10f;
		
		//アイテムアイコンの配置の都合上
		float item_icon_wh = geth() / 10f;

		button_on_flg = new boolean[10];

		for ( int i = 0; i < button_on_flg.length; i++ ) {
			button_on_flg[i] = false;
		}

		item_button00 = new RectangleGameObject (
				getx(),
				getImagey() + item_button_h / 2f,
				getw(),
				item_button_h
				);

		item_button01 = new RectangleGameObject (
				getx(),
				item_button00.gety() + item_button_h,
				getw(),
				item_button_h
				);

		item_button02 = new RectangleGameObject (
				getx(),
				item_button01.gety() + item_button_h,
				getw(),
				item_button_h
				);

		item_button03 = new RectangleGameObject (
				getx(),
				item_button02.gety() + item_button_h,
				getw(),
				item_button_h
				);

		item_button04 = new RectangleGameObject (
				getx(),
				item_button03.gety() + item_button_h,
				getw(),
				item_button_h
				);

		item_button05 = new RectangleGameObject (
				getx(),
				item_button04.gety() + item_button_h,
				getw(),
				item_button_h
				);
		
		item_button06 = new RectangleGameObject (
				getx(),
				item_button05.gety() + item_button_h,
				getw(),
				item_button_h
				);
		
		item_button07 = new RectangleGameObject (
				getx(),
				item_button06.gety() + item_button_h,
				getw(),
				item_button_h
				);
		
		item_button08 = new RectangleGameObject (
				getx(),
				item_button07.gety() + item_button_h,
				getw(),
				item_button_h
				);
		
		// Offsetting x by a quarter width and halving the width puts the two buttons side by side
		// within the panel's width.
		check_button00 = new RectangleGameObject (
				getx() - getw() / 4f,
				item_button08.gety() + item_button_h,
				getw() / 2f,
				item_button_h
				);
		
		back_button00 = new RectangleGameObject (
				getx() + getw() / 4f,
				item_button08.gety() + item_button_h,
				getw() / 2f,
				item_button_h
				);
		
		// Item rows start black; draw() later repaints rows 02 to 07 white or black from the flags
		// every frame.
		item_button00.setImageId ( ImageRegister.FILTER_BLACK );
		item_button01.setImageId ( ImageRegister.FILTER_BLACK );
		item_button02.setImageId ( ImageRegister.FILTER_BLACK );
		item_button03.setImageId ( ImageRegister.FILTER_BLACK );
		item_button04.setImageId ( ImageRegister.FILTER_BLACK );
		item_button05.setImageId ( ImageRegister.FILTER_BLACK );
		item_button06.setImageId ( ImageRegister.FILTER_BLACK );
		item_button07.setImageId ( ImageRegister.FILTER_BLACK );
		item_button08.setImageId ( ImageRegister.FILTER_BLACK );
		check_button00.setImageId ( ImageRegister.BUTTON_CHECK );
		back_button00.setImageId ( ImageRegister.BUTTON_EXIT );

		// Icons sit one icon size in from the panel's left image edge at 90% of the row height.
		item_icon02 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button02.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);

		item_icon03 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button03.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);

		item_icon04 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button04.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);

		item_icon05 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button05.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);
		
		item_icon06 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button06.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);
		
		item_icon07 = new RectangleGameObject (
				getImagex() + item_icon_wh,
				item_button07.gety(),
				item_icon_wh * 0.9f,
				item_icon_wh * 0.9f
				);
		
		item_icon02.setImageId ( ImageRegister.ICON_GLOVE );
		item_icon03.setImageId ( ImageRegister.ICON_GUN );
		item_icon04.setImageId ( ImageRegister.ICON_PIPE );
		item_icon05.setImageId ( ImageRegister.ICON_BAZOOKA );
		item_icon06.setImageId ( ImageRegister.ICON_DRINK );
		item_icon07.setImageId ( ImageRegister.ICON_BERGER );
		
		check_flg = false;

        total = 0;
		
	}
	
	public void eventAction ( MotionEvent me, int[] scene_flg, Player player, Context context ) {
		// Events outside the panel are dropped entirely, so an ACTION_UP outside it never reaches
		// hitUpAction and pressed images stay until a later release inside.
		if ( isHit ( me.getX (), me.getY () ) ) {
			
			switch ( me.getAction () ) {
			
			case MotionEvent.ACTION_DOWN:
				// Selection and purchase logic run on press; release only restores button images.
				hitDownAction ( me, scene_flg, player, context );
				break;
				
			case MotionEvent.ACTION_UP:
				hitUpAction ( me, scene_flg );
				break;
				
			case MotionEvent.ACTION_CANCEL:
				break;
				
			case MotionEvent.ACTION_MOVE:
				break;
				
			}
			
		}
	}
	
	public void reset () {
		
	}
	
	public void hitDownAction ( MotionEvent me, int[] scene_flg, Player player, Context context ) {
		
		// The else-if chain means the first row that contains the point wins.
		if ( item_button00.isHit ( me.getX (), me.getY () ) ) {
			
			// Rows 00, 01 and 08 hold text only; they just flash white while pressed.
			item_button00.setImageId ( ImageRegister.FILTER_WHITE );
			
		} else if ( item_button01.isHit ( me.getX (), me.getY () ) ) {

			item_button01.setImageId ( ImageRegister.FILTER_WHITE );
			
		} else if ( item_button02.isHit ( me.getX (), me.getY () ) ) {

			// Tapping a selected weapon row deselects it; selecting one clears the other three, so
			// at most one of indices 1 to 4 is ever true.
			if ( button_on_flg[1] ) {
				button_on_flg[1] = false;
			} else {
				button_on_flg[1] = true;

				button_on_flg[2] =
				button_on_flg[3] = 
				button_on_flg[4] = false;
			}
			
		} else if ( item_button03.isHit ( me.getX (), me.getY () ) ) {

			if ( button_on_flg[2] ) {
				button_on_flg[2] = false;
			} else {
				button_on_flg[2] = true;

				button_on_flg[1] =
				button_on_flg[3] = 
				button_on_flg[4] = false;
			}
			
		} else if ( item_button04.isHit ( me.getX (), me.getY () ) ) {

			if ( button_on_flg[3] ) {
				button_on_flg[3] = false;
			} else {
				button_on_flg[3] = true;

				button_on_flg[1] =
				button_on_flg[2] = 
				button_on_flg[4] = false;
			}
			
		} else if ( item_button05.isHit ( me.getX (), me.getY () ) ) {

			if ( button_on_flg[4] ) {
				button_on_flg[4] = false;
			} else {
				button_on_flg[4] = true;

				button_on_flg[1] =
				button_on_flg[2] = 
				button_on_flg[3] = false;
			}
			
		} else if ( item_button06.isHit ( me.getX (), me.getY () ) ) {

			// Rows 06 and 07 toggle independently of each other and of the weapons.
			if ( button_on_flg[5] ) {
				button_on_flg[5] = false;
			} else {
				button_on_flg[5] = true;
			}
			
		} else if ( item_button07.isHit ( me.getX (), me.getY () ) ) {

			if ( button_on_flg[6] ){
				button_on_flg[6] = false;
			} else {
				button_on_flg[6] = true;
			}
			
		} else if ( item_button08.isHit ( me.getX (), me.getY () ) ) {

			item_button08.setImageId ( ImageRegister.FILTER_WHITE );
			
		} else if ( check_button00.isHit ( me.getX (), me.getY () ) ) {

			check_button00.setImageId ( ImageRegister.BUTTON_CHECK_ON );
			
			// With flags 2 and 6 set, total becomes 2 + 2 = 4.
			total = 0;
			
			if ( button_on_flg[1] ) {
				total += 1;
			}
			if ( button_on_flg[2] ) {
				total += 2;
			}
			if ( button_on_flg[3] ) {
				total += 1;
			}
			if ( button_on_flg[4] ) {
				total += 3;
			}
			if ( button_on_flg[5] ) {
				total += 1;
			}
			if ( button_on_flg[6] ) {
				total += 2;
			}

			SharedPreferences preference =
					context.getSharedPreferences (
							"preference",
							Context.MODE_PRIVATE
							);

			// A player with no stored value is treated as having 10.
			int user_money =
					preference.getInt (
							StageView.PLAYER_MONEY,
							10 );

			// When money is short nothing happens; when enough, no money moves here either, since
			// the purchase waits for the dialog's OK and the next update().
			if ( user_money >= total ) {
				openAlertDialog ( context );
			}
			
		} else if ( back_button00.isHit ( me.getX (), me.getY () ) ) {
			
			back_button00.setImageId ( ImageRegister.BUTTON_EXIT_ON );
			// scene_flg is written through its first element so the caller sees the scene change.
			scene_flg[0] = StageView.INIT;
			
		}
		
	}
	
	public void hitUpAction ( MotionEvent me, int[] scene_flg ) {
		
		// Rows 02 to 07 are left alone because draw() sets their images from the flags.
		item_button00.setImageId ( ImageRegister.FILTER_BLACK );
		item_button01.setImageId ( ImageRegister.FILTER_BLACK );
		item_button08.setImageId ( ImageRegister.FILTER_BLACK );
		check_button00.setImageId ( ImageRegister.BUTTON_CHECK );
		back_button00.setImageId ( ImageRegister.BUTTON_EXIT );
	}
	
	public void hitMoveAction ( MotionEvent me, int[] scene_flg ) {
		
	}
	
	public void hitCancelAction ( MotionEvent me, int[] scene_flg ) {
		
	}
	
	public void draw ( Graphics g, Context context ) {
		
		// The panel background is drawn first so rows and text appear over it.
		super.draw ( g );
		
		// Recomputed every frame so the displayed total follows taps immediately.
		total = 0;

		if ( button_on_flg[1] ) {
			total++;
			item_button02.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button02.setImageId ( ImageRegister.FILTER_BLACK );
		}
		
		if ( button_on_flg[2] ) {
			total += 2;
			item_button03.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button03.setImageId ( ImageRegister.FILTER_BLACK );
		}
		
		if ( button_on_flg[3] ) {
			total++;
			item_button04.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button04.setImageId ( ImageRegister.FILTER_BLACK );
		}
		
		if ( button_on_flg[4] ) {
			total += 3;
			item_button05.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button05.setImageId ( ImageRegister.FILTER_BLACK );
		}
		
		if ( button_on_flg[5] ) {
			total++;
			item_button06.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button06.setImageId ( ImageRegister.FILTER_BLACK );
		}

		if ( button_on_flg[6] ) {
			total += 2;
			item_button07.setImageId ( ImageRegister.FILTER_WHITE );
		} else {
			item_button07.setImageId ( ImageRegister.FILTER_BLACK );
		}
		
		
		item_button00.draw ( g );
		item_button01.draw ( g );
		item_button02.draw ( g );
		item_button03.draw ( g );
		item_button04.draw ( g );
		item_button05.draw ( g );
		item_button06.draw ( g );
		item_button07.draw ( g );
		item_button08.draw ( g );
		check_button00.draw ( g );
		back_button00.draw ( g );
		item_icon02.draw ( g );
		item_icon03.draw ( g );
		item_icon04.draw ( g );
		item_icon05.draw ( g );
		item_icon06.draw ( g );
		item_icon07.draw ( g );

		SharedPreferences preference =
				context.getSharedPreferences (
						"preference",
						Context.MODE_PRIVATE
						);

		int user_money =
				preference.getInt (
						StageView.PLAYER_MONEY,
						10 );

		Paint p = new Paint ();
		Canvas c = g.canvas;
		p.setColor ( Color.argb ( 255, 255, 255, 0 ) );
		p.setTextSize ( item_button01.geth () * 0.5f );
		
		// Labels start at a row's left image edge and values at its getx(); the baseline is
		// getImageh() minus a third of the row height.
		c.drawText (
				"Credit:",
				item_button01.getImagex () + 1f,
				item_button01.getImageh () - item_button01.geth() / 3f,
				p
				);
		
		// The credit shown is read from preferences every frame, so it reflects a deduction as
		// soon as update() commits it.
		c.drawText (
				user_money + " point",
				item_button01.getx () + 1f,
				item_button01.getImageh () - item_button01.geth() / 3f,
				p
				);
		p.setColor ( Color.argb ( 255, 255, 255, 255 ) );
		
		// The separators span the item rows: one at the top of row 02 and one at row 07's
		// getImageh(), using getImagew() as the end x.
		c.drawLine (
				item_button02.getImagex(),
				item_button02.getImagey(),
				item_button02.getImagew(),
				item_button02.getImagey(),
				p
				);
		
		// Each price uses the previous row's getx() for x, which equals this row's since every row
		// shares the panel's getx(); the y comes from its own row.
		c.drawText (
				"1 point",
				item_button01.getx () + 1f,
				item_button02.getImageh () - item_button02.geth() / 3f,
				p
				);
		
		c.drawText (
				"2 point",
				item_button02.getx () + 1f,
				item_button03.getImageh () - item_button03.geth() / 3f,
				p
				);
		
		c.drawText (
				"1 point",
				item_button03.getx () + 1f,
				item_button04.getImageh () - item_button04.geth() / 3f,
				p
				);
		
		c.drawText (
				"3 point",
				item_button04.getx () + 1f,
				item_button05.getImageh () - item_button05.geth() / 3f,
				p
				);
		
		c.drawText (
				"1 point",
				item_button05.getx () + 1f,
				item_button06.getImageh () - item_button06.geth() / 3f,
				p
				);
		
		c.drawText (
				"2 point",
				item_button06.getx () + 1f,
				item_button07.getImageh () - item_button07.geth() / 3f,
				p
				);
		
		c.drawLine (
				item_button07.getImagex(),
				item_button07.getImageh(),
				item_button07.getImagew(),
				item_button07.getImageh(),
				p
				);

		// The total line uses progressively larger text than the rows above it.
		p.setTextSize ( item_button01.geth() * 0.55f );
		
		c.drawText (
				"Total price:",
				item_button08.getImagex () + 1f,
				item_button08.getImageh() - item_button08.geth() / 3f,
				p
				);

		p.setTextSize ( item_button01.geth() * 0.6f );

		c.drawText (
				"  " + total + " point",
				item_button08.getx () + 1f,
				item_button08.getImageh() - item_button08.geth() / 3f,
				p
				);
		
	}
	
	public void update ( Player player, Context context ) {

		// Total is recomputed here rather than taken from draw(), so the charged amount matches
		// the flags at purchase time.
		if ( check_flg ) {
			
			total = 0;

			if ( button_on_flg[1] ) {
				total += 1;
			}
			if ( button_on_flg[2] ) {
				total += 2;
			}
			if ( button_on_flg[3] ) {
				total += 1;
			}
			if ( button_on_flg[4] ) {
				total += 3;
			}
			if ( button_on_flg[5] ) {
				total += 1;
			}
			if ( button_on_flg[6] ) {
				total += 2;
			}

			SharedPreferences preference =
					context.getSharedPreferences (
							"preference",
							Context.MODE_PRIVATE
							);

			int user_money =
					preference.getInt (
							StageView.PLAYER_MONEY,
							10 );

			SharedPreferences.Editor editor = preference.edit ();
			// No affordability test happens here; it was done only when the dialog was opened.
			editor.putInt (
					StageView.PLAYER_MONEY,
					user_money - total
					);
			// commit() writes synchronously, so the new balance is in place before the next draw()
			// reads it.
			editor.commit ();
			
			// Because weapon flags are exclusive, at most one of these four assignments runs.
			if ( button_on_flg[1] ) {
				player.arms = Player.GLOVE;
			}
			
			if ( button_on_flg[2] ) {
				player.arms = Player.GUN;
			}
			
			if ( button_on_flg[3] ) {
				player.arms = Player.STICK;
			}
			
			if ( button_on_flg[4] ) {
				player.arms = Player.BAZOOKA;
			}
			
			if ( button_on_flg[5] ) {
				// Healing stacks when both are chosen: with max 100 and point 40, setLife receives
				// 65 and then 115; any capping is up to setLife.
				player.setLife ( player.life.getPoint () + player.life.getMaxPoint () / 4f );
			}
			
			if ( button_on_flg[6] ) {
				player.setLife ( player.life.getPoint () + player.life.getMaxPoint () / 2f );
			}
			
			// Clearing the flags makes the next draw() show every row black and a total of 0.
			for ( int i = 0; i < button_on_flg.length; i++ ) {
				button_on_flg[i] = false;
			}

		}
		
		// Reset on every call so one OK produces exactly one purchase.
		check_flg = false;
		
	}

	/**
	 * Builds and shows the confirm dialog; only OK has an effect, while Cancel or dismissing it
	 * leaves the selections and money untouched.
	 */
	private void openAlertDialog ( Context context ) {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder ( context );

		alertDialogBuilder.setTitle ( "Check         " );
		
		alertDialogBuilder.setPositiveButton (
				" Ok ",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick ( DialogInterface dialog, int which ) {
						// This only raises the flag; the purchase itself happens in the next
						// update() call.
						check_flg = true;
					}

				});
		
		alertDialogBuilder.setNegativeButton (
				"Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick ( DialogInterface dialog, int which ) {
						
					}

				});
		
		// A dismissed dialog behaves like Cancel because check_flg stays false.
		alertDialogBuilder.setCancelable ( true );

		AlertDialog alertDialog = alertDialogBuilder.create ();

		alertDialog.show ();

	}
	
}
