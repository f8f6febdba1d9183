/*
 * Gson envelope for the bank-type list: an int code, a message, and a list of ReturnBankTypeData
 * whose bank names BankTypeAdapter shows.
 */
package com.obrovel.shifuduan.addbank.util;

import java.util.List;

/**
 * 银行种类返回实体类
 *
 */
public class ReturnBankType {
	/**
	 * Being an int, a code field missing from the JSON parses to 0, the same value as success.
	 */
	private int code;//返回码 0成功
	private String msg;//返回信息
	private List<ReturnBankTypeData> data;//银行种类列表

	public ReturnBankType() {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ReturnBankTypeData> getData() {
		return data;
	}

	public void setData(List<ReturnBankTypeData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ReturnBankType [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
