/*
 * Shows the logged-in worker's income records. On creation it posts the stored token to the income
 * endpoint with xUtils, parses the reply with Gson into an Income object, and fills the list
 * through IncomeAdapter. The data field is set only when a non-empty list arrives, and the item
 * click handler reads it by position to open DetailsActivity with that record's audit id. A
 * progress dialog covers the request and is dismissed in each callback branch.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.JjiesuanActivity;
import com.example.shifuduan.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.adapter.IncomeAdapter;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.income.utils.Income;
import com.obrovel.shifuduan.income.utils.IncomeData;

import java.util.List;

/**
 * @Description:师傅端收入界面的页面
 */
public class IncomeActivity extends Activity {

	/**
	 * Holds the records shown in the list. It stays null until a successful non-empty response,
	 * and until then the list has no adapter, so no item can be clicked.
	 */
	private ListView list;
	private ProgressDialog dialog;
	private List<IncomeData> data;
	private TextView suoming,mReturn;
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myshouru);
		BaseApplinaction.addActivity(this);
		initView();
		// initView has to run first, because initData calls show() on the dialog that initView
		// creates.
		initData();
	}
	public void initView(){
		dialog=new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		list=(ListView) findViewById(R.id.income_shouru);
		suoming=(TextView) findViewById(R.id.jiesuan);
		suoming.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(IncomeActivity.this,JjiesuanActivity.class);
				startActivity(it);
			}
		});
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it=new Intent(IncomeActivity.this,DetailsActivity.class);
				// The audit id is passed as a string extra under "id". Position indexes data
				// directly because the adapter was built from this same list.
				it.putExtra("id", String.valueOf(data.get(position).getAuditId()));
				startActivity(it);
			}
		});
		mReturn = (TextView) findViewById(R.id.income_return);
		mReturn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void initData(){
		dialog.show();
		// The token comes from the "token" preferences file written at login. If none was stored,
		// an empty string is sent.
		SharedPreferences share=getSharedPreferences("token", Context.MODE_PRIVATE);
		String token=share.getString("token", "");
		RequestParams params=new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils http=new HttpUtils();
		http.send(HttpMethod.POST, URL.baseUrl+URL.INCOME, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dialog.dismiss();
				Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Log.i("log", "我的工资工资工资工资:"+arg0.result);
				Gson gson=new Gson();
				Income income=gson.fromJson(arg0.result, Income.class);
				// Code 0 means success. Any other code shows the server's msg text instead.
				if(income.getCode()==0){
					dialog.dismiss();
					
					Log.i("111111111", income.getData().toString());
					// An empty data list shows a toast and leaves the list with no adapter.
					if(income.getData().isEmpty()){
						Toast.makeText(BaseApplinaction.context(), "您当前没有工资！", Toast.LENGTH_SHORT).show();
					}else{
						data=income.getData();
						IncomeAdapter adapter=new IncomeAdapter(IncomeActivity.this,data);
						list.setAdapter(adapter);
					}
				}else{
					dialog.dismiss();
					Toast.makeText(BaseApplinaction.context(), income.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
