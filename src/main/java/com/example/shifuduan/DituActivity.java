/*
 * Shows the start point of a navigation route. onCreate reads a BNRoutePlanNode passed as a
 * serializable extra under OrderDetailsActivity.ROUTE_PLAN_NODE and writes its name, longitude and
 * latitude into one TextView.
 */
package com.example.shifuduan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.obrovel.shifuduan.activity_repair.OrderDetailsActivity;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;

/**
 * 导航界面：显示路线的起点
 */
public class DituActivity extends Activity {
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ditu);
		BaseApplinaction.addActivity(this);
		content = (TextView) findViewById(R.id.content);
		BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getExtras()
				.getSerializable(OrderDetailsActivity.ROUTE_PLAN_NODE);
		// A node with a null name is shown as 我的位置. Longitude is printed before latitude, each on
		// its own line.
		content.setText("起点：" + (node.getName() == null ? "我的位置" : node.getName()) + "\n经度："
				+ node.getLongitude() + "\n纬度：" + node.getLatitude());
	}
}
