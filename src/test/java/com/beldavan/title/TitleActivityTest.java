/*
 * Robolectric tests of the title screen: view placement from the display ratio, the name field's
 * confirm dialogs and the saved name, the intent START sends, and the ranking text. They share the
 * "preference" store with the stage, and Robolectric gives each test an empty store.
 */
package com.beldavan.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beldavan.stage.StageActivity;
import com.beldavan.stickfight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	private SharedPreferences pref;

	@Before
	public void setUp() {
		pref = RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE);
	}

	/**
	 * Each call builds a new activity through create, start and resume, so it reads the store as
	 * it is at that moment.
	 */
	private TitleActivity launch() {
		return Robolectric.buildActivity(TitleActivity.class).setup().get();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/**
	 * The latest dialog may be one shown earlier if this text opened none, which the no-dialog
	 * check relies on.
	 */
	private static AlertDialog done(EditText edit, String text) {
		edit.setText(text);
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling the main looper runs the work the click posted before anything is asserted.
	 */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void opensWithViewsPlacedByTheDisplayRatio() {
		TitleActivity a = launch();
		Display d = a.getWindowManager().getDefaultDisplay();
		AbsoluteLayout.LayoutParams name = (AbsoluteLayout.LayoutParams) a.findViewById(R.id.linearLayout_name).getLayoutParams();
		// y is 427 of the 854 reference height, so a display 854 high puts it at 427.
		assertEquals((int) (d.getHeight() / 854f * 427), name.y);
		assertEquals(d.getWidth(), name.width);
		assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, name.height);
		assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, a.findViewById(R.id.linearLayout_title).getLayoutParams().height);
		LinearLayout.LayoutParams buy = (LinearLayout.LayoutParams) a.findViewById(R.id.button_buy).getLayoutParams();
		assertEquals(d.getWidth() / 2, buy.width);
	}

	@Test
	public void nameFieldShowsAsksAndSaves() {
		EditText edit = launch().findViewById(R.id.editText_edit);
		// With nothing saved, the field shows "Player".
		assertEquals("Player", edit.getText().toString());

		AlertDialog ask = done(edit, "Ann");
		assertEquals("Change name ?", message(ask));
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ann", pref.getString("name", null));

		// Cancelling puts the saved name back in the field and leaves the store alone.
		press(done(edit, "Bob"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Ann", edit.getText().toString());
		assertEquals("Ann", pref.getString("name", null));

		// An empty name brings up "Input name" instead of a confirm, and OK there keeps the saved
		// name.
		AlertDialog nameless = done(edit, "");
		assertEquals("Input name", message(nameless));
		press(nameless, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ann", pref.getString("name", null));

		// assertSame shows that entering the saved name again opens no new dialog.
		assertSame("the saved name asks nothing", nameless, done(edit, "Ann"));

		// A new launch reads the saved name back into the field.
		assertEquals("Ann", ((EditText) launch().findViewById(R.id.editText_edit)).getText().toString());
	}

	@Test
	public void startOpensTheStage() {
		TitleActivity a = launch();
		a.findViewById(R.id.button_start).performClick();
		// The shadow captures the intent instead of starting the stage.
		assertEquals(StageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rankingShowsKeptScoresOrNone() {
		TitleActivity a = launch();
		a.findViewById(R.id.button_ranking).performClick();
		assertEquals("No score yet", message(ShadowAlertDialog.getLatestAlertDialog()));

		// The scores are written after launch and the same activity is clicked again, so the list
		// is read on each click.
		pref.edit().putLong("score0", 30).putLong("score1", 12).commit();
		a.findViewById(R.id.button_ranking).performClick();
		assertEquals("1. 30\n2. 12", message(ShadowAlertDialog.getLatestAlertDialog()));
	}
}
