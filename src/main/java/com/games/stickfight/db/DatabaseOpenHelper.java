/*
 * Builds the game's local SQLite database the first time it is opened. onCreate creates the user,
 * item and user-to-item tables and seeds each one from the in-memory arrays, all inside one
 * transaction. Each seed row is a string array whose positions follow its table's column order,
 * and SQLite's integer affinity stores the numeric strings as integers. Column names come from the
 * constants on User and Item, so this schema and UserDao's reads share one set of names.
 */
package com.games.stickfight.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper{
	/**
	 * File name of the database; the framework runs onCreate only when no file with this name
	 * exists yet.
	 */
	private static final String DB_NAME = "DB_AR01";
	/**
	 * Raising this number makes the framework call onUpgrade instead of onCreate on devices that
	 * already hold the file.
	 */
	private static final int DB_VERSION = 1;
	
	/**
	 * Shared by the three create statements; each block replaces it with a new builder before
	 * appending, so no SQL carries over between tables.
	 */
	private StringBuilder createSql;
	/**
	 * Columns of tbl_user in order: _id, then the six user_ columns as declared in onCreate; the
	 * device id is left null.
	 */
	private String[][] users = {
					{"1", "Player", "1", "0", "0", "0", null},
			};
	/**
	 * Columns in order: _id, name, durability, base point, inner cost, outer cost. For example,
	 * 203 is Sword with durability 10, base point 10, inner cost 300 and outer cost 2.
	 */
	private String[][] items = {
					{"101", "Drink", "1", "15", "100", "1"},
					{"102", "Berger", "1", "30", "200", "2"},
					{"201", "Gloves", "30", "5", "100", "1"},
					{"202", "Pipe", "20", "8", "100", "1"},
					{"203", "Sword", "10", "10", "300", "2"},
					{"301", "Gun", "10", "10", "200", "1"},
					{"302", "Bazooka", "5", "20", "300", "2"},
					{"303", "Bomb", "1", "30", "300", "2"},
			};
	/**
	 * Links user 1 to items as user_id, item_id, u2i_number, u2i_durability. The equipment rows
	 * copy the item's own durability, so 201 starts at 30 and 301 at 10.
	 */
	private String[][] u2is = {
					{"1", "101", "3", "1"},
					{"1", "102", "1", "1"},
					{"1", "201", "1", "30"},
					{"1", "202", "1", "20"},
					{"1", "301", "1", "10"},
			};
	
	public DatabaseOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION );
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables and seeds commit together: if any statement throws, setTransactionSuccessful is
		// skipped and endTransaction rolls all of it back.
		db.beginTransaction();
		try {
			createSql = new StringBuilder();
			createSql.append("create table ");
			createSql.append(User.TABLE_NAME + " (");
	        createSql.append(User.COLUMN_ID + " integer primary key autoincrement not null,");
	        createSql.append(User.COLUMN_USER_NAME + " text not null,");
	        createSql.append(User.COLUMN_USER_LEVEL + " integer,");
	        createSql.append(User.COLUMN_USER_EXPERI + " integer,");
	        createSql.append(User.COLUMN_USER_INNER_CURRENCY + " integer,");
	        createSql.append(User.COLUMN_USER_OUTER_CURRENCY + " integer,");
	        createSql.append(User.COLUMN_USER_DEVICE_ID + " text");
	        createSql.append(")");
	        db.execSQL(createSql.toString());
	
	        for(String[] user:users) {
	        	ContentValues values = new ContentValues();
	        	// _id is declared integer primary key, so ROWID is its alias and the seed id
	        	// becomes the row's _id.
	        	values.put("ROWID", user[0]);
	        	values.put(User.COLUMN_USER_NAME, user[1]);
	        	values.put(User.COLUMN_USER_LEVEL, user[2]);
	        	values.put(User.COLUMN_USER_EXPERI, user[3]);
	        	values.put(User.COLUMN_USER_INNER_CURRENCY, user[4]);
	        	values.put(User.COLUMN_USER_OUTER_CURRENCY, user[5]);
	        	values.put(User.COLUMN_USER_DEVICE_ID, user[6]);
	        	db.insert(User.TABLE_NAME, null, values);
	        }
	        
	        createSql = new StringBuilder();
	        createSql.append("create table ");
	        createSql.append(Item.TABLE_NAME + " (");
	        createSql.append(Item.COLUMN_ID + " integer primary key,");
	        createSql.append(Item.COLUMN_ITEM_NAME + " text,");
	        createSql.append(Item.COLUMN_ITEM_DURABILITY + " integer,");
	        createSql.append(Item.COLUMN_ITEM_BASE_POINT + " integer,");
	        createSql.append(Item.COLUMN_ITEM_COST_BY_INNER + " integer,");
	        createSql.append(Item.COLUMN_ITEM_COST_BY_OUTER + " integer");
	        createSql.append(")");
	        db.execSQL(createSql.toString());
	
	        for(String[] item:items) {
	        	ContentValues values = new ContentValues();
	        	values.put("ROWID", item[0]);
	        	values.put(Item.COLUMN_ITEM_NAME, item[1]);
	        	values.put(Item.COLUMN_ITEM_DURABILITY, item[2]);
	        	values.put(Item.COLUMN_ITEM_BASE_POINT, item[3]);
	        	values.put(Item.COLUMN_ITEM_COST_BY_INNER, item[4]);
	        	values.put(Item.COLUMN_ITEM_COST_BY_OUTER, item[5]);
	        	db.insert(Item.TABLE_NAME, null, values);
	        }
	        
	        createSql = new StringBuilder();
	        createSql.append("create table ");
	        // This table's names are literals rather than constants, so any code that reads it
	        // must spell them exactly the same way.
	        createSql.append("tbl_u2i (");
	        createSql.append("_id integer primary key,");
	        createSql.append("user_id integer,");
	        createSql.append("item_id integer,");
	        createSql.append("u2i_number integer,");
	        createSql.append("u2i_durability integer");
	        createSql.append(")");
	        db.execSQL(createSql.toString());        
	        
	        // No _id is given here, so SQLite assigns 1, 2, 3 and so on in insert order.
	        for(String[] u2i:u2is) {
	        	ContentValues values = new ContentValues();
	        	values.put("user_id", u2i[0]);
	        	values.put("item_id", u2i[1]);
	        	values.put("u2i_number", u2i[2]);
	        	values.put("u2i_durability", u2i[3]);
	        	db.insert("tbl_u2i", null, values);
	        }
	        db.setTransactionSuccessful();
	        
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
