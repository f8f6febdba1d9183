/*
 * Represents one brand row (id, name, add time and adder, a lock state and a spelling string) as a
 * mutable bean with a six-argument constructor, an empty constructor and plain accessors; no value
 * is validated.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 品牌表
 *
 */
public class Orderbrand {
	private int brandId;//品牌Id
	private String brand;//品牌名称
	private String addTime;//添加时间
	private String addMem;//添加人
	/**
	 * state defaults to 0 with the empty constructor, which under the listed codes means locked;
	 * setState stores any int.
	 */
	private int state;//状态 0未解锁 1解锁
	private String brandSpell;//拼音
	
	
	

	/**
	 * Parameters follow field order, and four of the six are Strings, so swapped arguments compile
	 * without error and land in the wrong fields.
	 */
	public Orderbrand(int brandId, String brand, String addTime, String addMem, int state, String brandSpell) {
		super();
		this.brandId = brandId;
		this.brand = brand;
		this.addTime = addTime;
		this.addMem = addMem;
		this.state = state;
		this.brandSpell = brandSpell;
	}
	/**
	 * Leaves brandId and state at 0 and the four Strings null.
	 */
	public Orderbrand() {
	}
	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getAddMem() {
		return addMem;
	}
	public void setAddMem(String addMem) {
		this.addMem = addMem;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getBrandSpell() {
		return brandSpell;
	}
	public void setBrandSpell(String brandSpell) {
		this.brandSpell = brandSpell;
	}
	/**
	 * Prints the six fields in declaration order, with a null String shown as null.
	 */
	@Override
	public String toString() {
		return "Orderbrand [brandId=" + brandId + ", brand=" + brand + ", addTime=" + addTime + ", addMem=" + addMem
				+ ", state=" + state + ", brandSpell=" + brandSpell + "]";
	}
	
	
}
