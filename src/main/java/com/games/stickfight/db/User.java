/*
 * Serializable value object for one row of tbl_user, plus the table and column names that
 * DatabaseOpenHelper uses to create the table and UserDao uses to write it. UserDao fills every
 * field from a cursor and reads them back when saving. A null rowid marks a user that has not been
 * stored yet, and UserDao.save uses this to choose between insert and update.
 */
package com.games.stickfight.db;

import java.io.Serializable;

public class User implements Serializable{
	public static final String TABLE_NAME = "tbl_user";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_USER_NAME = "user_name";
	public static final String COLUMN_USER_LEVEL = "user_level";
	public static final String COLUMN_USER_EXPERI = "user_experi";
	public static final String COLUMN_USER_INNER_CURRENCY = "user_inner_currency";
	public static final String COLUMN_USER_OUTER_CURRENCY = "user_outer_currency";
	public static final String COLUMN_USER_DEVICE_ID = "user_device_id";

	/**
	 * Holds the row's _id; it stays null until the user has been inserted.
	 */
	private Long rowid = null;
	private String userName = null;
	private Integer userLevel = null;
	private Integer userExperi = null;
	private Integer userInnerCurrency = null;
	private Integer userOuterCurrency = null;
	private String userDeviceId = null;

	public void setRowid(Long rowid){
		this.rowid = rowid;
	}
	public Long getRowid(){
		return this.rowid;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return this.userName;
	}
	public void setUserLevel(Integer userLevel){
		this.userLevel = userLevel;
	}
	public Integer getUserLevel(){
		return this.userLevel;
	}
	public void setUserExperi(Integer userExperi){
		this.userExperi = userExperi;
	}
	public Integer getUserExperi(){
		return this.userExperi;
	}
	public void setUserInnerCurrency(Integer userInnerCurrency){
		this.userInnerCurrency = userInnerCurrency;
	}
	public Integer getUserInnerCurrency(){
		return this.userInnerCurrency;
	}
	public void setUserOuterCurrency(Integer userOuterCurrency){
		this.userOuterCurrency = userOuterCurrency;
	}
	public Integer getUserOuterCurrency(){
		return this.userOuterCurrency;
	}
	public void setUserDeviceId(String userDeviceId){
		this.userDeviceId = userDeviceId;
	}
	public String getUserDeviceId(){
		return this.userDeviceId;
	}

	@Override
	public String toString(){
		// String.valueOf turns a null name into the text "null". The seeded player prints as
		// Player(Lv:1), and a null level prints as (Lv:null).
		return new StringBuilder(String.valueOf(this.getUserName()))
						.append("(Lv:")
						.append(this.getUserLevel())
						.append(")")
						.toString();
	}
}
