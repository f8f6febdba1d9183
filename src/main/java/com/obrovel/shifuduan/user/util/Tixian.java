/*
 * Carries a withdrawal reply: an int code, where 0 means success, and a message text, with plain
 * accessors and a readable toString.
 */
package com.obrovel.shifuduan.user.util;

/**
 * 提现返回实体类
 *
 */
public class Tixian {
	private int code;//返回码 0成功
	private String msg;//返回信息

	public Tixian() {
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
		return "Tixian [code=" + code + ", msg=" + msg + "]";
	}
}
