/*
 * Holds one bank-type entry with its id, name, time added and addMem value. toString lists all
 * four fields for logging.
 */
package com.obrovel.shifuduan.addbank.util;

public class ReturnBankTypeData {
	@Override
	public String toString() {
		return "ReturnBankTypeData [bankId=" + bankId + ", bankName="
				+ bankName + ", addTime=" + addTime + ", addMem=" + addMem + "]";
	}
	/**
	 * Left at 0 when constructed empty and never set.
	 */
	private int bankId;// 银行编号
	private String bankName;// 银行名称
	private String addTime;// 添加时间
	private String addMem;
	public int getBankId() {
		return bankId;
	}
	public void setBankId(int bankId) {
		this.bankId = bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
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
	/**
	 * Fills all four fields at once. String fields are stored as given, including null.
	 */
	public ReturnBankTypeData(int bankId, String bankName, String addTime,
			String addMem) {
		super();
		this.bankId = bankId;
		this.bankName = bankName;
		this.addTime = addTime;
		this.addMem = addMem;
	}
	/**
	 * Creates an empty object whose fields are meant to be set through the setters.
	 */
	public ReturnBankTypeData() {
	}
	
}
