package cn.lansano.duole.easybarrage;

import android.view.animation.Interpolator;

public class DecelerateAccelerateInterpolator implements Interpolator {
  // tan curve over [-PI/4, PI/4]: fast at both ends, slow in the middle
  @Override public float getInterpolation(float input) {
    // Endpoints hold: 0 gives 0, 0.5 gives 0.5, 1 gives 1.
    return (float) Math.tan((input * 2f - 1f) / 4f * Math.PI) / 2f + 0.5f;
  }
}
