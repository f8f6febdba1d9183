/*
 * Stand-in for the share service (a share and sign-in service, not rebuilt). postShare calls
 * onStart, then onComplete with 200 where a handler for that platform was added, else 40000.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
	public static final int OK = 200;
	public static final int NO_PLATFORM = 40000;

	private final Map<SHARE_MEDIA, String> webSites = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
	private String content;
	private UMImage media;

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public void setAppWebSite(SHARE_MEDIA platform, String url) {
		webSites.put(platform, url);
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.shared();
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		int code = getConfig().getSsoHandler(platform) != null ? OK : NO_PLATFORM;
		listener.onComplete(platform, code, new SocializeEntity(content, media));
	}
}
