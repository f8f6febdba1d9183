/*
 * Shows the saved bank cards, one row per AddBandData with bank name and card number. The row at
 * selectedPosition gets the SELECTED colour and every other row gets white. Callers move the
 * highlight with setSelectedPosition. The change shows only when the list redraws, for example
 * after notifyDataSetChanged.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.addbank.util.AddBandData;

import java.util.List;

/**
 * 我的银行卡列表，选中的一行标出底色
 */
public class AddBankAdapter extends BaseAdapter {
	/** 选中行的底色 */
	private static final int SELECTED = Color.rgb(0xFF, 0xE0, 0xB2);
	private List<AddBandData> list;
	private Context context;
	/**
	 * Starts at 0, so the first card is highlighted. There is no range check: a position outside
	 * the list highlights nothing.
	 */
	private int selectedPosition = 0;

	public AddBankAdapter(Context context, List<AddBandData> list) {
		this.context = context;
		this.list = list;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_add_bank, null);
		}
		LinearLayout lin = (LinearLayout) convertView.findViewById(R.id.item_add_bank_lin);
		TextView text = (TextView) convertView.findViewById(R.id.item_add_bank_text);
		AddBandData data = list.get(position);
		// Bank name and card number are separated by two spaces.
		text.setText(data.getBankName() + "  " + data.getCardNo());
		// The colour is set on every row, white included, because a reused view otherwise keeps
		// the background of the row it last showed.
		lin.setBackgroundColor(position == selectedPosition ? SELECTED : Color.WHITE);
		return convertView;
	}
}
