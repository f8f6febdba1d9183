/*
 * Carries one label row (id, name, usage count, and when and by whom it was added) as a mutable
 * bean, filled either by the five-argument constructor or by setters after the empty constructor.
 */
package com.obrovel.shifuduan.login.util;

/**
 * 标签实体类
 *
 */
public class Loginlabel {
	private int labelId;//标签Id
	private String labelName;//标签名称
	/**
	 * numb has no increment helper, so a caller changes the count by reading it and passing the
	 * new total to setNumb.
	 */
	private int numb;//标签使用次数
	private String addTime;//添加时间
	private String addMem;//添加人

	public Loginlabel(int labelId, String labelName, int numb, String addTime, String addMem) {
		super();
		this.labelId = labelId;
		this.labelName = labelName;
		this.numb = numb;
		this.addTime = addTime;
		this.addMem = addMem;
	}
	/**
	 * Leaves labelId and numb at 0 and the three Strings null.
	 */
	public Loginlabel() {
	}
	public int getLabelId() {
		return labelId;
	}
	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}
	public String getLabelName() {
		return labelName;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	public int getNumb() {
		return numb;
	}
	public void setNumb(int numb) {
		this.numb = numb;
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
	@Override
	public String toString() {
		return "Loginlabel [labelId=" + labelId + ", labelName=" + labelName + ", numb=" + numb + ", addTime=" + addTime
				+ ", addMem=" + addMem + "]";
	}
	

}
