/*
 * Loads a remote image into an ImageView. Each call starts a new thread that opens the URL and
 * decodes the stream, then posts the bitmap to the main thread to be set.
 */
package com.obrovel.shifuduan.imageloder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 网络图片加载：后台线程下载，主线程显示
 */
public class Image {
	/**
	 * Bound to the main looper so that posted runnables may change views.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void img(final String url, final ImageView view) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new java.net.URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					// decodeStream returns null for data it cannot decode, and in that case the
					// view is left unchanged.
					if (bitmap != null) {
						MAIN.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					}
				} catch (IOException e) {
					// Errors are only logged. A malformed URL is also an IOException, so it ends
					// here as well.
					Log.i("log", "图片加载失败:" + url);
				}
			}
		}).start();
	}
}
