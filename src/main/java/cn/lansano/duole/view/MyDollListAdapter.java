package cn.lansano.duole.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.lansano.duole.gson.MyDollItem;

import com.alreza.zzww.R;

import java.util.List;

/**
 * The dolls not shipped yet: a row per doll, its check box choosing it for shipping.
 */
public class MyDollListAdapter extends CommonAdapter<MyDollItem> {

	public MyDollListAdapter(Context context, List<MyDollItem> dolls) {
		// One layout for every row. The list given is the adapter's data, held as is.
		super(context, dolls, R.layout.mydoll_list_item_listview);
	}

	@Override
	public void convert(ViewHolder helper, final MyDollItem item) {
		helper.setImageByUrl(R.id.headicon_iv, item.getImg());
		helper.setText(R.id.info_title_tv, item.getName());
		helper.setText(R.id.info_time_tv, item.getGrab_time());
		CheckBox select_cb = helper.getView(R.id.select_cb);
		// the row may be reused: detach the old item's listener before showing this item's flag
		select_cb.setOnCheckedChangeListener(null);
		select_cb.setChecked(item.getFlag());
		select_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Writes into the item, so the choice lives in the data, not the view. It survives
				// rows being reused while scrolling.
				item.setFlag(isChecked);
			}
		});
	}
}
