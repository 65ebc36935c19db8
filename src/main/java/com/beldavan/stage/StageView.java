/*
 * Runs the game on a SurfaceView. Once the surface exists, a background thread repeatedly updates
 * the world, draws it through Graphics and advances the scene, sleeping 25 ms between passes. Two
 * levels of state steer it. scene moves from GAME_SP to RECORD when the player dies, then to END,
 * which finishes the activity. Meanwhile scene_flg[0] is INIT during play, SHOP after touching a
 * shop, and OVER after death. At RECORD the final points, divided by 10, are merged into a stored
 * score list and into best and daily records.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.games.gameObject2.Background;
import com.games.gameObject2.Enemy01;
import com.games.gameObject2.Enemys;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.Panel02;
import com.games.gameObject2.Player;
import com.games.gameObject2.PlayerBullet01;
import com.games.gameObject2.PolygonGameObject;
import com.games.gameObject2.Shop01;
import com.games.stickfight.db.DatabaseOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class StageView extends SurfaceView implements SurfaceHolder.Callback ,Runnable{
	
	private SurfaceHolder holder;
	private volatile Thread thread;
	private Graphics g;
	
	private Background bg;
	private Player player;
	private Panel02 panel02;
	private ImageButton01 button02;
	
	private LevelManager level;
	private Point point;
	private Enemys enemys;
	private Iterator it,it2;
	private boolean shop_exit;
	private StageActivity activity;
	protected SQLiteDatabase db;
	private ArrayList<Long> score;
	
	//----------------------- static scene --------------------------
	public static final int GAME = 0;
	public static final int GAME_SP= 1;
	public static final int SHOP = 2;
	public static final int RECORD = 3;
	public static final int END = 4;
	//----------------------- play -----------------------------
	public static final int INIT = 0;
	public static final int PLAY = 1;
	public static final int STATUS = 3;
	public static final int STOP = 4;
	public static final int OVER = 5;
	
	/**
	 * Held in a one-element array so that Panel02.eventAction, which receives the array, can
	 * change the flag in place.
	 */
	public int[] scene_flg;
	private int scene;
	private PolygonGameObject main_frame;	
	private float adh ;
	private int point_x = 440;
	private int point_y = 33;
	private int point_w = 30;
	private int point_h = 30;
	private long game_count = 0;
	
    public static final String PLAYER_MONEY = "com.beldavan.stageview.player_maney";

	public StageView(Context context, SurfaceView sv) {
		super(context);
		holder = sv.getHolder();
		// Registering here means surfaceCreated and surfaceDestroyed start and stop the game
		// thread.
		holder.addCallback(this);
		holder.setFixedSize(getWidth(), getHeight());
		setFocusable(true);
		setClickable(true);
		g = new Graphics(holder,context);
		// Opened writable for the view's lifetime; StageActivity.onDestroy closes it.
		this.db = new DatabaseOpenHelper(context).getWritableDatabase();
		activity = ((StageActivity)context);
		init();
	}
	
	public void init() {
		
		scene = GAME_SP;


		scene_flg = new int[1];
		scene_flg[0] = INIT;
		// Both positions and sizes use the width ratio, so the point display keeps a square shape.
		point_x = (int)(440*g.getRatioWidth());
		point_y = (int)(33*g.getRatioWidth());
		point_w = (int) (30* g.getRatioWidth());
		point_h = (int) (30* g.getRatioWidth());
		point = new Point(g,point_x,point_y,point_w,point_h);
		level = new LevelManager(g,activity);
        adh = g.getDispHeight()/10;
		// The play frame leaves out the bottom tenth of the display height. It is centred at half
		// the width and half the remaining height, and spans the full width and the remaining
		// height.
		main_frame = new PolygonGameObject(g.getDispWidth()/2,((g.getDispHeight()-adh)/2),g.getDispWidth(),g.getDispHeight()-adh,0);
		bg = new Background(main_frame);
		shop_exit = true;
		player = new Player(main_frame);
		panel02 = new Panel02(main_frame);
		enemys = new Enemys(main_frame);
		button02 = new ImageButton01(main_frame,((adh*4)/2));
		
		
	}
	
	public void run() {
		// surfaceDestroyed sets thread to null. Because the field is volatile, this loop sees the
		// change and stops after the current pass.
		while(thread != null) {
			try{
				update();
				draw();
				// Exceptions from a pass are swallowed, so one failing frame does not end the
				// loop; game_count still advances.
				scene();
			}catch(Exception e) {
				
			}
			game_count ++;

			try{
				Thread.sleep(25);
			}catch(Exception e) {
				
			}
		}

	}
	
	public void update() {
		// Returns early once scene is RECORD or 4, so the world is frozen while scores are saved
		// and the activity ends.
		if(scene == RECORD || scene == STOP){
			return;
		}
		if(scene_flg[0] == SHOP){		
			panel02.update(player,activity);
		}
		// World updates run only in INIT or OVER; while SHOP is set, only the shop panel updates.
		if(scene_flg[0] == INIT || scene_flg[0] == OVER ){
			player.update(main_frame, bg, button02);
			bg.update(main_frame,player);
			
			// Enemies are frozen while the player performs a special action.
			if(player.action != Player.SPECIAL){
			enemys.update(main_frame,bg,player,level,point);
			}
			
			it = bg.getShop01s().iterator();
			boolean on_shop = false;
			while(it.hasNext()) {
				Shop01 s=((Shop01)it.next());
				if(s.isHit(player)){
					on_shop = true;
					// The shop opens on the first frame of overlap. Only touching no shop at all
					// re-arms shop_exit.
					if(shop_exit == true) {
						shop_exit = false;
						scene_flg[0] = SHOP;
						return;
					}
				}
			}
			if(!on_shop) shop_exit = true;
			it = player.getBullet().iterator();
			while(it.hasNext()) {
				PlayerBullet01 b = (PlayerBullet01)it.next();
				// Each bullet is checked against every enemy, so one bullet can damage several
				// overlapping enemies in the same frame.
				it2 = enemys.getEnemys().iterator();
				boolean hit_flg01 = false;
				while(it2.hasNext()) {	
					Enemy01 e = (Enemy01)it2.next();
					if(b.isHit(e)){
						if(e.action != Enemy01.DEAD) {
							hit_flg01 = true;
							point.addPoint(10);
							// Special shots still deal damage and score points, but they give
							// no charge or knockback and keep flying. Knockback is twice the
							// bullet's power, applied in the player's facing direction.
							if(b.action != PlayerBullet01.SP_NORMAL) {
								player.setCharge(player.getCharge() + 1);
								if(player.direction == 0) e.setx(e.getx()-(b.getPower()*2) );
								else e.setx(e.getx()+(b.getPower()*2));
							}
							// Damage applies to special shots too. For example, a bullet of power
							// 5 hitting an enemy with life 20 leaves it with 15, and with a normal
							// shot pushes it 10 pixels.
							e.setLife(e.getLife() - b.getPower());
							e.act_weight = 3;
						}
					}
				}
				// A normal bullet that hit anything stops, ends its life and switches to HIT,
				// resized to a square from player.getHeightMul(2, 3).
				if(hit_flg01 && b.action != PlayerBullet01.SP_NORMAL) {
					b.action = PlayerBullet01.HIT;
					b.setLife(0);
					b.setSpeed(0, 0, 0, 0);
					b.setxywh(b.getx(), b.gety(), player.getHeightMul(2, 3),player.getHeightMul(2, 3));
				}
			}
			
			it = enemys.getEnemys().iterator();
			while(it.hasNext()) {
				Enemy01 e = (Enemy01)it.next();
				it2 = e.getBullet().iterator();
				while(it2.hasNext()) {
					PlayerBullet01 b = (PlayerBullet01)it2.next();
					// Enemy bullets are tested only against the player. On a hit, the effect is
					// nudged up by a fifth of the bullet's height.
					if(b.isHit(player)){
						b.action = PlayerBullet01.HIT;
						b.setLife(0);
						b.setSpeed(0, 0, 0, 0);
						b.sety(b.gety() - b.geth() / 5.0F);
						player.setLife(player.getLife() - b.getPower());
					}
				}
			}
			
			// Death sets OVER, which scene() turns into RECORD later in the same pass.
			if(player.action == Player.DEAD) scene_flg[0] = OVER;
			
			level.action();
		}
	}	
	
	public void draw() {
		
		g.lock();
		
		try{
			// The white clear is guarded on its own, so a failure there still lets the rest of the
			// frame draw.
			g.drawSquare(0, 0, (int)g.getDispWidth(), (int)g.getDispHeight(),Color.WHITE, true);
		}catch(Exception e){
			
		}
		bg.draw(g);
		if(player.action == Player.SPECIAL){
			player.sp_filter.draw(g);
		}
		enemys.draw(g,player,main_frame);
		button02.draw(g);
		if(scene_flg[0] == SHOP){
			panel02.draw(g,activity);
		}
		
		player.drawSt(g);
		point.drawPoint(point.getPoint());
		level.draw();
		
		g.unlock();
	}
	
	public void scene(){
		switch(scene) {
			case GAME_SP:
				if(scene_flg[0] == OVER) {
					scene = RECORD;
				}
				break;
			case RECORD:
				SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				score = new ArrayList<Long>();
				// Reads score0, score1, and so on until the first missing key (default -1),
				// stopping after at most 100 entries.
				for(int i = 0 ; i < 100 ;i++){
					try{
						if((-1==pref.getLong("score" + i, -1))){
							break;
						}
						long s = pref.getLong("score" + i, -1);
						score.add(s);
					}catch(Exception e){
						
					}	
				}
				// Points are stored divided by 10. For example, stored scores 50 and 30 plus 400
				// points give 40, and after sorting and reversing the list is 50, 40, 30.
				score.add(point.getPoint()/10L);
				Collections.sort(score);
				
				Collections.reverse(score);
				int best = 0;
				try{
					// score0 is read before the list is rewritten, so best is the previous top
					// score, or -1 when none exists.
					best = (int)pref.getLong("score0", -1);
				}catch(Exception e){
					
				}
				editor.putBoolean("best.flag", false);
				
			    final Date date  = new Date();
			    // Whole days since the epoch in UTC; for example, 86,400,000 ms is day 1.
			    final long day = (long)Math.floor(date.getTime() / (1000 * 60 * 60 * 24));
				if(best < (int)(point.getPoint()/10L)){
					//ベストスコア更新
					editor.putInt("daily.record",(int)(point.getPoint()/10L));
					editor.putLong("daily.time", day);
					editor.putBoolean("best.flag",true);
				}
				else {
					//デイリーベストスコア更新
					
					//daily
					long daily = pref.getLong("daily.time",-1);
					editor.putBoolean("daily.flag", false);

					if(daily == -1){
						//最初にデイリースコアを更新
						editor.putBoolean("daily.flag", true);
						editor.putInt("daily.record",(int)(point.getPoint()/10L));
						daily = day;
						editor.putLong("daily.time", daily);
					}else{
						if(daily < day){
							editor.putLong("daily.time", day);
							editor.putInt("daily.record",(int)(point.getPoint()/10L));
							editor.putBoolean("daily.flag", true);
						}
						if(daily == day){
							//その日のベストスコアを比較
							int daily_record = pref.getInt("daily.record", (int)(point.getPoint()/10L));
							if(daily_record < (int)(point.getPoint()/10L)){
								//デイリー更新
								editor.putInt("daily.record",(int)(point.getPoint()/10L));
								editor.putBoolean("daily.flag", true);
							}
						}
					}

				}

				// Every entry, including the new score, is written back under consecutive keys, so
				// the stored list stays in descending order.
				for(int i = 0 ;i < score.size();i++){
					editor.putLong("score" + i, score.get(i));
				}				
				editor.putLong("score.current", point.getPoint()/10L);
				// The same value StageActivity.onDestroy writes when the screen closes without the
				// back key.
				editor.putInt("scene", 3);
				editor.commit();
				scene = END;
				break;
			case END:
				// Finishing leads to StageActivity.onDestroy, which closes the database.
				activity.finish();
				break;
		}
	}

	public boolean touchEvent(MotionEvent event) {
		// Always returns false; the touch is handled only for its side effects.
		boolean touch = false;
		switch(scene) {
			case GAME_SP:
				if(scene_flg[0] == INIT){
					button02.eventAction(event);
				}else if(scene_flg[0] == SHOP){
					panel02.eventAction(event,scene_flg,player,activity);
				}
				break;
			case END:
				break;
		}
		return touch;
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	public void surfaceCreated(SurfaceHolder holder) {
		thread = new Thread(this);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the loop in run without waiting for the thread to end.
		thread = null;
		
	}

}
