package com.obrovel.shifuduan.activity_repair;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.repair_fragment.RepairChatFragment;
import com.obrovel.shifuduan.repair_fragment.RepairHomeFragment;
import com.obrovel.shifuduan.repair_fragment.RepairIFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab host: three tab buttons swap fragments in R.id.button_home_lin, and selectTab keeps the
 * tab icons in step with the shown fragment.
 */
public class RepairHomeActivity extends FragmentActivity implements View.OnClickListener{
	private LinearLayout home;
	private LinearLayout chat;
	private LinearLayout i;
	private List<ImageView> list_img;
	private ImageView homeImg;
	private ImageView chatImg;
	private ImageView iImg;
	/**
	 * icons holds the unselected icons and selectedIcons the selected ones, indexed in the same
	 * order as list_img (home, chat, i); the three lists must stay the same length and order.
	 */
	private int[] icons = new int[]{R.drawable.cbt_syh,R.drawable.fw,R.drawable.cbt_wo};
	private int[] selectedIcons = new int[]{R.drawable.cbt_syxs,R.drawable.fws,R.drawable.cbt_wdh};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_btn_bottom);
		BaseApplinaction.addActivity(this);
		initView();
	}
	
	private void initView(){
		list_img = new ArrayList<ImageView>();
		home = (LinearLayout) findViewById(R.id.home_home);
		chat = (LinearLayout) findViewById(R.id.home_chat);
		i = (LinearLayout) findViewById(R.id.home_i);
		homeImg = (ImageView) findViewById(R.id.home_homeImg);
		chatImg = (ImageView) findViewById(R.id.home_chatImg);
		iImg = (ImageView) findViewById(R.id.home_iImg);

		// The order here fixes the index selectTab(pos) uses: 0 home, 1 chat, 2 i.
		list_img.add(homeImg);
		list_img.add(chatImg);
		list_img.add(iImg);

		home.setOnClickListener(this);
		chat.setOnClickListener(this);
		i.setOnClickListener(this);
		// Starts on the chat fragment, but no tab icon is set here, so every icon keeps its layout
		// default until a tab is tapped.
		FragmentManager fm = getSupportFragmentManager();
		 FragmentTransaction ft = fm.beginTransaction();
		 // This uses replace, as later tabs do on the same container, so a fragment that the system
		 // restored after a re-creation is removed too.
		 ft.replace(R.id.button_home_lin,new RepairChatFragment("闪修服务","0"));
		 ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_home:
			selectTab(0);
			// When the home fragment calls refresh, the activity switches to the chat tab, both
			// its icon and its fragment.
			replace(new RepairHomeFragment(new RefreshCallback() {
				
				@Override
				public void refresh() {
					selectTab(1);
					replace(new RepairChatFragment("闪修服务","0"));
				
				}
			}));
			break;
		case R.id.home_chat:
			selectTab(1);
			replace(new RepairChatFragment("闪修服务","0"));
			break;
		case R.id.home_i:
			selectTab(2);
			replace(new RepairIFragment());
			break;

		default:
			break;
		}
	}
	
	/**
	 * 按键图片的改变
	 * @param pos
	 */
	private void selectTab(int pos) {
		 // Sets the selected icon for pos and the unselected icon for the rest; a pos outside 0..2
		 // leaves every icon unselected.
		 for (int i=0;i<list_img.size();i++) {
			 if (i==pos) {
				 list_img.get(i).setBackgroundResource(selectedIcons[i]);
			}else {
				list_img.get(i).setBackgroundResource(icons[i]);
			}
		}
	}
	
	/***
	 *fragment的跳转 
	 * @param fragment
	 */
	private void replace(Fragment fragment){
		// Each call commits a new transaction that replaces whatever sits in the container, with
		// no back stack entry.
		FragmentManager fm = getSupportFragmentManager();
		 FragmentTransaction ft = fm.beginTransaction();
		 ft.replace(R.id.button_home_lin, fragment);
		 ft.commit();
	}
}
