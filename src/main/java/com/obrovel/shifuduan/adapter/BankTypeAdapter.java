/*
 * Lists bank types, one row per ReturnBankTypeData showing its bank name. Rows are inflated from
 * item_bank_type and reused through convertView.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.addbank.util.ReturnBankTypeData;

import java.util.List;

/**
 * 银行种类列表
 */
public class BankTypeAdapter extends BaseAdapter {
	private List<ReturnBankTypeData> list;
	private Context context;

	public BankTypeAdapter(Context context, List<ReturnBankTypeData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can exist before data arrives.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_type, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.bank_type_name);
		// The text is set on every call, so a reused row never keeps an older name.
		name.setText(list.get(position).getBankName());
		return convertView;
	}
}
