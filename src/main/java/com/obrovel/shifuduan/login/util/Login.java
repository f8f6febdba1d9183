/*
 * Gson envelope for the login response. It carries an int code, a message, a token string, and an
 * EaseData object for the user.
 */
package com.obrovel.shifuduan.login.util;

/**
 * 登录返回实体类
 *
 */
public class Login {
	private int code;//返回码 0成功
	private String msg;//返回信息
	private String token;//登录令牌
	/**
	 * The declared type is EaseData, not LoginData.
	 */
	private EaseData data;//用户信息

	public Login() {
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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public EaseData getData() {
		return data;
	}

	public void setData(EaseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Login [code=" + code + ", msg=" + msg + ", token=" + token + ", data=" + data + "]";
	}
}
