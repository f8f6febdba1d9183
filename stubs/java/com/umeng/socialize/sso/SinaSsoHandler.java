/*
 * Stand-in for the share service's Weibo handler (a share and sign-in service, not rebuilt).
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {
	public SinaSsoHandler() {
		super(SHARE_MEDIA.SINA, null, null);
	}
}
