/*
 * Shown to users whose profile is incomplete. Its only action, the next button, opens
 * LoginActivity and then finishes this screen, so pressing back does not return here.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

/**
 * @Description:完善资料页面（资料未完善的用户登录后进入）
 */
public class PerfectActivity extends Activity {
	private TextView next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_perfect);
		// Registered in BaseApplinaction's activity list, like the other screens.
		BaseApplinaction.addActivity(this);
		next = (TextView) findViewById(R.id.perfect_next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(PerfectActivity.this, LoginActivity.class));
				finish();
			}
		});
	}
}
