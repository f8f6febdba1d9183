/*
 * Gson entity carrying only a car's plate number.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 订单车辆实体类
 *
 */
public class OrderCar {
	private String carNo;//车牌号

	public OrderCar() {
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	@Override
	public String toString() {
		return "OrderCar [carNo=" + carNo + "]";
	}
}
