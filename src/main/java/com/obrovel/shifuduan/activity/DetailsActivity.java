/*
 * Shows the breakdown of one income settlement. onCreate binds the views, then initData posts the
 * saved token and the intent's "id" extra to URL.DETAILS through HttpUtils, with a progress dialog
 * open until a callback runs. On success Gson parses the body into Income, and the first
 * IncomeData in its list fills the labels. A non-zero code or an empty list shows the server's msg
 * instead, and a network failure shows a fixed toast.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.income.utils.Income;
import com.obrovel.shifuduan.income.utils.IncomeData;

/**
 * @Description:收入详情：一次结算的明细
 */
public class DetailsActivity extends Activity {
	/**
	 * These labels are filled from the first IncomeData of the response. mReturn only closes the
	 * screen.
	 */
	private TextView year, zongDanNum, zongIncomeNum, rebateNum, fineNum, rewardNum, cardBank, mReturn;
	/**
	 * Shown when the request starts and dismissed in both callbacks.
	 */
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_income_details);
		BaseApplinaction.addActivity(this);
		// initView must run before initData, because initData shows the dialog and its callback
		// writes into the labels that initView looks up.
		initView();
		initData();
	}

	private void initView() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		year = (TextView) findViewById(R.id.income_details_year);
		zongDanNum = (TextView) findViewById(R.id.income_details_zongDanNum);
		zongIncomeNum = (TextView) findViewById(R.id.income_details_zongIncomeNum);
		rebateNum = (TextView) findViewById(R.id.income_details_rebateNum);
		fineNum = (TextView) findViewById(R.id.income_details_fineNum);
		rewardNum = (TextView) findViewById(R.id.income_details_rewardNum);
		cardBank = (TextView) findViewById(R.id.income_details_cardBank);
		mReturn = (TextView) findViewById(R.id.income_details_return);
		mReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		dialog.show();
		RequestParams params = new RequestParams();
		// The token is read from the "token" preferences file. If none is stored, an empty string
		// is sent.
		params.addBodyParameter("token", getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", ""));
		// Identifies which settlement to load; the caller passes it as a string extra.
		params.addBodyParameter("id", getIntent().getStringExtra("id"));
		new HttpUtils().send(HttpMethod.POST, URL.baseUrl + URL.DETAILS, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dialog.dismiss();
				Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				dialog.dismiss();
				Income income = new Gson().fromJson(arg0.result, Income.class);
				// Both checks are needed because code 0 alone does not guarantee data, and get(0)
				// on an empty list would throw. Only the first record is shown, even if several
				// come back.
				if (income.getCode() == 0 && !income.getData().isEmpty()) {
					IncomeData data = income.getData().get(0);
					// Start and end times are joined with a hyphen, with no formatting applied.
					year.setText(data.getStartTime() + "-" + data.getEndTime());
					// Appending "" turns each value into a String, so setText shows it as plain
					// text.
					zongDanNum.setText(data.getOrderNum() + "");
					zongIncomeNum.setText(data.getTotleAmount() + "");
					rebateNum.setText(data.getReturnRate() + "");
					fineNum.setText(data.getWithholding() + "");
					rewardNum.setText(data.getReward() + "");
					// The cardBank label shows the actual amount, not a card field.
					cardBank.setText(data.getActualAmount() + "");
				} else {
					Toast.makeText(BaseApplinaction.context(), income.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
