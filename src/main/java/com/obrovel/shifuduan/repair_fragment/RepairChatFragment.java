/*
 * Shows a title and a server-loaded list of orders, and opens order details when a row is tapped.
 * initView builds the progress dialog and wires the list; initData then POSTs the saved token and,
 * when the reply's code is "0", stores the orders in list and binds them through refreshData. The
 * list field is shared: onSuccess sets it, and the click listener and adapter read it. The order
 * matters because initData shows the dialog that initView creates, so initView must run first. The
 * adapter's callback and onResume both call initData again, so the list reloads after an adapter
 * refresh and whenever the fragment comes back to the foreground.
 */
package com.obrovel.shifuduan.repair_fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity_repair.OrderDetailsActivity;
import com.obrovel.shifuduan.activity_repair.adapter.ServiceAdapter;
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.order.utils.Order;
import com.obrovel.shifuduan.order.utils.OrderData;

import java.util.List;

/**
 * center is the title text, and endType is passed unchanged to ServiceAdapter.
 */
public class RepairChatFragment extends Fragment {
	private String center;
	private TextView center_text;
	private ListView listView;

	private ProgressDialog dialog;
	private List<OrderData> list;
	private String endType;
/**
 * The system re-creates this fragment with this constructor; center and endType exist only when it
 * is built with the other one, and the activity then replaces it with such a one.
 */
public RepairChatFragment() {
}

public RepairChatFragment(String center, String endType) {
	this.center = center;
	this.endType=endType;
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	// The inflated layout must contain chat_center and repair_chat_listView, because initView
	// looks both up by id.
	View view = inflater.inflate(R.layout.activity_home, container, false);
	return view;
}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before initData, because initData calls dialog.show() on the dialog
		// that initView creates.
		initView();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	private void initView() {
		dialog = new ProgressDialog(getActivity());
		dialog.setMessage("正在加载中...");
		// getView() is non-null here because onActivityCreated runs after onCreateView has
		// returned the view.
		center_text = (TextView) getView().findViewById(R.id.chat_center);
		center_text.setText(center);
		listView = (ListView) getView().findViewById(R.id.repair_chat_listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions match because the adapter was built from this same list object, and a
				// reload replaces both together.
				OrderData data = list.get(position);
				Intent intent = new Intent(getActivity(),
						OrderDetailsActivity.class);
				intent.putExtra("id", String.valueOf(data.getOrderId()));
				startActivity(intent);
			}
		});
	}

	private void initData() {
		dialog.show();
		SharedPreferences preferences = getActivity()
				.getSharedPreferences("token", Context.MODE_PRIVATE);
		// A missing token is sent as an empty string instead of failing before the request.
		String token = preferences.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.SERVICE, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A failure that arrives after detach leaves the dialog as it is;
						// onDestroyView has already dismissed it.
						if (getActivity() == null) {
							return;
						}
						Toast.makeText(BaseApplinaction.context(), "网络连接错误",
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// a reply that comes after the fragment left has nothing to show on
						if (getActivity() == null) {
							return;
						}
						Log.i("log", "服务:" + responseInfo.result);
						Gson gson = new Gson();
						Order order = gson.fromJson(responseInfo.result,
								Order.class);

						// Only code "0" is treated as success, and any other code shows the same
						// toast as a network failure.
						if (order.getCode().equals("0")) {
							list = order.getData();
							refreshData(list);
							dialog.dismiss();
						} else {
							Toast.makeText(BaseApplinaction.context(), "网络连接错误",
									Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					}
				});
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissing here keeps the dialog from outliving the view and the window it was shown on.
		dialog.dismiss();
	}

	ServiceAdapter adapter;
	private void refreshData(List<OrderData> lists) {
		// A new adapter is built on each successful load, and it gets the list field, which is the
		// same object as lists here.
		adapter = new ServiceAdapter(endType,getActivity(), list,
				new RefreshCallback() {

					@Override
					public void refresh() {
						// The reload is asynchronous, so the notify below redraws the old
						// adapter's rows until the reply replaces the adapter.
						initData();
						adapter.notifyDataSetChanged();
					}
				});
		listView.setAdapter(adapter);
	}
}
