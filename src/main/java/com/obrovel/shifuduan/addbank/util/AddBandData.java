/*
 * Gson entity for one saved bank card: id, card number and bank name. AddBankAdapter reads the
 * last two to build each row's text.
 */
package com.obrovel.shifuduan.addbank.util;

/**
 * 银行卡实体类
 *
 */
public class AddBandData {
	private int id;//银行卡ID
	private String cardNo;//卡号
	private String bankName;//银行名称

	/**
	 * Gson can create instances through this no-argument constructor.
	 */
	public AddBandData() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
	public String toString() {
		return "AddBandData [id=" + id + ", cardNo=" + cardNo + ", bankName=" + bankName + "]";
	}
}
