/*
 * Serializable value object for one item, plus the table and column names that DatabaseOpenHelper
 * uses to build tbl_item. Each field is a nullable wrapper that stays null until its setter runs.
 * The class has no field for the base point column, and itemNumber has no matching column in
 * tbl_item.
 */
package com.games.stickfight.db;

import java.io.Serializable;

public class Item implements Serializable{
	public static final String TABLE_NAME = "tbl_item";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_ITEM_NAME = "item_name";
	public static final String COLUMN_ITEM_DURABILITY = "item_durability";
	public static final String COLUMN_ITEM_BASE_POINT = "item_base_point";
	public static final String COLUMN_ITEM_COST_BY_INNER = "item_cost_by_inner";
	public static final String COLUMN_ITEM_COST_BY_OUTER = "item_cost_by_outer";
	
	private Long rowid = null;
	private String itemName = null;
	private Integer itemCostByInner = null;
	/**
	 * Outer cost is held as a Long while inner cost is an Integer, so callers must pass the
	 * matching wrapper type to each setter.
	 */
	private Long itemCostByOuter = null;
	private Integer itemNumber = null;
	private Integer itemDurability = null;

	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}
	public Long getRowid() {
		return this.rowid;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getItemName() {
		return this.itemName;
	}
	public void setItemCostByInner(Integer itemCostByInner) {
		this.itemCostByInner = itemCostByInner;
	}
	public Integer getItemCostByInner() {
		return this.itemCostByInner;
	}
	public void setItemCostByOuter(Long itemCostByOuter) {
		this.itemCostByOuter = itemCostByOuter;
	}
	public Long getItemCostByOuter() {
		return this.itemCostByOuter;
	}
	public void setItemNumber(Integer itemNumber) {
		this.itemNumber = itemNumber;
	}
	public Integer getItemNumber() {
		return this.itemNumber;
	}
	public void setItemDurability(Integer itemDurability) {
		this.itemDurability = itemDurability;
	}
	public Integer getItemDurability() {
		return this.itemDurability;
	}
	
	@Override
	public String toString() {
		// Returns the name alone, which stays null until setItemName is called.
		return this.getItemName();
	}
}
