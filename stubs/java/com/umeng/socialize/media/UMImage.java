/*
 * Stand-in for the share service's image (a share and sign-in service, not rebuilt): a picture
 * named by its address or by a drawable.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	public final String url;
	public final int resId;

	public UMImage(Context context, String url) {
		this.url = url;
		this.resId = 0;
	}

	public UMImage(Context context, int resId) {
		this.url = null;
		this.resId = resId;
	}
}
