package cn.lansano.duole.circleviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alreza.zzww.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages that turn by themselves every interval ms and wrap around from the last to the
 * first, with a row of dots along the bottom marking the current page. A tap on a page is
 * reported with the page's position in the list.
 *
 * With more than one page the pager holds a copy of the last page before the first and a copy
 * of the first after the last; on reaching a copy it jumps to the page it copies.
 */
public class CircleViewPager<T> extends FrameLayout {

	public enum IndicatorGravity {
		CENTER(Gravity.CENTER_HORIZONTAL);

		final int gravity;

		IndicatorGravity(int gravity) {
			this.gravity = gravity;
		}
	}

	public interface OnPageClickListener {
		void onPageClick(int position);
	}

	private final ViewPager mViewPager;
	private final LinearLayout mDots;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mLightDotRes;
	private int mDarkDotRes;
	private int mDotWidth;// px
	private int mInterval;// ms
	private boolean mLooping;
	private List<T> mList = new ArrayList<T>();
	private OnPageClickListener mOnPageClickListener;

	/**
	 * Moves one page on. Example with 3 pages (items 0 to 4): on item 4, the copy of the first
	 * page, it jumps to 1 without animation, then slides to 2.
	 */
	private final Runnable mTurn = new Runnable() {
		@Override
		public void run() {
			int item = mViewPager.getCurrentItem();
			if (item == mList.size() + 1) {// still on the copy of the first page
				mViewPager.setCurrentItem(1, false);
				item = 1;
			}
			mViewPager.setCurrentItem(item + 1, true);
			// Posts itself again; only stopLoop or a touch removes it.
			mHandler.postDelayed(this, mInterval);
		}
	};

	public CircleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleViewPager);
		mLightDotRes = a.getResourceId(R.styleable.CircleViewPager_lightDotRes, 0);
		mDarkDotRes = a.getResourceId(R.styleable.CircleViewPager_darkDotRes, 0);
		mDotWidth = a.getDimensionPixelSize(R.styleable.CircleViewPager_dotWidth, dp(8));
		mInterval = a.getInt(R.styleable.CircleViewPager_interval, 3000);
		a.recycle();

		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mDots = new LinearLayout(context);
		mDots.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dotsParams.bottomMargin = dp(8);
		addView(mDots, dotsParams);

		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(realPosition(position));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Once scrolling settles, a copy is swapped for its page without animation. With 3
				// pages: item 0 goes to 3, item 4 to 1.
				if (state == ViewPager.SCROLL_STATE_IDLE && mList.size() > 1) {
					int item = mViewPager.getCurrentItem();
					if (item == 0) {
						mViewPager.setCurrentItem(mList.size(), false);
					} else if (item == mList.size() + 1) {
						mViewPager.setCurrentItem(1, false);
					}
				}
			}
		});
	}

	/** Dot drawables: light marks the current page, dark the others. */
	public void setIndicator(int lightDotRes, int darkDotRes) {
		mLightDotRes = lightDotRes;
		mDarkDotRes = darkDotRes;
	}

	/** Dot size, in dp. */
	public void setDotWidth(int dotWidth) {
		// Converted to px now; dots already made keep their size until the next setPages.
		mDotWidth = dp(dotWidth);
	}

	/**
	 * Only the horizontal gravity changes; the dots stay at the bottom.
	 */
	public void setIndicatorGravity(IndicatorGravity gravity) {
		LayoutParams params = (LayoutParams) mDots.getLayoutParams();
		params.gravity = Gravity.BOTTOM | gravity.gravity;
		mDots.setLayoutParams(params);
	}

	public void isShowIndicator(boolean show) {
		mDots.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** Time a page stays before the next one, in ms. */
	public void setInterval(int interval) {
		// Takes effect from the next posting of the turn.
		mInterval = interval;
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		mOnPageClickListener = listener;
	}

	public List<T> getList() {
		// This is the list given to setPages, not a copy.
		return mList;
	}

	/** Shows list as the pages, each made by a holder from creator, and starts turning them. */
	public void setPages(List<T> list, final HolderCreator<?> creator) {
		// Stopped first so that a pending turn never runs against the old list.
		stopLoop();
		mList = list;
		mDots.removeAllViews();
		// One dot per page; their images are set by showDot.
		for (int i = 0; i < list.size(); i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDotWidth, mDotWidth);
			params.leftMargin = mDotWidth / 2;
			params.rightMargin = mDotWidth / 2;
			mDots.addView(dot, params);
		}
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// Three pages give 5 items; with 0 or 1 pages there are no copies.
				return mList.size() > 1 ? mList.size() + 2 : mList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// With 3 pages, item 0 is page 2 and item 4 is page 0. Taps report this page
				// position.
				final int real = realPosition(position);
				@SuppressWarnings("unchecked")
				ViewHolder<T> holder = creator.createViewHolder();
				View page = holder.createView(container.getContext());
				holder.onBind(container.getContext(), mList.get(real));
				page.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnPageClickListener != null) {
							mOnPageClickListener.onPageClick(real);
						}
					}
				});
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		if (list.size() > 1) {
			// Item 1 holds page 0; item 0 is the copy of the last page.
			mViewPager.setCurrentItem(1, false);
		}
		// With no pages there are no dots, so this changes nothing.
		showDot(0);
		if (list.size() > 1) {
			mLooping = true;
			mHandler.postDelayed(mTurn, mInterval);
		}
	}

	/** Stops turning the pages. */
	public void stopLoop() {
		mLooping = false;
		mHandler.removeCallbacks(mTurn);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// the pages wait while a finger is on them, and a full interval after it leaves
		if (mLooping) {
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				mHandler.removeCallbacks(mTurn);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mHandler.removeCallbacks(mTurn);
				mHandler.postDelayed(mTurn, mInterval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private int realPosition(int position) {
		int size = mList.size();
		if (size <= 1) {
			return position;
		}
		// Adding size keeps position 0 from going negative. With 3 pages, items 0 to 4 map to
		// pages 2, 0, 1, 2, 0.
		return (position - 1 + size) % size;
	}

	private void showDot(int current) {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			((ImageView) mDots.getChildAt(i)).setImageResource(i == current ? mLightDotRes : mDarkDotRes);
		}
	}

	private int dp(int value) {
		// Rounded to the nearest px: 5 dp at density 1.5 gives 8 px.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
