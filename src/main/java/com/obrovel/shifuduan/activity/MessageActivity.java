/*
 * Lists system messages. On creation it posts the stored token to the message endpoint, parses the
 * reply with Gson into a Message, and hands its data list to MessageAdapter. It follows the same
 * request flow as the income screen, except that an empty list is still set on the view without a
 * toast, and the progress dialog is given no message text.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.obrovel.shifuduan.adapter.MessageAdapter;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.message.utils.Message;
import com.obrovel.shifuduan.message.utils.MessageData;

import java.util.List;

/**
 * Description: 系统消息页面
 */
public class MessageActivity extends Activity {

	private ListView listView;
	private TextView mReturn;
	private List<MessageData> list;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message);
		BaseApplinaction.addActivity(this);
		initView();
		// initView must come before initData, because initData shows the dialog that initView
		// creates.
		initData();
	}

	public void initView() {
		dialog = new ProgressDialog(this);
		listView = (ListView) findViewById(R.id.message_list);
		mReturn = (TextView) findViewById(R.id.message_return);

		mReturn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void initData() {
		dialog.show();
		// Reads the token saved at login; an empty string is posted when none exists.
		SharedPreferences share = getSharedPreferences("token", Context.MODE_PRIVATE);
		String token = share.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, URL.baseUrl + URL.MESSAGE, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						dialog.dismiss();
						Toast.makeText(BaseApplinaction.context(), "网络连接错误",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.i("log", "我的工资工资工资工资:" + arg0.result);
						Gson gson = new Gson();
						Message message = gson.fromJson(arg0.result,
								Message.class);
						// Code 0 fills the list. Otherwise the server's msg is shown and the list
						// view gets no adapter.
						if (message.getCode() == 0) {
							dialog.dismiss();
							// The adapter receives the same list object that this field holds.
							list = message.getData();
							MessageAdapter adapter = new MessageAdapter(
									MessageActivity.this, list);
							listView.setAdapter(adapter);
						} else {
							dialog.dismiss();
							Toast.makeText(BaseApplinaction.context(),
									message.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
