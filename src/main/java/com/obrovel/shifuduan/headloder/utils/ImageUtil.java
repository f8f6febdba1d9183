/*
 * Decodes an image file at reduced size, reading the file twice: first for its dimensions, then
 * for the pixels.
 */
package com.obrovel.shifuduan.headloder.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 头像图片工具类
 */
public class ImageUtil {
	/** 缩略图的边长（像素） */
	private static final int SIZE = 200;

	/**
	 * 把图片文件解码成约 200 像素的小图
	 */
	public static Bitmap parseHeadBitmapToLittle(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only width and height into opts and allocates no pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int longest = Math.max(opts.outWidth, opts.outHeight);
		opts.inJustDecodeBounds = false;
		// Example: a 1000x800 image gives 1000/200 = 5, which the decoder rounds down to a power
		// of two (4), giving 250x200. Any image under 400 px gives 1, so it is not reduced.
		opts.inSampleSize = Math.max(1, longest / SIZE);
		return BitmapFactory.decodeFile(path, opts);
	}
}
