/*
 * Lists the user's bank cards, lets one be selected and withdraws the whole balance to it.
 * onCreate wires the views and then starts the card-list and balance requests. onResume repeats
 * the card-list request, so the list reloads on every return, including after AddCardActivity. The
 * selected index and the balance live in fields shared by the click handlers and the network
 * callbacks. A single progress dialog is shown by every request and dismissed by whichever
 * callback finishes.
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
import android.view.Window;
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
import com.obrovel.shifuduan.adapter.AddBankAdapter;
import com.obrovel.shifuduan.addbank.util.AddBandData;
import com.obrovel.shifuduan.addbank.util.AddBank;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.i.utils.I;
import com.obrovel.shifuduan.i.utils.IData;
import com.obrovel.shifuduan.user.util.Tixian;

import java.util.List;

public class CardBankActivity extends Activity {
	private TextView btn,mReturn;
	private TextView tixian;
		private ProgressDialog dialog;
	private List<AddBandData> list;
	private ListView listView;
	private AddBankAdapter adapter;
	// index of the selected bank card
	int position;
	// balance available for withdrawal
	double money;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_bank);
		BaseApplinaction.addActivity(this);
		initView();
		initData();
		initBalance();

	}

	private void initView() {
		dialog = new ProgressDialog(CardBankActivity.this);
		dialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");

		tixian = (TextView) findViewById(R.id.add_bank_next);
		btn = (TextView) findViewById(R.id.add_bank_queding);
		listView = (ListView) findViewById(R.id.add_bank_listView);
		mReturn = (TextView) findViewById(R.id.add_bank_return);
		// Storing the index and invalidating the adapter redraws every row, so the highlight moves
		// to the tapped card.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,long id) {
				position = itemPosition;
				adapter.setSelectedPosition(itemPosition); 
				 adapter.notifyDataSetInvalidated(); 
			}
		});
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(CardBankActivity.this,AddCardActivity.class);
				startActivity(it);
			}
		});
		tixian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Only a positive balance starts a withdrawal. A balance of 0, a negative value,
				// or a balance not yet loaded (the field starts at 0) shows the warning instead.
				if(money>0){
					initWithdrawals();
				}
				else{
					Toast.makeText(BaseApplinaction.context(), "\u60a8\u7684\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e0", Toast.LENGTH_SHORT).show();
				}
			}
		});
			mReturn.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}
	// loads the user's balance
	public void initBalance() {
		// The dialog becomes non-cancelable here and stays that way for later requests, because
		// the same instance is reused.
		dialog.show();
		dialog.setCancelable(false);
		SharedPreferences preferences = getSharedPreferences("token",Context.MODE_PRIVATE);
		String token = preferences.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.PERSONAL, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef",Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						Log.i("log", "\u67e5\u8be2\u7528\u6237:" + response.result);
						Gson gson = new Gson();
						I info = gson.fromJson(response.result, I.class);
						// On code 0 the balance is cached in money for the withdraw button;
						// otherwise the server message is shown and money keeps its previous
						// value.
						if (info.getCode() == 0) {
							IData data = info.getData();
							money = data.getMoney();
							
							dialog.dismiss();
							
							
						} else {
							Toast.makeText(BaseApplinaction.context(),
									info.getMsg(), Toast.LENGTH_SHORT).show();
							dialog.dismiss();
							

						}
					}
				});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so on first launch the card list is requested
		// twice.
		initData();
		
	}

	// loads the user's bank cards
	private void initData() {
		dialog.show();
		SharedPreferences preferences = getSharedPreferences("token", Context.MODE_PRIVATE);		
		RequestParams params = new RequestParams();
		String token = preferences.getString("token", "");
		params.addBodyParameter("token", token);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.BANKCARD, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef",Toast.LENGTH_SHORT).show();
				dialog.dismiss();
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				Log.i("log", "\u6211\u7684\u94f6\u884c\u5361"+response.result);
				Gson gson = new Gson();
				AddBank add = gson.fromJson(response.result, AddBank.class);
				// The card-list code is a string compared with "0", unlike the numeric codes in
				// the balance and withdraw replies.
				if(add.getCode().equals("0")){   	
						list = add.getData();
						// A new adapter is built on each reload, and the stored position is
						// reapplied so the highlight survives a return from another screen.
						adapter = new AddBankAdapter(CardBankActivity.this, list);
						adapter.setSelectedPosition(position);
						listView.setAdapter(adapter);
						dialog.dismiss();			
				}
				else{
					dialog.dismiss();
				}
			}
		});
	}
	// withdraws the whole balance to the selected card
	private void initWithdrawals() {
		// Returns silently when no cards are loaded or the stored index is past the end, for
		// example position 2 with a list of 2 cards.
		if (list == null || position >= list.size()) {
			return;
		}
		dialog.show();
			AddBandData data = list.get(position);
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", ""));
		params.addBodyParameter("bankCardId", String.valueOf(data.getId()));
		// Sends the entire cached balance as text from String.valueOf(double), so 100 is sent as
		// "100.0" and 12.5 as "12.5".
		params.addBodyParameter("price", String.valueOf(money));
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.WITHDRAWALS, params, new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef",Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				Log.i("log", "\u63d0\u73b0"+response.result);
				Gson gson = new Gson();
				Tixian tixian = gson.fromJson(response.result, Tixian.class);
				// Success closes the screen; any other code shows the server message and keeps the
				// screen open for another try.
				if(tixian.getCode()==0){
					Toast.makeText(BaseApplinaction.context(), "\u63d0\u73b0\u6210\u529f", Toast.LENGTH_SHORT).show();
					finish();
				}
				else{
					Toast.makeText(BaseApplinaction.context(), tixian.getMsg(), Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
			}
		});
	}

}
