/*
 * Gson envelope for the order list. code is a String, which is why OrderActivity compares it with
 * equals("0"), and data is the list given to OrderAdater.
 */
package com.obrovel.shifuduan.order.utils;

import java.util.List;

/**
 * 订单列表返回实体类
 *
 */
public class Order {
	private String code;//返回码 "0"成功
	private String msg;//返回信息
	private List<OrderData> data;//订单列表

	public Order() {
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

	public List<OrderData> getData() {
		return data;
	}

	public void setData(List<OrderData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Order [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
