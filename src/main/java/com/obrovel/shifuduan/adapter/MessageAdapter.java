/*
 * Lists system messages, one row per MessageData with its content and sent time. Rows are inflated
 * from item_xiaoxi and reused through convertView.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.message.utils.MessageData;

import java.util.List;

/**
 * 系统消息列表：内容与发送时间
 */
public class MessageAdapter extends BaseAdapter {
	private List<MessageData> list;
	private Context context;

	public MessageAdapter(Context context, List<MessageData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoxi, null);
		}
		TextView content = (TextView) convertView.findViewById(R.id.message_content);
		TextView date = (TextView) convertView.findViewById(R.id.message_date);
		MessageData data = list.get(position);
		// Both values are set exactly as returned, with no formatting of the time.
		content.setText(data.getMessageContent());
		date.setText(data.getSentTime());
		return convertView;
	}
}
