/*
 * Lists the worker's orders. onCreate binds the list and the back button, then initData posts the
 * saved token to URL.ORDER through HttpUtils while a progress dialog shows. Gson parses the
 * response into order.utils.Order. When its code is the string "0", the data list goes to an
 * OrderAdater on the ListView; otherwise the server's msg is toasted. A network failure shows a
 * fixed error toast.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.adapter.OrderAdater;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.order.utils.Order;

/**
 * @Description:我的订单
 */
public class OrderActivity extends Activity {
	/**
	 * Gets its adapter only after a successful response, so it stays empty until then.
	 */
	private ListView listView;
	private TextView mReturn;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order);
		BaseApplinaction.addActivity(this);
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		listView = (ListView) findViewById(R.id.order_listView);
		mReturn = (TextView) findViewById(R.id.order_return);
		mReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initData();
	}

	private void initData() {
		dialog.show();
		RequestParams params = new RequestParams();
		// An empty string is sent when no token has been saved.
		params.addBodyParameter("token", getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", ""));
		new HttpUtils().send(HttpMethod.POST, URL.baseUrl + URL.ORDER, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dialog.dismiss();
				Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// The dialog is dismissed before parsing, so it closes whatever the body holds.
				dialog.dismiss();
				Order order = new Gson().fromJson(arg0.result, Order.class);
				// Order.code is a String, so success is tested with equals("0"), unlike Income,
				// whose code is an int.
				if (order.getCode().equals("0")) {
					// OrderActivity.this is needed here because inside the callback, this refers
					// to the anonymous RequestCallBack. A fresh adapter is set on each load.
					listView.setAdapter(new OrderAdater(OrderActivity.this, order.getData()));
				} else {
					Toast.makeText(BaseApplinaction.context(), order.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
