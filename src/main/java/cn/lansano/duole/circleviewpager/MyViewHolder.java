package cn.lansano.duole.circleviewpager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.xutils.x;

/**
 * An image page: a DataBean's image loaded from its URL, or a drawable given by its id.
 */
public class MyViewHolder implements ViewHolder<Object> {

	private ImageView mImageView;

	@Override
	public View createView(Context context) {
		mImageView = new ImageView(context);
		mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return mImageView;
	}

	@Override
	public void onBind(Context context, Object data) {
		if (data instanceof DataBean) {
			x.image().bind(mImageView, ((DataBean) data).getImageUrl());
		} else {
			// Data that is not a DataBean must be an Integer drawable id, or the cast throws.
			mImageView.setImageResource((Integer) data);
		}
	}
}
