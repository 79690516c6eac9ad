package cn.lansano.duole.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's refreshable list: a RefreshableListView whose header and footer are hidden one
 * at a time, after a refresh and after a load.
 */
public class NewRefreshListview extends RefreshableListView {

	public NewRefreshListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Ends a refresh: hides the header. */
	public void hideHeaderView() {
		// Only the header: a load in progress keeps its footer and loading state until
		// hideFooterView.
		hideHeader();
	}

	/** Ends a load: hides the footer. */
	public void hideFooterView() {
		hideFooter();
	}
}
