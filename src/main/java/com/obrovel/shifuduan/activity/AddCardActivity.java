/*
 * Collects bank card details and submits them to the server, with a bottom dialog for choosing the
 * bank type. Tapping the type field shows the list through createView, fetches the bank types and
 * wires item clicks to fill the type text and bankId. The submit button validates the fields,
 * posts them with the saved token and closes the screen when the reply code is "0". The list,
 * bankId and popup fields are shared between these click paths and the network callbacks, so
 * bankId is set only once a list item has been chosen.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.obrovel.shifuduan.adapter.BankTypeAdapter;
import com.obrovel.shifuduan.addbank.util.AddBank;
import com.obrovel.shifuduan.addbank.util.ReturnBankType;
import com.obrovel.shifuduan.addbank.util.ReturnBankTypeData;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

import java.util.List;

public class AddCardActivity extends Activity implements View.OnClickListener{
	private EditText bank_card;
	private EditText name;
	private EditText ID;
	private EditText adds;
	private TextView type;
	private TextView btn,mReturn;
	// id of the bank type picked from the list
	private String bankId;
	private ProgressDialog dialog;
	/**
	 * Holds the bank types from the last successful type request; list positions index into it.
	 */
	private List<ReturnBankTypeData> list;
	private ListView listView;
	private TextView quXiao;
	// bottom dialog with the bank type list
	private AlertDialog popup;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_bank_card);
		BaseApplinaction.addActivity(this);
		initView();
	}

	/**
	 * Only finds the views and makes this activity the click handler for the type, submit and
	 * return views; no request runs until the user taps one of them.
	 */
	private void initView() {
		dialog = new ProgressDialog(AddCardActivity.this);
		dialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");

		bank_card = (EditText) findViewById(R.id.withdrawals_bank_card);
		name = (EditText) findViewById(R.id.withdrawals_name);
		ID = (EditText) findViewById(R.id.withdrawals_ID);
		adds = (EditText) findViewById(R.id.withdrawals_adds);
		type = (TextView) findViewById(R.id.withdrawals_type);
		type.setOnClickListener(this);
		btn = (TextView) findViewById(R.id.withdrawals_btn);
		btn.setOnClickListener(this);
		mReturn = (TextView) findViewById(R.id.forget_return);
		mReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.withdrawals_btn: {
			
			// The checks run in screen order and stop at the first failure, so each tap shows at
			// most one toast and nothing is sent until all checks pass.
			if(bank_card.getText().toString().length()==0){
				Toast.makeText(BaseApplinaction.context(), "\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7", Toast.LENGTH_SHORT).show();
				return;
			}
			if(name.getText().toString().length()==0){
				Toast.makeText(BaseApplinaction.context(), "\u8bf7\u8f93\u5165\u59d3\u540d", Toast.LENGTH_SHORT).show();
				return;
			}
			// The ID number must be at least 15 characters long; only the length is tested, so 15
			// letters would pass while 14 digits would not.
			if(ID.getText().toString().length()<15){
				Toast.makeText(BaseApplinaction.context(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1", Toast.LENGTH_SHORT).show();
				return;
			}
		   	if(adds.getText().toString().length()==0){
		   		Toast.makeText(BaseApplinaction.context(), "\u8bf7\u8f93\u5165\u5730\u5740", Toast.LENGTH_SHORT).show();
		   		return;
		   	}
		   	// The type text is filled by a list item click, which also sets bankId, so this check
		   	// is what catches a missing bank choice.
		   	if(type.getText().toString().length()==0){
		   		Toast.makeText(BaseApplinaction.context(), "\u8bf7\u9009\u62e9\u94f6\u884c\u79cd\u7c7b", Toast.LENGTH_SHORT).show();
		   		return;
		   	}
		   	dialog.show();
		   	// The token is read from the private "token" preferences file under the key "token"; a
		   	// missing entry yields an empty string, which is still sent.
		   	SharedPreferences preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
		   	String token = preferences.getString("token", "");
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", token);
			params.addBodyParameter("cardNo", bank_card.getText().toString());
			// The bankName parameter carries the contents of the name field.
			params.addBodyParameter("bankName", name.getText().toString());
			params.addBodyParameter("identy", ID.getText().toString());
			params.addBodyParameter("address", adds.getText().toString());
			params.addBodyParameter("bankId", bankId);
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.ADDBANK, params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					Log.i("log", "" + error.fillInStackTrace().getMessage());
					Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> response) {
					AddBank add = new Gson().fromJson(response.result, AddBank.class);
					dialog.dismiss();
					// The code is compared as a string, written so that a null code also counts as
					// failure and shows the server message.
					if (!"0".equals(add.getCode())) {
						Toast.makeText(BaseApplinaction.context(), add.getMsg(), Toast.LENGTH_SHORT).show();
						return;
					}
					Toast.makeText(BaseApplinaction.context(), "\u6dfb\u52a0\u6210\u529f", Toast.LENGTH_SHORT).show();
					// When this screen was opened from CardBankActivity, that screen reloads its
					// card list in onResume, so the new card appears there.
					finish();
				}
			});
			break;
		}

		case R.id.forget_return:
			finish();
			break;
		case R.id.withdrawals_type: {
			// Each tap inflates a fresh list view and creates a new dialog, so popup always points
			// at the latest one.
			View view = LayoutInflater.from(this).inflate(R.layout.bank_type, null);
			createView(view, this);
			listView = (ListView) view.findViewById(R.id.bank_type_list);
			quXiao = (TextView) view.findViewById(R.id.bank_type_quXiao);
			SharedPreferences preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
			String token = preferences.getString("token", "");
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", token);
			HttpUtils http = new HttpUtils();
			// The request is asynchronous: the item and cancel listeners below are attached before
			// the reply arrives, and the adapter is installed only when the code is 0.
			http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.RETURNBANK, params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					Log.i("log", "" + error.fillInStackTrace().getMessage());
					Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> response) {
					Gson gson = new Gson();
					ReturnBankType return_type = gson.fromJson(response.result, ReturnBankType.class);
					// A null parse result or any nonzero code is treated as a network failure and
					// leaves the list without an adapter.
					if (return_type == null || return_type.getCode() != 0) {
						Toast.makeText(BaseApplinaction.context(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
						return;
					}
					list = return_type.getData();
					BankTypeAdapter adapter = new BankTypeAdapter(AddCardActivity.this, list);
					listView.setAdapter(adapter);
					dialog.dismiss();
					adapter.notifyDataSetChanged();
				}
			});
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					// Copies the chosen bank's name into the type field and its numeric id into
					// bankId as text, so id 3 becomes "3", then closes the dialog.
					type.setText(list.get(position).getBankName());
					bankId = String.valueOf(list.get(position).getBankId());
					popup.dismiss();
				}
			});
			quXiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		}
		default:
			
			break;
		}

	}
	/**
	 * Creates and shows the bottom dialog, then swaps in the given view. show comes first because
	 * AlertDialog builds its default layout on first show, which would replace content set
	 * earlier.
	 */
	private void createView(View view, Context context){
    	popup = new AlertDialog.Builder(context).create();
    	Window win = popup.getWindow();
        WindowManager.LayoutParams wl = win.getAttributes(); 
        // full-width dialog placed at the bottom of the screen
        wl.x = 0;
        wl.y =  getWindowManager().getDefaultDisplay().getHeight();
        wl.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popup.onWindowAttributesChanged(wl);
        popup.setCanceledOnTouchOutside(true);
        popup.show();
        if(view!=null){
        	win.setContentView(view);
        }
    }
	
}
