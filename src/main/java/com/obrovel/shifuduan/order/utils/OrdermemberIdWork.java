/*
 * Entity with no fields, so Gson fills nothing into it.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 代价人实体类
 *
 */
public class OrdermemberIdWork {

	public OrdermemberIdWork() {
	}

	@Override
	public String toString() {
		return "OrdermemberIdWork []";
	}
}
