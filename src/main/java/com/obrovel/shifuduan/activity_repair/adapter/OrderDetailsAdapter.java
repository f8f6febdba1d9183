/*
 * Feeds a list of image URLs to a list view. Each row inflates item_img and passes its URL and
 * ImageView to Image.img. Image.img downloads on a background thread and sets the bitmap later on
 * the main thread.
 */
package com.obrovel.shifuduan.activity_repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.imageloder.Image;

import java.util.List;

/**
 * 订单详情的服务前/服务后照片
 */
public class OrderDetailsAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public OrderDetailsAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be created before any data arrives.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused through convertView, but the image is requested again on every
			// getView call.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_img, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.item_img);
		Image.img(list.get(position), img);
		return convertView;
	}
}
