package cn.lansano.duole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreza.zzww.R;

/**
 * A ListView to pull down for refreshing and pull up (at its end) for loading more. Each side is
 * switched on by setEnables; the listener is called once per pull, and onRefreshComplete hides
 * what a pull showed. Item clicks report positions among the caller's rows: the pull header
 * this list adds at its top is not counted.
 */
public class RefreshableListView extends ListView {

	public interface OnRefreshListener {
		/** The user pulled the list down and let go: refresh it. */
		void onRefreshing();

		/** The user pulled the end of the list up: load more. */
		void onLoading();
	}

	/**
	 * Header states go HIDDEN, PULL, RELEASE while dragging. Letting go in RELEASE gives
	 * REFRESHING, which lasts until hideHeader.
	 */
	private static final int HEADER_HIDDEN = 0;
	private static final int HEADER_PULL = 1;// pulled, not far enough yet
	private static final int HEADER_RELEASE = 2;// far enough: letting go refreshes
	private static final int HEADER_REFRESHING = 3;

	private final View mHeader;
	private final ImageView mHeaderArrow;
	private final ProgressBar mHeaderProgress;
	private final TextView mHeaderTip;
	private final int mHeaderHeight;
	private final View mFooterContent;
	private final int mTouchSlop;

	private boolean mHeadEnabled;
	private boolean mFootEnabled;
	private int mHeaderState = HEADER_HIDDEN;
	private boolean mLoading;
	/**
	 * Where the touch went down: a load needs the finger to end more than mTouchSlop above it.
	 */
	private float mDownY;
	private float mPullStartY = -1;// where the finger was when the list was first seen at its top
	private OnRefreshListener mListener;

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// With over-scroll off the list stops at its ends, and the header's padding alone shows a
		// pull.
		setOverScrollMode(OVER_SCROLL_NEVER);

		LayoutInflater inflater = LayoutInflater.from(context);
		mHeader = inflater.inflate(R.layout.sideworks_rlv_header, this, false);
		mHeaderArrow = (ImageView) mHeader.findViewById(R.id.rlv_header_iv_arrow);
		mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.rlv_header_progress_progressbar);
		mHeaderTip = (TextView) mHeader.findViewById(R.id.rlv_header_tv_tip);
		// Measured unconstrained before layout, so its height is known in time to hide it behind
		// an equal negative top padding.
		mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeader.getMeasuredHeight();
		setHeaderTop(-mHeaderHeight);
		// Not selectable and always at position 0, which is why item clicks shift positions by
		// one.
		addHeaderView(mHeader, null, false);

		View footer = inflater.inflate(R.layout.sideworks_rlv_footer, this, false);
		mFooterContent = footer.findViewById(R.id.rlv_footer_ly_content);
		// The footer row stays in the list and only its content is hidden, so positions never
		// change.
		mFooterContent.setVisibility(View.GONE);
		addFooterView(footer, null, false);
	}

	/** Switches pulling down (head) and pulling up (foot) on or off. */
	public void setEnables(boolean head, boolean foot) {
		mHeadEnabled = head;
		mFootEnabled = foot;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/** Ends a refresh or a load: hides the header and the footer. */
	public void onRefreshComplete() {
		hideHeader();
		hideFooter();
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Drops the header from the position. The footer, added non-selectable, gets no
				// clicks.
				listener.onItemClick(parent, view, position - 1, id);
			}
		});
	}

	protected void hideHeader() {
		mHeaderState = HEADER_HIDDEN;
		mHeaderArrow.clearAnimation();
		mHeaderArrow.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderTip.setText(R.string.ssdk_oks_pull_to_refresh);
		setHeaderTop(-mHeaderHeight);
	}

	protected void hideFooter() {
		mLoading = false;
		mFooterContent.setVisibility(View.GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Sees every event before the list does and always passes it on, so scrolling and clicks
		// still work.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			// Each new touch must reach the top again before a pull counts.
			mPullStartY = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Ignored while refreshing: the header stays in full view until hideHeader.
			if (mHeadEnabled && mHeaderState != HEADER_REFRESHING) {
				pullHeader(ev.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mHeaderState == HEADER_RELEASE) {
				startRefreshing();
			} else if (mHeaderState == HEADER_PULL) {
				// Not pulled far enough: dropped without a refresh.
				hideHeader();
			} else if (mFootEnabled && !mLoading && mHeaderState == HEADER_HIDDEN
					&& mDownY - ev.getY() > mTouchSlop && isAtBottom()) {
				// Only with no pull showing and the finger moved up past the slop. Down at y=500,
				// up at y=480 with a slop of 16 loads; a tap never does.
				startLoading();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled drag is dropped; a refresh already running is left alone.
			if (mHeaderState == HEADER_PULL || mHeaderState == HEADER_RELEASE) {
				hideHeader();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void pullHeader(float y) {
		// Measured from where the list first reached its top in this gesture, so a scroll ending
		// at the top turns into a pull without a jump.
		if (mPullStartY < 0) {
			if (!isAtTop()) {
				return;
			}
			mPullStartY = y;
		}
		// the header follows the finger at half its speed
		int pulled = (int) ((y - mPullStartY) / 2);
		// Dragged back above the start: hide the header and, if still at the top, start over from
		// here.
		if (pulled <= 0) {
			if (mHeaderState != HEADER_HIDDEN) {
				hideHeader();
			}
			mPullStartY = isAtTop() ? y : -1;
			return;
		}
		// Header height 120 and a 160 px drag: pulled is 80 and top is -40. At pulled 120 it shows
		// whole.
		setHeaderTop(pulled - mHeaderHeight);
		if (pulled >= mHeaderHeight) {
			// These checks keep the tip and animation from restarting on every move.
			if (mHeaderState != HEADER_RELEASE) {
				mHeaderState = HEADER_RELEASE;
				mHeaderTip.setText(R.string.ssdk_oks_release_to_refresh);
				mHeaderArrow.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.refresh_anim));
			}
		} else if (mHeaderState != HEADER_PULL) {
			mHeaderState = HEADER_PULL;
			mHeaderTip.setText(R.string.ssdk_oks_pull_to_refresh);
			mHeaderArrow.clearAnimation();
		}
	}

	private void startRefreshing() {
		mHeaderState = HEADER_REFRESHING;
		mHeaderArrow.clearAnimation();
		mHeaderArrow.setVisibility(View.GONE);
		mHeaderProgress.setVisibility(View.VISIBLE);
		mHeaderTip.setText(R.string.ssdk_oks_refreshing);
		setHeaderTop(0);
		// With no listener the header stays up until onRefreshComplete.
		if (mListener != null) {
			mListener.onRefreshing();
		}
	}

	private void startLoading() {
		// Set before the listener runs, so no second load starts until hideFooter.
		mLoading = true;
		mFooterContent.setVisibility(View.VISIBLE);
		// once the footer has its height, bring it into view
		post(new Runnable() {
			@Override
			public void run() {
				smoothScrollToPosition(getCount() - 1);
			}
		});
		if (mListener != null) {
			mListener.onLoading();
		}
	}

	private boolean isAtTop() {
		// An empty list counts as at the top. Otherwise the first row must sit no higher than the
		// top padding.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean isAtBottom() {
		// getCount includes the header and footer, so this holds once the footer row is visible.
		return getLastVisiblePosition() == getCount() - 1;
	}

	private void setHeaderTop(int top) {
		// The header moves by its top padding: -mHeaderHeight hides it, 0 shows it whole.
		mHeader.setPadding(mHeader.getPaddingLeft(), top, mHeader.getPaddingRight(), mHeader.getPaddingBottom());
	}
}
