/*
 * Lays out the title screen for the device's size and handles the player name. The constructor
 * scales base-layout positions by the TitleActivity's width and height ratios and places the
 * title, name row, a three-button group and the ad strip. It loads the saved name from the
 * "preference" SharedPreferences into the edit field and wires Done and focus-change listeners.
 * Done leads to nameless() for empty text or to nameCheck() for a changed name; a confirmed change
 * is committed back under "name".
 */
package com.beldavan.title;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavan.stickfight.R;

public class TitleLayout2 {
	/**
	 * Kept as the -2 flag and never scaled; ratio 1.5 would turn it into -3, no longer a valid
	 * size.
	 */
	public static final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;

	//タイトル
	public static final int TITLE_X = 0;
	/**
	 * These are base-layout units. Each but WRAP_CONTENT is multiplied by its ratio and truncated
	 * to int, so a height ratio of 1.5 puts the title top at 255.
	 */
	public static final int TITLE_Y = 170;
	public static final int TITLE_WIDTH = 480;
	public static final int TITLE_HEIGHT = WRAP_CONTENT;

	//Name設定
	public static final int NAME_X = 0;
	public static final int NAME_Y = 427;
	public static final int NAME_WIDTH = 480;
	public static final int NAME_HEIGHT = WRAP_CONTENT;

	//Adlantis
	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 512;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;


	//ボタングループ
	public static final int BUTTON_GROUP_X = 0;
	public static final int BUTTON_GROUP_Y = 597;
	public static final int BUTTON_GROUP_WIDTH = 480;
	/**
	 * 256 base units fit three stacked 85.4-unit buttons (256.2 before truncation): start, ranking
	 * and more.
	 */
	public static final int BUTTON_GROUP_HEIGHT = 256;

	/**
	 * Displayed only while no name is stored; it is saved only after Done and a Yes in the
	 * confirmation dialog.
	 */
	public static final String DEFAULT_NAME = "Fighter";

	/**
	 * Initializers hold base values; the constructor replaces each with its scaled value and reads
	 * them only there.
	 */
	private int title_x = TITLE_X;
	private int title_y = TITLE_Y;
	private int title_width = TITLE_WIDTH;
	private int title_height = TITLE_HEIGHT;

	private int name_x = NAME_X;
	private int name_y = NAME_Y;
	private int name_width = NAME_WIDTH;
	private int name_height = NAME_HEIGHT;

	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;

	private int buttonGroup_x = BUTTON_GROUP_X;
	private int buttonGroup_y = BUTTON_GROUP_Y;
	private int buttonGroup_width = BUTTON_GROUP_WIDTH;
	private int buttonGroup_height = BUTTON_GROUP_HEIGHT;

	private TitleActivity activity;

	/**
	 * Requires a TitleActivity with its content view set, since every view here is looked up by id
	 * and cast without a null check.
	 */
	public TitleLayout2(Context context)
	{
		activity = (TitleActivity)context;

		// タイトル
		title_x = (int) (activity.getRatioWidth() * TITLE_X); //横軸の始まり
		title_y = (int) (activity.getRatioHeight() * TITLE_Y); //縦軸の始まり
		title_width = (int) (activity.getRatioWidth() * TITLE_WIDTH); //横軸の長さ
		title_height = TITLE_HEIGHT; //縦軸の長さ (WRAP_CONTENT is not scaled)
		LinearLayout title = (LinearLayout) activity.findViewById(R.id.linearLayout_title);
		title.setLayoutParams(new AbsoluteLayout.LayoutParams(title_width, title_height, title_x, title_y));

		// Name設定
		name_x = (int) (activity.getRatioWidth() * NAME_X);
		name_y = (int) (activity.getRatioHeight() * NAME_Y);
		name_width = (int) (activity.getRatioWidth() * NAME_WIDTH);
		name_height = NAME_HEIGHT;
		LinearLayout linearlayoutName =
				(LinearLayout) activity.findViewById(R.id.linearLayout_name);
		linearlayoutName.setLayoutParams(new AbsoluteLayout.LayoutParams(name_width, name_height, name_x, name_y));

		//ボタングループ
		buttonGroup_x = (int) (activity.getRatioWidth() * BUTTON_GROUP_X);
		buttonGroup_y = (int) (activity.getRatioHeight() * BUTTON_GROUP_Y);
		buttonGroup_width = (int) (activity.getRatioWidth() * BUTTON_GROUP_WIDTH);
		// The group height is a real length, so it is scaled: at height ratio 1.5, 256 becomes
		// 384.
		buttonGroup_height = (int) (activity.getRatioHeight() * BUTTON_GROUP_HEIGHT);
		LinearLayout buttonGroup = (LinearLayout) activity.findViewById(R.id.linearLayout_button);
		buttonGroup.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonGroup_width, buttonGroup_height, buttonGroup_x, buttonGroup_y));


		//STARTボタン
		Button button_start = (Button) activity.findViewById(R.id.button_start);
		button_start.setLayoutParams(new LinearLayout.LayoutParams(buttonGroup_width, (int)(activity.getRatioHeight() * 85.4)));


		//RANKINGボタン
		Button button_ranking = (Button) activity.findViewById(R.id.button_ranking);
		button_ranking.setLayoutParams(new LinearLayout.LayoutParams(buttonGroup_width, (int)(activity.getRatioHeight() * 85.4)));

		//MOREボタン
		Button button_more = (Button) activity.findViewById(R.id.button_more);
		// Here the more button spans the full group width like the buttons above it; at ratio 1.5
		// each is (int)128.1 = 128 tall.
		button_more.setLayoutParams(new LinearLayout.LayoutParams(buttonGroup_width, (int)(activity.getRatioHeight() * 85.4)));

		//Nameを編集する部分

		SharedPreferences preference = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
		// The empty default marks a first run with no saved name.
		String name = preference.getString("name", "");//新規の場合は空白

		//名前設定
		EditText edit = (EditText) activity.findViewById(R.id.editText_edit);

		//名前入力あり　
		if(!name.equalsIgnoreCase(""))edit.setText(name);//表示テキストに設定

		// Exactly one of this test and the one above applies.
		if(name.equalsIgnoreCase("")) //名前入力なし
	    {
	    	edit.setText(DEFAULT_NAME);
	    }

		//Doneが押された場合に名前変更を確認する処理
		 edit.setOnEditorActionListener(new  TextView.OnEditorActionListener()
	     {
	        // Returning true consumes Done and skips the framework's default keyboard hiding;
	        // false keeps it.
	        public boolean onEditorAction( TextView v, int actionId,   KeyEvent event )
	        {
	        	boolean decision = false;
	            if (actionId ==   EditorInfo.IME_ACTION_DONE)
	            {
	            	EditText name = (EditText)(activity.findViewById(R.id.editText_edit));
	            	String str = name.getText().toString();//編集中のテキスト

	        		SharedPreferences preference = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	        		String oldName = preference.getString("name", "");//既に登録されている名前

	        		//Doneを押しても変化が無い場合名前変更ダイアログを出さない。
	        		if(str.equalsIgnoreCase(oldName))decision = false;

	        		// Blank input is caught before comparing, so it always reaches nameless().
	        		// Comparisons ignore case: "fighter" against a stored "Fighter" counts as
	        		// unchanged and shows no dialog.
	        		if(str.equalsIgnoreCase("")) //名前入力なし
	        	    {
	        			decision = nameless();
	        	    }
	        		else if(str.equalsIgnoreCase(oldName)) //名前変更なし
	        	    {
	        			decision = false;
	        	    }
	        		else //名前変更あり
	        		{
	        			decision = nameCheck();
	        		}
	            }
	            return decision;
	        }
	    });

		//フォーカスが変わる＝変更が終了したと解釈しキーボードを隠す処理
		final EditText editFocus = (EditText) activity.findViewById(R.id.editText_edit);
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean flag)
		    {
		        // Hides the keyboard only on focus loss; both branches then make the field
		        // focusable again.
		        if (flag == false)
		        {
		            InputMethodManager imm
		            = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		        }

		        //フォーカス可能状態にしておく
                editFocus.setFocusable(true);
                editFocus.setFocusableInTouchMode(true);

		    }
		});



		//ADLANTIS広告再設定
		adlantis_x = (int) (activity.getRatioWidth() * ADLANTIS_X);
		adlantis_y = (int) (activity.getRatioHeight() * ADLANTIS_Y);
		adlantis_width = (int) (activity.getRatioWidth() * ADLANTIS_WIDTH);
		adlantis_height = (int) (activity.getRatioHeight() * ADLANTIS_HEIGHT);
		LinearLayout adlantis = (LinearLayout) activity.findViewById(R.id.linearLayout_Adlantis);
		adlantis.setLayoutParams(new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}


	//名前変更をユーザーにに確認する
	public boolean  nameCheck() {

		// The dialog does not block, so the returned value reflects only whether the texts differ
		// ignoring case, not whether Yes was chosen.
		boolean decision = false;

		//保存されている名前と編集中の名前を取得
		EditText name = (EditText)(activity.findViewById(R.id.editText_edit));
		final String str = name.getText().toString();

		SharedPreferences preference = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
		String savedName = preference.getString("name", "");

		//確認ダイアログ
	     new AlertDialog.Builder(activity)
	     .setIcon(R.drawable.icon)
	     .setTitle("Look!")
	     .setMessage("Change name ?")
	     .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {



	    	//保存作業
	    	  SharedPreferences preference = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	    	  SharedPreferences.Editor editor = preference.edit();
	    	  editor.putString("name",str );//名前保存
	    	  // commit() writes synchronously, so the name is stored before focus is released.
	    	  editor.commit();

	    	//フォーカスを外しフォーカス可能状態にしておく
	    	name.setFocusable(false);
	    	// Dropping focusability clears focus, which triggers the listener that hides the
	    	// keyboard; touch focus is then re-enabled.
	    	name.setFocusableInTouchMode(true);

	      }
	     })
	     .setNegativeButton("No", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {

	    	 //表示を最後に登録されている名前にリセット
	    	 SharedPreferences preference = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	    	 String savedName = preference.getString("name", "");
	    	 // Reverts to the stored name, which is blank if none was ever saved.
	    	 name.setText(savedName);

	    	//フォーカスを外しフォーカス可能状態にしておく
	    	name.setFocusable(false);
	    	name.setFocusableInTouchMode(true);
	      }
	     })
	     .show();


		 if(savedName.equalsIgnoreCase(str))decision = false;
		 if(!savedName.equalsIgnoreCase(str))decision = true;

		return decision;
	}

	//名前無しの場合の処理　とりあえずダイアログ出す
	public boolean nameless()
	{
		// Returns true unconditionally; the button only closes the dialog and leaves the empty
		// text unsaved.
		boolean decision = true;
		new AlertDialog.Builder(activity)
	     .setIcon(R.drawable.icon)
	     .setTitle("Look!")
	     .setMessage("Input name")
	     .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {

	      }
	     }) .show();


		return decision;
	}
}
