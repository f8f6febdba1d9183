/*
 * Gson entity for the worker's profile: name, phone, head-picture address and balance, with plain
 * getters and setters.
 */
package com.obrovel.shifuduan.i.utils;

/**
 * 个人信息实体类
 *
 */
public class IData {
	private String name;//姓名
	private String tel;//电话
	private String headPic;//头像地址
	/**
	 * Stored as a double; when joined into text it prints as, for example, 12.5 or 100.0.
	 */
	private double money;//余额

	public IData() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	@Override
	public String toString() {
		return "IData [name=" + name + ", tel=" + tel + ", headPic=" + headPic + ", money=" + money + "]";
	}
}
