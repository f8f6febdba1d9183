/*
 * Pairs one LoginData object with an easeUser String in a mutable holder; the constructor sets
 * both and each setter replaces one alone.
 */
package com.obrovel.shifuduan.login.util;

/**
 * 关联实体类
 *
 */
public class EaseData {

	private LoginData user;
	private String easeUser;
	
	public EaseData(LoginData user, String easeUser) {
		super();
		this.user = user;
		this.easeUser = easeUser;
	}
	
	public LoginData getUser() {
		return user;
	}
	public void setUser(LoginData user) {
		this.user = user;
	}
	public String getEaseUser() {
		return easeUser;
	}
	public void setEaseUser(String easeUser) {
		this.easeUser = easeUser;
	}

	@Override
	public String toString() {
		// A null field prints as the text null.
		return "EaseData [user=" + user + ", easeUser=" + easeUser + "]";
	}
}
