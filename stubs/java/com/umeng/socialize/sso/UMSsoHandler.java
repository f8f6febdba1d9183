/*
 * Stand-in for the share service's sign-in handler (a share and sign-in service, not rebuilt):
 * one platform, with the request code its sign-in result comes back under.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMSsoHandler {
	public SHARE_MEDIA platform;
	public final int requestCode;
	protected final String appId;
	protected final String appKey;

	protected UMSsoHandler(SHARE_MEDIA platform, String appId, String appKey) {
		this.platform = platform;
		this.appId = appId;
		this.appKey = appKey;
		this.requestCode = 5600 + platform.ordinal();
	}

	public void addToSocialSDK() {
		SocializeConfig.shared().setSsoHandler(this);
	}

	/** A sign-in result; the stand-in signs in nowhere, so there is nothing to finish. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
