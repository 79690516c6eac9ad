/*
 * Each addHeart call adds a new heart child and builds a random cubic path for it from the
 * layout's current height. A linear animator then moves the heart's centre along that path and
 * fades it from opaque to clear over animDuration ms, and the heart is removed when the animator
 * ends. Every call has its own animator, so many hearts can be in flight at once.
 */
package cn.rongcloud.live.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

import com.alreza.zzww.R;

/**
 * Hearts that rise from near the bottom left along a random curve and fade out. The curve comes from the
 * HeartLayout attributes: start point (initX from the left, initY from the bottom), rise (animLength plus up
 * to animLengthRand), sideways spread (xPointFactor plus up to xRand), curve bend (bezierFactor), heart size
 * and anim_duration in ms.
 */
public class HeartLayout extends RelativeLayout {
	private final Random random = new Random();
	private final int initX;
	private final int initY;
	private final int xRand;
	private final int animLengthRand;
	private final int xPointFactor;
	private final int animLength;
	private final int heartWidth;
	private final int heartHeight;
	private final int bezierFactor;
	private final int animDuration;

	public HeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults are written in dp and scaled to pixels here; sizes set in XML are converted to
		// pixels by getDimensionPixelOffset/Size.
		float dp = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeartLayout);
		initX = a.getDimensionPixelOffset(R.styleable.HeartLayout_initX, (int) (30 * dp));
		initY = a.getDimensionPixelOffset(R.styleable.HeartLayout_initY, (int) (25 * dp));
		xRand = a.getDimensionPixelOffset(R.styleable.HeartLayout_xRand, (int) (50 * dp));
		animLengthRand = a.getDimensionPixelOffset(R.styleable.HeartLayout_animLengthRand, (int) (150 * dp));
		xPointFactor = a.getDimensionPixelOffset(R.styleable.HeartLayout_xPointFactor, (int) (30 * dp));
		animLength = a.getDimensionPixelOffset(R.styleable.HeartLayout_animLength, (int) (150 * dp));
		heartWidth = a.getDimensionPixelSize(R.styleable.HeartLayout_heart_width, (int) (25 * dp));
		heartHeight = a.getDimensionPixelSize(R.styleable.HeartLayout_heart_height, (int) (25 * dp));
		bezierFactor = a.getInteger(R.styleable.HeartLayout_bezierFactor, 6);
		animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
		a.recycle();
	}

	/** A heart of the given colour rises and fades. */
	public void addHeart(int color) {
		final HeartView heart = new HeartView(getContext(), color);
		addView(heart, new LayoutParams(heartWidth, heartHeight));
		// The path is built once, at this moment, so a heart keeps its path even if the layout is
		// later resized.
		final PathMeasure pathMeasure = new PathMeasure(randomPath(), false);
		final float[] point = new float[2];
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(animDuration);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float) animation.getAnimatedValue();
				// The fraction maps to a distance along the path, so 0.5 on a 300 px path gives
				// the point 150 px along. The heart is then shifted by half its size so that its
				// centre sits on that point.
				pathMeasure.getPosTan(pathMeasure.getLength() * fraction, point, null);
				heart.setX(point[0] - heartWidth / 2f);
				heart.setY(point[1] - heartHeight / 2f);
				heart.setAlpha(1f - fraction);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				removeView(heart);
			}
		});
		animator.start();
	}

	private Path randomPath() {
		float startX = initX;
		// initY counts up from the bottom edge, so a 600 px high layout with initY 75 starts at y
		// 525.
		float startY = getHeight() - initY;
		// The rise is animLength plus 0 to animLengthRand inclusive; the +1 makes the bound
		// inclusive and keeps it positive when animLengthRand is 0.
		float length = animLength + random.nextInt(animLengthRand + 1);
		// With a rise of 450 and bezierFactor 6, the control points sit 75 px above the start and
		// 75 px below the end.
		float bend = length / bezierFactor;
		Path path = new Path();
		path.moveTo(startX, startY);
		// The control points take x from xPointFactor plus 0 to xRand, whatever initX is. The end
		// x is initX moved by -xRand/2 to +xRand/2, so xRand 150 gives -75 to +75.
		path.cubicTo(xPointFactor + random.nextInt(xRand + 1), startY - bend,
				xPointFactor + random.nextInt(xRand + 1), startY - length + bend,
				startX + random.nextInt(xRand + 1) - xRand / 2f, startY - length);
		return path;
	}

	/** A filled heart shape of one colour. */
	private static class HeartView extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path shape = new Path();

		HeartView(Context context, int color) {
			super(context);
			paint.setColor(color);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float w = getWidth();
			float h = getHeight();
			shape.reset();
			// The heart is drawn in fractions of the view's size: from the dip at the top middle,
			// over the left lobe, down to the point at the bottom centre, then up and over the
			// right lobe back to the dip.
			shape.moveTo(0.5f * w, 0.25f * h);
			shape.cubicTo(0.5f * w, 0f, 0f, 0f, 0f, 0.3f * h);
			shape.cubicTo(0f, 0.6f * h, 0.5f * w, 0.8f * h, 0.5f * w, h);
			shape.cubicTo(0.5f * w, 0.8f * h, w, 0.6f * h, w, 0.3f * h);
			shape.cubicTo(w, 0f, 0.5f * w, 0f, 0.5f * w, 0.25f * h);
			shape.close();
			canvas.drawPath(shape, paint);
		}
	}
}
