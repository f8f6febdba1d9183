/*
 * Stand-in for the navigation engine (an engine, not rebuilt). init reports success;
 * launchNavigator hands over to navigation (onJumpToNavigator) when the engine was initialised
 * and a start and an end node are given, and reports a failed plan otherwise.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

public class BaiduNaviManager {
	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	private String nativeLibraryPath;
	private boolean initialised;

	public interface NaviInitListener {
		void onAuthResult(int status, String msg);

		void initStart();

		void initSuccess();

		void initFailed();
	}

	public interface RoutePlanListener {
		void onJumpToNavigator();

		void onRoutePlanFailed();
	}

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	public void setNativeLibraryPath(String path) {
		nativeLibraryPath = path;
	}

	public void init(Activity activity, String sdcardPath, String appFolderName, NaviInitListener listener,
			BNOuterTTSPlayerCallback ttsCallback) {
		listener.initStart();
		initialised = true;
		listener.initSuccess();
	}

	public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
			RoutePlanListener listener) {
		if (!initialised || nodes == null || nodes.size() < 2 || nodes.get(0) == null
				|| nodes.get(nodes.size() - 1) == null) {
			listener.onRoutePlanFailed();
			return false;
		}
		listener.onJumpToNavigator();
		return true;
	}
}
