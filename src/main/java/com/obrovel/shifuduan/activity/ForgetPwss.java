/*
 * Resets a forgotten password in two steps on one screen. The get button posts the phone number to
 * URL.find; the update button posts phone, code and new password to URL.upData. Both go through
 * post, which shows a progress dialog and toasts the server's msg. post closes the screen only
 * when the update call returns code 0. Empty fields are caught before any request is sent.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:忘记密码：获取验证码后设置新密码
 */
public class ForgetPwss extends Activity implements OnClickListener {
	/**
	 * Inputs for phone number, verification code and new password.
	 */
	private EditText phone, verify, pwss;
	/**
	 * get requests a code, updata submits the new password, and mReturn closes the screen.
	 */
	private TextView get, updata, mReturn;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_registered);
		BaseApplinaction.addActivity(this);
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中");
		phone = (EditText) findViewById(R.id.forget_phone);
		verify = (EditText) findViewById(R.id.forget_Verify);
		pwss = (EditText) findViewById(R.id.forget_pwss);
		get = (TextView) findViewById(R.id.forget_get);
		updata = (TextView) findViewById(R.id.forget_updata);
		mReturn = (TextView) findViewById(R.id.forget_return);
		get.setOnClickListener(this);
		updata.setOnClickListener(this);
		mReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_get:
			// Only an empty field is rejected; the number's format is not checked here.
			if (phone.getText().toString().equals("")) {
				Toast.makeText(BaseApplinaction.context(), "您还没有填写手机号", Toast.LENGTH_SHORT).show();
				break;
			}
			RequestParams params = new RequestParams();
			params.addBodyParameter("telephone", phone.getText().toString());
			// false keeps the screen open after a code request, so the user can then enter the
			// code.
			post(URL.find, params, false);
			break;
		case R.id.forget_updata:
			// All three fields must be non-empty. Text of only spaces passes this check.
			if (phone.getText().toString().equals("") || verify.getText().toString().equals("")
					|| pwss.getText().toString().equals("")) {
				Toast.makeText(BaseApplinaction.context(), "您还没有填写手机号、验证码或新密码", Toast.LENGTH_SHORT).show();
				break;
			}
			RequestParams params1 = new RequestParams();
			params1.addBodyParameter("telephone", phone.getText().toString());
			params1.addBodyParameter("code", verify.getText().toString());
			params1.addBodyParameter("password", pwss.getText().toString());
			// true makes a successful reset close the screen.
			post(URL.upData, params1, true);
			break;
		case R.id.forget_return:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交请求：code 0 时提示成功（修改密码成功后关闭界面），否则提示服务器的信息
	 */
	private void post(String path, RequestParams params, final boolean finishOnSuccess) {
		// Shown before sending and dismissed first thing in both callbacks.
		dialog.show();
		new HttpUtils().send(HttpMethod.POST, URL.baseUrl + path, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				dialog.dismiss();
				Toast.makeText(BaseApplinaction.context(), "网络异常，请查看您的网络!", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				dialog.dismiss();
				try {
					JSONObject jo = new JSONObject(arg0.result);
					// msg is toasted for every parsed response, whether it succeeded or not.
					// optString gives an empty string when msg is missing.
					Toast.makeText(BaseApplinaction.context(), jo.optString("msg"), Toast.LENGTH_SHORT).show();
					// getInt throws JSONException when code is missing or not numeric. The catch
					// below then takes over, after the toast has already been shown.
					if (jo.getInt("code") == 0 && finishOnSuccess) {
						finish();
					}
				} catch (JSONException e) {
					// For a body that is not valid JSON, only the stack trace is printed, and the
					// user sees nothing beyond the dialog closing.
					e.printStackTrace();
				}
			}
		});
	}
}
