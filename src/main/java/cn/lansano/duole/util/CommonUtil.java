package cn.lansano.duole.util;

import android.os.Environment;

/**
 * Storage helpers.
 */
public class CommonUtil {

	/** Whether external storage is mounted and writable. */
	public static boolean hasSDCard() {
		// A card mounted read-only counts as none: only MEDIA_MOUNTED means writable.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Root folder for the app's files, ending with "/": external storage if mounted, else /data/data/. */
	public static String getRootFilePath() {
		if (hasSDCard()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		} else {
			// getDataDirectory is /data, so this gives /data/data/. The trailing "/" lets callers
			// append a file name.
			return Environment.getDataDirectory().getAbsolutePath() + "/data/";
		}
	}
}
