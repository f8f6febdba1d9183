/*
 * Application subclass holding static state. It keeps the application context, saved in onCreate
 * and returned by context(), and a list that each screen adds itself to through addActivity.
 */
package com.obrovel.shifuduan.appliaction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 context 与打开过的界面
 */
public class BaseApplinaction extends Application {
	private static Context context;
	private static List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// context() returns null until this has run.
		context = getApplicationContext();
	}

	public static Context context() {
		return context;
	}

	/**
	 * 把界面加入集合
	 */
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}
}
