/*
 * Gson entity holding only the user type, whose values the field comment lists.
 */
package com.obrovel.shifuduan.login.util;

/**
 * 登录用户实体类
 *
 */
public class LoginData {
	private int type;//用户类型 -1待完善 2洗车 3闪修

	public LoginData() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "LoginData [type=" + type + "]";
	}
}
