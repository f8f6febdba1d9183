/*
 * Displays the activity_agreement layout without a title bar and finishes when agreement_tv_left
 * is tapped; unlike the other screens here, it does not register itself with BaseApplinaction.
 */
package com.example.shifuduan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class XieyiActivity extends Activity {
	TextView agreement_tv_left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agreement);
		agreement_tv_left =(TextView)findViewById(R.id.agreement_tv_left);
		agreement_tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated activity_xieyi menu show.
		getMenuInflater().inflate(R.menu.activity_xieyi, menu);
		return true;
	}

}
