/*
 * Caches one item_service row's text views and four step buttons so ServiceAdapter can rebind
 * recycled rows.
 */
package com.obrovel.shifuduan.activity_repair.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 闪速服务的viewholder
 *
 */
class ViewHolder {
	TextView type;
	TextView types;
	TextView time;
	TextView cars;
	TextView juli;
	TextView addr;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
}
