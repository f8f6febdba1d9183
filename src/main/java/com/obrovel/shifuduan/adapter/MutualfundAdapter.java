/*
 * Renders fund entries from a MutualfundsData list as rows, showing a date header only on the
 * first row of each day. getView inflates a new row on every call and reads each entry's trading
 * time as text. Characters 0–10 are shown as the day header and characters 11–19 as the time. A
 * row hides its header when the previous entry has the same first ten characters. Grouping
 * therefore only works when entries of one day sit next to each other in the list.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.Mutualfunds.utils.MutualfundsData;

import java.util.List;

public class MutualfundAdapter extends BaseAdapter {
	private List<MutualfundsData> list;
	private Context context;
	/**
	 * Holds the previous row's date prefix. It is overwritten on each non-first getView call and
	 * only read within that same call.
	 */
	private String date = "";

	public MutualfundAdapter(Context context, List<MutualfundsData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the view shows no rows instead of failing.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null, and getItemId returns 0, so callers must read entries from the list
		// directly, not through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row each time and ignores any recycled convertView.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.item_huzhujin, null);
		TextView mutual_today = (TextView) convertView
				.findViewById(R.id.mutual_today);
		TextView mutual_source = (TextView) convertView
				.findViewById(R.id.mutual_source);
		TextView mutual_mutualFund = (TextView) convertView
				.findViewById(R.id.mutual_mutualFund);
		TextView mutual_time = (TextView) convertView
				.findViewById(R.id.mutual_time);
		// The trading time must be at least 19 characters long, or the substring calls below throw
		// StringIndexOutOfBoundsException.
		MutualfundsData data = list.get(position);
		
		if (position != 0) {
			// Hide the date header when this entry is on the same day as the previous one
			date = list.get(position-1).getTradingTime().substring(0,	10);
           Log.i("2222222222222222222222", date);
			// If the previous entry's first ten characters equal this entry's, both rows belong to
			// one day and the header stays hidden.
			if (date.equals(data.getTradingTime().substring(0, 10))) {
				mutual_today.setVisibility(View.GONE);
				mutual_today
						.setText( data.getTradingTime()
								.substring(0, 10));
				mutual_source.setText(data.getTradingMatter() + "");
				mutual_mutualFund.setText(data.getMutualFund() + "");
				mutual_time.setText(data.getTradingTime()
						.substring(11, 19));
			} else {
				mutual_today.setVisibility(View.VISIBLE);
				mutual_today
						.setText(data.getTradingTime().substring(0, 10));
				mutual_source.setText(data.getTradingMatter() + "");
				mutual_mutualFund.setText(data.getMutualFund() + "");
				mutual_time.setText(data.getTradingTime()
						.substring(11, 19));
			}
		}else{
			// The first row has no predecessor to compare with, so it always shows its header.
			mutual_today.setVisibility(View.VISIBLE);
			mutual_today.setText(data.getTradingTime().substring(0, 10));
			mutual_source.setText(data.getTradingMatter() + "");
			mutual_mutualFund.setText(data.getMutualFund() + "");
			mutual_time.setText(data.getTradingTime().substring(11, 19));
		}

		return convertView;
	}
}
