/*
 * Shows the activity_jjiesuan layout without a title bar and registers the screen with
 * BaseApplinaction. Tapping the jjiesuan_return text view closes it, and the options menu comes
 * from the matching menu resource.
 */
package com.example.shifuduan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obrovel.shifuduan.appliaction.BaseApplinaction;

public class JjiesuanActivity extends Activity {
	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because a window feature cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jjiesuan);
		BaseApplinaction.addActivity(this);
		text = (TextView) findViewById(R.id.jjiesuan_return);
		text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_jjiesuan, menu);
		return true;
	}
	
}
