/*
 * Shows a static mutual-fund explanation page, opened from MutualfundsActivity, whose only
 * behaviour is a back text that finishes it.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

public class MunutalfundShuoActivity extends Activity {
	private TextView mReturn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, since window features cannot be requested after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_munutalfund_shuo);
		BaseApplinaction.addActivity(this);
		initView();
	}

	public void initView() {
		mReturn = (TextView) findViewById(R.id.munu_return);

		mReturn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
