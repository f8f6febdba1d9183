/*
 * Gson envelope for one order's details. It shares the name Order with order.utils.Order but holds
 * a single OrderData instead of a list, so imports must choose the right package.
 */
package com.obrovel.shifuduan.order_Details.utils;

import com.obrovel.shifuduan.order.utils.OrderData;

/**
 * 订单详情返回实体类
 *
 */
public class Order {
	private String code;//返回码 "0"成功
	private String msg;//返回信息
	private OrderData data;//订单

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

	public OrderData getData() {
		return data;
	}

	public void setData(OrderData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Order [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
