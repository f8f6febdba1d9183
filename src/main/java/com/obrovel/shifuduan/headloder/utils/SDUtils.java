/*
 * Thin wrappers over Environment for external storage: whether it is mounted, and its absolute
 * path with a trailing separator so file names can be appended directly.
 */
package com.obrovel.shifuduan.headloder.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具类
 */
public class SDUtils {
	/**
	 * SD卡是否已挂载
	 */
	public static boolean isSDCardEnable() {
		// Only MEDIA_MOUNTED counts; a read-only mount returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD卡路径，以 "/" 结尾
	 */
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
}
