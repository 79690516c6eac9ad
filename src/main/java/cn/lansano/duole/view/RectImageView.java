package cn.lansano.duole.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners. Its type is the corner radius in dp (0: square corners).
 */
public class RectImageView extends ImageView {

	private final Path mClip = new Path();
	private float mRadius;

	public RectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the corner radius, in dp. */
	public void setType(int type) {
		// dp to px: type 8 on a density-2 screen gives a 16 px radius.
		mRadius = type * getResources().getDisplayMetrics().density;
		updateClip();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The clip is built from the current size, so it must be rebuilt here. One built by
		// setType before layout has zero size.
		updateClip();
	}

	private void updateClip() {
		mClip.reset();
		mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.clipPath(mClip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
