/*
 * Stand-in for the push service's XGPushManager (a push service, not rebuilt): it records each
 * registration, with its account, or null for one without an account.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class XGPushManager {
	private static final List<String> REGISTRATIONS = new ArrayList<String>();

	public static void registerPush(Context context, String account) {
		REGISTRATIONS.add(account);
	}

	public static void registerPush(Context context) {
		REGISTRATIONS.add(null);
	}

	/** The registrations so far, oldest first. */
	public static List<String> registrations() {
		return new ArrayList<String>(REGISTRATIONS);
	}
}
