/*
 * Loads orders that are open to be taken and shows them in a list through OrdersAdapter. initView
 * creates the progress dialog and finds the list, and initData then POSTs the saved token. On code
 * "0", initData hands the orders to refreshData, and on any other code it shows the server's
 * message. Loading happens when the fragment's activity is created and again whenever the adapter
 * reports a take. Each take also passes the refresh on to the res callback given by the owner.
 */
package com.obrovel.shifuduan.repair_fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.adapter.OrdersAdapter;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.order.utils.Order;
import com.obrovel.shifuduan.order.utils.OrderData;

import java.util.List;

public class RepairHomeFragment extends Fragment {
	ProgressDialog dialog;
	private ListView listView;
	private List<OrderData> list;
	OrdersAdapter adapter;
	/**
	 * res lets the owner react to a take, and it is called from the adapter callback built in
	 * refreshData.
	 */
	RefreshCallback res;

	/**
	 * The system re-creates this fragment with this constructor, without res; the activity then
	 * replaces it with one built by the other.
	 */
	public RepairHomeFragment() {
	}

	/**
	 * res must be non-null; it is called after every successful take.
	 */
	public RepairHomeFragment(RefreshCallback res) {
		this.res = res;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_repair_home, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// Unlike the chat fragment, there is no onResume reload here, so the list changes only on
		// first creation or after a take.
		initData();
	}

	private void initView() {
		dialog = new ProgressDialog(getActivity());
		dialog.setMessage("正在加载中...");
		// getView() is already set because onCreateView has returned; the layout must contain
		// repair_home_listview.
		listView = (ListView) getView().findViewById(R.id.repair_home_listview);
	}

	private void initData() {
		dialog.show();
		SharedPreferences preferences = getActivity()
				.getSharedPreferences("token", Context.MODE_PRIVATE);
		// A missing token gives an empty string, which is still posted and left for the server to
		// reject.
		String token = preferences.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.GRABORDER, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						if (getActivity() == null) {
							return;
						}
						// The failure message is logged before the generic toast, since the toast
						// shows no detail.
						Log.i("log", "2222" + arg0.fillInStackTrace().getMessage());
						Toast.makeText(BaseApplinaction.context(), "网络连接失败",
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// a reply that comes after the fragment left has nothing to show on
						if (getActivity() == null) {
							return;
						}
						Log.i("log", "首页" +  responseInfo.result);
						Gson gson = new Gson();
						Order order = gson.fromJson(responseInfo.result,
								Order.class);

						if (order.getCode().equals("0")) {
							list = order.getData();
							refreshData(list);
							dialog.dismiss();
						} else {
							// For a non-zero code the server's own msg text is shown, instead of
							// the fixed error text that onFailure uses.
							Toast.makeText(BaseApplinaction.context(),
									order.getMsg(), Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// dialog is dismissed here because a pending request may have left it showing when the
		// view goes away.
		dialog.dismiss();
	}

	private void refreshData(List<OrderData> lists) {
		// The adapter is rebuilt from the freshly parsed lists each time, so any older adapter is
		// dropped when setAdapter runs.
		adapter = new OrdersAdapter(getActivity(), lists, new RefreshCallback() {

			@Override
			public void refresh() {
				// The reload runs asynchronously, so notifyDataSetChanged only redraws the current
				// rows until the reply arrives.
				initData();
				adapter.notifyDataSetChanged();
				Toast.makeText(BaseApplinaction.context(), "接单成功",
						Toast.LENGTH_SHORT).show();
				// res is told after this fragment has started its own reload, so the owner can
				// update other screens too.
				res.refresh();
			}
		});
		listView.setAdapter(adapter);
	}
}
