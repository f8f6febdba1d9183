/*
 * Gson envelope for order actions that return only a status: an int code and a message, with no
 * data field.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 订单操作返回实体类
 *
 */
public class OrderService {
	private int code;//返回码 0成功
	private String msg;//返回信息

	public OrderService() {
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

	@Override
	public String toString() {
		return "OrderService [code=" + code + ", msg=" + msg + "]";
	}
}
