/*
 * Gson envelope for personal info: an int code, a message, and a single IData object rather than a
 * list.
 */
package com.obrovel.shifuduan.i.utils;

/**
 * 个人信息返回实体类
 *
 */
public class I {
	/**
	 * A missing code parses as 0, the same value as success.
	 */
	private int code;//返回码 0成功
	private String msg;//返回信息
	private IData data;//个人信息

	public I() {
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

	public IData getData() {
		return data;
	}

	public void setData(IData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "I [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
