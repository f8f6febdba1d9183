/*
 * Signs a worker in. The next button checks that the agreement box is ticked and both fields are
 * filled, then posts telephone and password to the login endpoint. On a code-0 reply it saves the
 * token, the user type and the phone number into the "token" preferences file that the other
 * screens read the token from. It then routes by user type: -1 to PerfectActivity, 2 to
 * HomeActivity after push registration, and 3 to RepairHomeActivity, each closing this screen. The
 * other click targets clear the phone field or open the forgot-password and agreement screens, all
 * through one onClick switch.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.R;
import com.example.shifuduan.XieyiActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.tencent.android.tpush.XGPushManager;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity_repair.RepairHomeActivity;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.login.util.Login;

/**
 * @Description:登录页面
 */
public class LoginActivity extends Activity implements OnClickListener {
	private CheckBox read;
	private TextView xieYi, next, forgetPwss,delete;
	private EditText phone, pwss;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		BaseApplinaction.addActivity(this);
		initView();
	}

	private void initView() {
		dialog=new ProgressDialog(this);
		dialog.setMessage("正在加载中");
		xieYi=(TextView) findViewById(R.id.use_xieYi);
		next=(TextView) findViewById(R.id.login_next);
		read=(CheckBox) findViewById(R.id.login_read);
		phone=(EditText) findViewById(R.id.login_phone);
		pwss=(EditText) findViewById(R.id.login_pwss);
		delete=(TextView) findViewById(R.id.login_delete);
		forgetPwss=(TextView) findViewById(R.id.login_forgetPwss);
		delete.setOnClickListener(this);
		next.setOnClickListener(this);
		forgetPwss.setOnClickListener(this);
		xieYi.setOnClickListener(this);
		// The clear button is shown only while the phone field has focus.
		phone.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					delete.setVisibility(View.VISIBLE);
				} else {
					delete.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_delete:
			phone.setText("");
			break;
		case R.id.login_next:
			// The checks run in order: the agreement box first, then a non-empty phone and
			// password. Each failed check shows its own toast and sends no request.
			if (read.isChecked()) {
				Log.i("获取手机号", phone.getText().toString());
				// Only exactly empty strings are rejected, so a field holding only spaces passes
				// this check.
				if (!phone.getText().toString().equals("")
						&& !pwss.getText().toString().equals("")) {
					dialog.show();
					RequestParams params = new RequestParams();
					params.addBodyParameter("telephone", phone.getText()
							.toString());
					params.addBodyParameter("password", pwss.getText()
							.toString());
					HttpUtils http = new HttpUtils();
					http.send(HttpMethod.POST, URL.baseUrl + URL.login, params,
							new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									dialog.dismiss();
									Log.i("log", "" + arg0.fillInStackTrace().getMessage());
									Toast.makeText(
											BaseApplinaction.context(),
											"网络异常，请查看您的网络!", Toast.LENGTH_LONG).show();
								}

								@Override
								public void onSuccess(
										ResponseInfo<String> arg0) {
									Gson gson = new Gson();
									Login login = gson.fromJson(arg0.result,
											Login.class);
									// Any non-zero code is reported as a wrong account or
									// password, whatever the server's message says.
									if (login.getCode() == 0) {
										dialog.dismiss();
									   
									    // This is the same file name and key that IncomeActivity,
									    // MessageActivity and MutualfundsActivity read the token
									    // from.
									    SharedPreferences preferences=getSharedPreferences("token", Context.MODE_PRIVATE);
									    Editor edit=preferences.edit();
									    edit.putString("token", login.getToken());
									    int i=login.getData().getUser().getType();
									    // The type is stored as a string; for example, type 2
									    // becomes "2".
									    edit.putString("type", i+"");
									    edit.putString("phone", phone.getText().toString());
									    // commit writes synchronously, so the token is already
									    // saved when the next activity starts and reads it.
									    edit.commit();
									    // Types other than -1, 2 and 3 match no branch. The dialog
									    // is already dismissed and the user stays on this screen.
									    if(-1==login.getData().getUser().getType()){
											Intent it = new Intent(LoginActivity.this,PerfectActivity.class);
											startActivity(it);
											finish();//关闭当前界面
									    }else if(2==login.getData().getUser().getType()){
									    	// When the phone field is non-empty, the device is
									    	// registered for push with the phone number as the
									    	// account. The plain registration below runs in either
									    	// case.
									    	if (phone.getText().toString()!=null&&phone.getText().toString().length()!=0) {
												// 用手机号注册推送账号
												XGPushManager.registerPush(
														getApplicationContext(),
														phone.getText().toString());
											}
									    		XGPushManager.registerPush(getApplicationContext());
												Intent it = new Intent(LoginActivity.this,HomeActivity.class);
												startActivity(it);
												finish();//关闭当前界面
									    }else if(3==login.getData().getUser().getType()){
									    	Intent it = new Intent(LoginActivity.this,RepairHomeActivity.class);
									    	startActivity(it);
									    	finish();
									    }
									
										
									} else {
										dialog.dismiss();
										Toast.makeText(
												BaseApplinaction.context(),
												"帐号或密码不正确", Toast.LENGTH_LONG).show();
									}
								}
							});
				} else {
					Toast.makeText(BaseApplinaction.context(),
							"您还没有填写用户名或密码", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(BaseApplinaction.context(), "您还没有阅读用户协议",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.login_forgetPwss:
			Intent it=new Intent(BaseApplinaction.context(), ForgetPwss.class);
			startActivity(it);
			break;
		case R.id.use_xieYi:
			Intent it1=new Intent(BaseApplinaction.context(), XieyiActivity.class);
			startActivity(it1);
			break;
		}
	}
}
