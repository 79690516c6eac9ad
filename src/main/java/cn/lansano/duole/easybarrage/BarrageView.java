package cn.lansano.duole.easybarrage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alreza.zzww.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Barrage: each barrage is a line of text in its colour that crosses the view from its right edge
 * to its left, on one of the lines the view's height holds.
 *
 * Attributes: size (most barrages on screen at once; more wait their turn), max_text_size and
 * min_text_size (each barrage gets a text size between them), line_height (height of a line),
 * border_color (when given, each barrage gets a rounded border of that colour), random_color
 * (a random colour instead of the barrage's own), allow_repeat (when false, a text already
 * crossing or waiting is not added again).
 */
public class BarrageView extends FrameLayout {

	private final int mSize;
	private final int mMaxTextSize;// px
	private final int mMinTextSize;// px
	private final int mLineHeight;// px
	private final boolean mHasBorder;
	private final int mBorderColor;
	private final boolean mRandomColor;
	private final boolean mAllowRepeat;
	private final Random mRandom = new Random();
	private final LinkedList<Barrage> mWaiting = new LinkedList<Barrage>();

	public BarrageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarrageView);
		mSize = a.getInt(R.styleable.BarrageView_size, 10);
		mMaxTextSize = a.getDimensionPixelSize(R.styleable.BarrageView_max_text_size, sp(18));
		mMinTextSize = a.getDimensionPixelSize(R.styleable.BarrageView_min_text_size, sp(14));
		// By default a line is 1.5 times the largest text: 36 px text gives a 54 px line.
		mLineHeight = a.getDimensionPixelSize(R.styleable.BarrageView_line_height, mMaxTextSize * 3 / 2);
		mHasBorder = a.hasValue(R.styleable.BarrageView_border_color);
		mBorderColor = a.getColor(R.styleable.BarrageView_border_color, Color.WHITE);
		mRandomColor = a.getBoolean(R.styleable.BarrageView_random_color, false);
		mAllowRepeat = a.getBoolean(R.styleable.BarrageView_allow_repeat, true);
		a.recycle();
	}

	/** Sends the barrages across the view. */
	public void setBarrages(List<Barrage> barrages) {
		for (Barrage barrage : barrages) {
			// The repeat check also sees barrages added earlier in this same call, since they
			// already wait.
			if (mAllowRepeat || !isShownOrWaiting(barrage.getContent())) {
				mWaiting.add(barrage);
			}
		}
		showWaiting();
	}

	private void showWaiting() {
		// At most mSize barrages cross at once; the rest start as crossing ones end.
		while (!mWaiting.isEmpty() && getChildCount() < mSize) {
			show(mWaiting.removeFirst());
		}
	}

	private void show(Barrage barrage) {
		final TextView text = new TextView(getContext());
		text.setSingleLine(true);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setText(barrage.getContent());
		// Both bounds are included: min 28 and max 36 give 28 to 36 px. max must not be below min,
		// or nextInt throws.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinTextSize + mRandom.nextInt(mMaxTextSize - mMinTextSize + 1));
		if (mRandomColor) {
			// Random hue from 0 to 359, at saturation 0.8 and full brightness.
			text.setTextColor(Color.HSVToColor(new float[] { mRandom.nextInt(360), 0.8f, 1f }));
		} else {
			text.setTextColor(getContext().getColor(barrage.getColor()));
		}
		if (mHasBorder) {
			GradientDrawable border = new GradientDrawable();
			// The stroke is a twentieth of the line height and at least 1 px: 54 px gives 2 px.
			border.setStroke(Math.max(1, mLineHeight / 20), mBorderColor);
			border.setCornerRadius(mLineHeight / 2f);
			text.setBackground(border);
			text.setPadding(mLineHeight / 3, 0, mLineHeight / 3, 0);
		}
		// Measured without bounds, so the width holds the whole single line; it sizes the view and
		// the distance it travels.
		text.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int textWidth = text.getMeasuredWidth();

		int line = freeLine();
		// The tag keeps the line, so freeLine can tell which lines are taken.
		text.setTag(line);
		LayoutParams params = new LayoutParams(textWidth, mLineHeight, Gravity.TOP | Gravity.LEFT);
		params.topMargin = line * mLineHeight;
		addView(text, params);

		// Before layout the width is 0, so the screen width is used instead.
		int from = getWidth() > 0 ? getWidth() : BarrageTools.getScreenWidth(getContext());
		// Ending at minus the text width takes the whole text past the left edge.
		Animation crossing = AnimationHelper.createTranslateAnim(getContext(), from, -textWidth);
		crossing.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// the end comes while drawing: remove the text after this frame
				post(new Runnable() {
					@Override
					public void run() {
						removeView(text);
						// The freed place lets the next waiting barrage start.
						showWaiting();
					}
				});
			}
		});
		text.startAnimation(crossing);
	}

	private int sp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}

	/** A random line no crossing barrage is on; a random line when all are taken. */
	private int freeLine() {
		// A 300 px height with 54 px lines gives 5 lines. Before layout the height is 0, which
		// still gives one line.
		int lines = Math.max(1, getHeight() / mLineHeight);
		List<Integer> free = new ArrayList<Integer>();
		for (int line = 0; line < lines; line++) {
			free.add(line);
		}
		for (int i = 0; i < getChildCount(); i++) {
			// The tag is an Integer, so this removes that line number, not the entry at that
			// index.
			free.remove(getChildAt(i).getTag());
		}
		if (free.isEmpty()) {
			// Every line is taken: the barrage shares a random line.
			return mRandom.nextInt(lines);
		}
		return free.get(mRandom.nextInt(free.size()));
	}

	private boolean isShownOrWaiting(String content) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((TextView) child).getText().toString().equals(content)) {
				return true;
			}
		}
		for (Barrage barrage : mWaiting) {
			if (barrage.getContent().equals(content)) {
				return true;
			}
		}
		return false;
	}
}
