/*
 * Home screen for the car-wash worker. onCreate wires four buttons to open the income,
 * mutual-fund, message and bank-card screens. It also adds a RepairChatFragment, built with the
 * title 洗车服务 and the value "1", into the button_home_lin container.
 */
package com.obrovel.shifuduan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.repair_fragment.RepairChatFragment;

/**
 * @Description:洗车师傅首页：我的洗车订单，以及收入、互助金、消息、银行卡的入口
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_i);
		BaseApplinaction.addActivity(this);
		// Each button uses this activity as its listener, and onClick switches on the view id to
		// pick the target screen.
		findViewById(R.id.i_btn1).setOnClickListener(this);
		findViewById(R.id.i_btn2).setOnClickListener(this);
		findViewById(R.id.i_btn3).setOnClickListener(this);
		findViewById(R.id.i_btn4).setOnClickListener(this);
		// 洗车订单立即结束，不填金额（endType "1"）
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The fragment is added, not replaced, into the container defined in activity_i.
		ft.add(R.id.button_home_lin, new RepairChatFragment("洗车服务", "1"));
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// Any id other than the four buttons falls to default and does nothing.
		switch (v.getId()) {
		case R.id.i_btn1:
			startActivity(new Intent(this, IncomeActivity.class));
			break;
		case R.id.i_btn2:
			startActivity(new Intent(this, MutualfundsActivity.class));
			break;
		case R.id.i_btn3:
			startActivity(new Intent(this, MessageActivity.class));
			break;
		case R.id.i_btn4:
			startActivity(new Intent(this, CardBankActivity.class));
			break;
		default:
			break;
		}
	}
}
