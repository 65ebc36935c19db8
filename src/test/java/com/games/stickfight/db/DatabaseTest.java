/*
 * Robolectric tests that open the app database on a simulated Android context, check the rows
 * seeded at creation, and drive UserDao through save, load, list and delete. Results are compared
 * as flattened text, so column order and values matter.
 */
package com.games.stickfight.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/**
	 * Flattens a query result: cells joined by commas, each row ended by a semicolon; a null cell
	 * reads "null".
	 */
	private static String rows(SQLiteDatabase db, String sql) {
		StringBuilder sb = new StringBuilder();
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
			}
		}
		// Closed here so the cursor is not reported as leaked.
		c.close();
		return sb.toString();
	}

	@Test
	public void createsTheSeededTables() {
		SQLiteDatabase db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		assertEquals("1,Player,1,0,0,0,null;", rows(db, "select * from tbl_user"));
		assertEquals("101,Drink;102,Berger;201,Gloves;202,Pipe;203,Sword;301,Gun;302,Bazooka;303,Bomb;",
				rows(db, "select _id, item_name from tbl_item order by _id"));
		assertEquals("1,101,3,1;1,102,1,1;1,201,1,30;1,202,1,20;1,301,1,10;",
				rows(db, "select user_id, item_id, u2i_number, u2i_durability from tbl_u2i order by _id"));
		db.close();
	}

	@Test
	public void userDaoSavesLoadsListsAndDeletes() {
		UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
		User u = new User();
		u.setUserName("Ann");
		u.setUserLevel(3);
		User saved = dao.save(u);
		// The seeded Player holds rowid 1, so the first new user gets 2.
		assertEquals(Long.valueOf(2), saved.getRowid());
		assertEquals("Ann(Lv:3)", saved.toString());

		saved.setUserLevel(4);
		// Saving an object that has a rowid updates that row, as the list still holding two users
		// shows.
		dao.save(saved);
		assertEquals("Ann(Lv:4)", dao.load(2L).toString());
		assertEquals("[Player(Lv:1), Ann(Lv:4)]", dao.list().toString());

		// A user without a rowid deletes nothing.
		dao.delete(new User());
		assertEquals(2, dao.list().size());
		dao.delete(saved);
		assertEquals("[Player(Lv:1)]", dao.list().toString());
		// Fails if any cursor the DAO opened was left unclosed.
		assertEquals("no cursor left open", "[]", ShadowCloseGuard.getErrors().toString());
	}
}
