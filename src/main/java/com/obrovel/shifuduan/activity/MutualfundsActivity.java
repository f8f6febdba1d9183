/*
 * Shows the worker's mutual-fund records and their running total. It posts the stored token with
 * tag "1" to the mutual-fund endpoint and parses the reply by hand with org.json instead of Gson.
 * The data field is an array of arrays of record objects; each inner record becomes a
 * MutualfundsData appended to list, and its mutualFund value is added to money. The adapter and
 * the total text are set only after all records parse, so a JSONException leaves the screen
 * without either.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.obrovel.shifuduan.Mutualfunds.utils.MutualfundsData;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.adapter.MutualfundAdapter;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 互助金
 */
public class MutualfundsActivity extends Activity {

	private TextView mReturn, shuoMing, myMoney;
	private ProgressDialog dialog;
	private List<MutualfundsData> list;
	private ListView listView;
	private MutualfundAdapter adapter;
	/**
	 * Sum of mutualFund over the parsed records. It starts at 0.0 as a field default and grows by
	 * each record's value.
	 */
	private double money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mutualfunds);
		BaseApplinaction.addActivity(this);
		initView();
		initData();
	}

	public void initView() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中");
		// list is created here, before initData runs, so the parsing loop can append to it without
		// a null check.
		list= new ArrayList<MutualfundsData>();
		myMoney = (TextView) findViewById(R.id.mutual_myMoney);
		listView = (ListView) findViewById(R.id.mutual_list);
		mReturn = (TextView) findViewById(R.id.mutual_return);
		shuoMing = (TextView) findViewById(R.id.mutual_shuoming);
		mReturn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		shuoMing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(MutualfundsActivity.this,
						MunutalfundShuoActivity.class);
				startActivity(it);
			}
		});
	}

	public void initData() {
		dialog.show();
		SharedPreferences share = getSharedPreferences("token", Context.MODE_PRIVATE);
		String token = share.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("tag", "1");
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST,
				URL.baseUrl + URL.MUTUAIFUNDS, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						dialog.dismiss();
						Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.i("log", "我的互助金:" + arg0.result);
						// 解析json数据
						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							// getInt throws JSONException if code is missing, and that lands in
							// the catch below.
							if (jsonObject.getInt("code") == 0) {
								dialog.dismiss();
								// data is read once as a string only for logging, and the same key
								// is then read again as an array.
								String st = jsonObject.getString("data");
								Log.i("AA", "互助金data数据\n" + st);
								JSONArray jsonArray = jsonObject
										.getJSONArray("data");
								// The nested loops flatten the array of arrays. For example, data
								// [[a,b],[c]] gives list a, b, c, and money becomes a.mutualFund +
								// b.mutualFund + c.mutualFund.
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONArray jsonarray2 = jsonArray
											.getJSONArray(i);
									Log.i("AA",
											"jsonarray2的数据\n" + jsonarray2);
									for (int j = 0; j < jsonarray2.length(); j++) {
										Log.i("AA",
												"jsonarray2的大小\n"
														+ jsonarray2.length());
										JSONObject jsonObject2 = jsonarray2
												.getJSONObject(j);
										// Every key read below is required. A record missing one
										// throws, and no later records are parsed.
										int walletId = jsonObject2
												.getInt("walletId");
										int memberId = jsonObject2
												.getInt("memberId");
										String tradingTime = jsonObject2.getString("tradingTime");
										String tradingMatter = jsonObject2
												.getString("tradingMatter");
										// tradingPrice and platformFee are read as ints, and
										// JSONObject.getInt truncates decimal values, so 12.5
										// becomes 12.
										int tradingPrice = jsonObject2.getInt("tradingPrice");
										double mutualFund = jsonObject2
												.getDouble("mutualFund");
										int platformFee = jsonObject2
												.getInt("platformFee");
										MutualfundsData data = new MutualfundsData(
												walletId, memberId,
												tradingTime, tradingMatter,
												tradingPrice, mutualFund,
												platformFee);
										list.add(data);
										money = money + mutualFund;
									}
								}
								adapter = new MutualfundAdapter(MutualfundsActivity.this, list);
								// The total uses Java's default double-to-string formatting; for
								// example, a total of 3 shows as "3.0".
								myMoney.setText(money+"");
								listView.setAdapter(adapter);
							} else {
								dialog.dismiss();
								Toast.makeText(BaseApplinaction.context(),
										"获取互助金失败。", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// Records added before the failure stay in list, but no adapter is set.
							e.printStackTrace();
							// Both failure paths dismiss the dialog and show the same toast.
							dialog.dismiss();
							Toast.makeText(BaseApplinaction.context(),
									"获取互助金失败。", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
