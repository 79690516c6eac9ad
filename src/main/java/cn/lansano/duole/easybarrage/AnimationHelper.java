/*
 * Builds a horizontal slide animation whose duration scales with distance, so one full screen
 * width takes three seconds.
 */
package cn.lansano.duole.easybarrage;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

  public static Animation createTranslateAnim(Context context, int startX, int toX) {
    TranslateAnimation tlAnim = new TranslateAnimation(startX, toX, 0, 0);
    // Example: moving 540 px on a 1080 px wide screen gives 540/1080*3000 = 1500 ms, and abs makes
    // either direction work.
    float fromX = (float) Math.abs(toX - startX);
    // horizontal direction ! run 3s !
    long duration = (long) (fromX * 1f / BarrageTools.getScreenWidth(context) * 3000);
    tlAnim.setDuration(duration);
    tlAnim.setInterpolator(new DecelerateAccelerateInterpolator());
    tlAnim.setFillAfter(true);
    return tlAnim;
  }
}
