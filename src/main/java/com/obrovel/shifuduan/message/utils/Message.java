/*
 * Gson envelope for the message list: an int code, a text message, and a list of MessageData that
 * MessageAdapter shows one row each.
 */
package com.obrovel.shifuduan.message.utils;

import java.util.List;

/**
 * 消息返回实体类
 *
 */
public class Message {
	private int code;//返回码 0成功
	private String msg;//返回信息
	private List<MessageData> data;//消息列表

	public Message() {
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

	public List<MessageData> getData() {
		return data;
	}

	public void setData(List<MessageData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Message [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
