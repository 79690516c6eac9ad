package cn.lansano.duole.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;

/**
 * A row of a CommonAdapter: finds its views once and keeps them.
 */
public class ViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how get finds this holder again for a reused row.
		mConvertView.setTag(this);
	}

	/** The holder of convertView, or a new row of layoutId when there is none to reuse. */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// convertView must come from this class, or it has no holder tag. layoutId is ignored
		// here, so the adapter must use one layout for all rows.
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// Each id is looked up once per row and then served from the cache.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// Unchecked: asking for the wrong view type throws ClassCastException at the caller.
		return (T) view;
	}

	public void setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
	}

	public void setTextHtml(int viewId, CharSequence text) {
		TextView view = getView(viewId);
		view.setText(text);
	}

	/** Loads the image at url into the ImageView viewId. */
	public void setImageByUrl(int viewId, String url) {
		ImageView view = getView(viewId);
		x.image().bind(view, url);
	}
}
