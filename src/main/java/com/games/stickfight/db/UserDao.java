/*
 * Reads and writes tbl_user through DatabaseOpenHelper, opening the database at the start of each
 * public method and closing it in a finally block. save inserts or updates depending on whether
 * the user has a rowid, then reloads the stored row through load, so the caller gets the row as
 * the database holds it. load and list both turn cursor rows into User objects with getUser.
 */
package com.games.stickfight.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
	private DatabaseOpenHelper helper = null;

	public UserDao(Context context) {
		this.helper = new DatabaseOpenHelper(context);
	}

	public User save(User user){
		SQLiteDatabase db = this.helper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(User.COLUMN_USER_NAME, user.getUserName());
			values.put(User.COLUMN_USER_LEVEL, user.getUserLevel());
			values.put(User.COLUMN_USER_EXPERI, user.getUserExperi());
			values.put(User.COLUMN_USER_INNER_CURRENCY, user.getUserInnerCurrency());
			values.put(User.COLUMN_USER_OUTER_CURRENCY, user.getUserOuterCurrency());
			values.put(User.COLUMN_USER_DEVICE_ID, user.getUserDeviceId());
			Long rowId = user.getRowid();

			// A null rowid means a new user: insert returns the new _id, which load then reads
			// back. An existing rowid updates the row whose _id matches.
			if(rowId == null){
				rowId = db.insert(User.TABLE_NAME, null, values);
			}else {
				db.update(User.TABLE_NAME,values,User.COLUMN_ID + "=?",new String[] {String.valueOf(rowId)});
			}
			return this.load(rowId);

		} finally {
			db.close();
		}
	}
	
	public void delete(User user){
		SQLiteDatabase db = this.helper.getWritableDatabase();
		try {
			// A user with no rowid binds the text "null", which matches no _id, so nothing is
			// deleted.
			db.delete(User.TABLE_NAME, User.COLUMN_ID + "=?",
					new String[] {String.valueOf(user.getRowid())});
		} finally {
			db.close();
		}
	}

	public User load(Long rowId){
		SQLiteDatabase db = this.helper.getReadableDatabase();
		try {
			Cursor cursor = db.query(User.TABLE_NAME, null, User.COLUMN_ID + "=?",
					new String[] {String.valueOf(rowId)}, null, null, null);
			try {
				// The result of moveToFirst is not checked, so rowId must name an existing row for
				// getUser to have data to read.
				cursor.moveToFirst();
				return this.getUser(cursor);
			} finally {
				cursor.close();
			}

		} finally {
			db.close();
		}
	}

	public List<User> list(){
		SQLiteDatabase db = this.helper.getReadableDatabase();
		try {
			// Rows come back sorted by _id in ascending order.
			Cursor cursor = db.query(User.TABLE_NAME, null, null, null, null, null, User.COLUMN_ID);
			List<User> user = new ArrayList<User>();
			try {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					user.add(this.getUser(cursor));
					cursor.moveToNext();
				}
			} finally {
				cursor.close();
			}
			return user;
		} finally {
			db.close();
		}

	}

	/**
	 * Reads columns by position. This relies on a query with null columns returning tbl_user's
	 * columns in the order onCreate declared them, from _id first to user_device_id last.
	 */
	private User getUser(Cursor cursor){
		User user = new User();
		user.setRowid(cursor.getLong(0));
		user.setUserName(cursor.getString(1));
		user.setUserLevel(cursor.getInt(2));
		user.setUserExperi(cursor.getInt(3));
		user.setUserInnerCurrency(cursor.getInt(4));
		user.setUserOuterCurrency(cursor.getInt(5));
		user.setUserDeviceId(cursor.getString(6));
		return user;
	}
}
