/*
 * Gson envelope for income responses: an int code, a message, and a list of IncomeData
 * settlements. DetailsActivity reads only the first element of that list.
 */
package com.obrovel.shifuduan.income.utils;

import java.util.List;

/**
 * 收入返回实体类
 *
 */
public class Income {
	private int code;//返回码 0成功
	private String msg;//返回信息
	private List<IncomeData> data;//结算记录

	public Income() {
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

	public List<IncomeData> getData() {
		return data;
	}

	public void setData(List<IncomeData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Income [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
