/*
 * Lists income settlements, one row per IncomeData. Each row shows the period (start and end
 * joined by a hyphen), the order count and the actual amount. Rows are inflated from item_income
 * and reused through convertView.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.income.utils.IncomeData;

import java.util.List;

/**
 * 我的收入列表：结算周期、接单数、实际收入
 */
public class IncomeAdapter extends BaseAdapter {
	private List<IncomeData> list;
	private Context context;

	public IncomeAdapter(Context context, List<IncomeData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_income, null);
		}
		TextView week = (TextView) convertView.findViewById(R.id.income_week);
		TextView num = (TextView) convertView.findViewById(R.id.income_zongDanNum);
		TextView income = (TextView) convertView.findViewById(R.id.income_zongIncomeNum);
		IncomeData data = list.get(position);
		week.setText(data.getStartTime() + "-" + data.getEndTime());
		// Appending "" turns the value into a String, so it is shown as text.
		num.setText(data.getOrderNum() + "");
		// The list shows only the actual amount; DetailsActivity shows the other figures.
		income.setText(data.getActualAmount() + "");
		return convertView;
	}
}
