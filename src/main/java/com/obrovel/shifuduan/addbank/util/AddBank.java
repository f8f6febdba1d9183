/*
 * Gson envelope for the bank-card list response. Unlike ReturnBankType and Income, code here is a
 * String, so success must be tested against "0" with equals.
 */
package com.obrovel.shifuduan.addbank.util;

import java.util.List;

/**
 * 银行卡返回实体类
 *
 */
public class AddBank {
	private String code;//返回码 "0"成功
	private String msg;//返回信息
	private List<AddBandData> data;//银行卡列表

	public AddBank() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<AddBandData> getData() {
		return data;
	}

	public void setData(List<AddBandData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AddBank [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
