/*
 * Gson entity for the customer on an order: name, phone, head-picture address and location.
 * Latitude and longitude are kept as Strings, so they must be parsed before being used as numbers.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 派单人（客户）实体类
 *
 */
public class OrdermemberMem {
	private String name;//姓名
	private String tel;//电话
	private String lat;//纬度
	private String lng;//经度
	private String headPic;//头像地址

	public OrdermemberMem() {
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

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	@Override
	public String toString() {
		return "OrdermemberMem [name=" + name + ", tel=" + tel + ", lat=" + lat + ", lng=" + lng + ", headPic=" + headPic + "]";
	}
}
