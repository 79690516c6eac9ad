/*
 * Contract for a page holder: createView builds the View and onBind fills it with data.
 */
package cn.lansano.duole.circleviewpager;

import android.content.Context;
import android.view.View;

public interface ViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, T data);
}
