package cn.lansano.duole.easybarrage;

import android.content.Context;

/**
 * Screen measures for the barrage.
 */
public class BarrageTools {

	/** Screen width in px. */
	public static int getScreenWidth(Context context) {
		// Width in px of the display in its current orientation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
