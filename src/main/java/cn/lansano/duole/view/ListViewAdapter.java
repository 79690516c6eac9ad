/*
 * Shows a list of rooms as a two-column grid inside one list row. Each cell displays price, idle
 * count, total count, name and image. Tapping a room whose total is "1" goes straight to that
 * room's single machine through LiveShowActivity, unless its machine status is "0". Other rooms
 * open DollListActivity with the room id.
 */
package cn.lansano.duole.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.live.ui.LiveShowActivity;
import cn.lansano.duole.DollListActivity;
import cn.lansano.duole.MainActivity;
import cn.lansano.duole.gson.Evalution;

import com.alreza.zzww.R;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
	private Context context;
	private List<Evalution> nameList;

	public ListViewAdapter(Context context, List<Evalution> nameList) {
		this.context = context;
		this.nameList = nameList;

	}

	@Override
	public int getCount() {
		// Always one row, since the grid inside it renders every Evalution in nameList.
		return 1;
	}

	@Override
	public Object getItem(int position) {

		return nameList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row, grid and adapter are built on every call, and convertView is not reused.
		final View itemView = LayoutInflater.from(context).inflate(R.layout.listitem_rlv_gridview, parent, false);

		MyGridView rlv_gridview = (MyGridView) itemView.findViewById(R.id.rlv_gridview);
		rlv_gridview.setNumColumns(2);

		// Binds each Evalution into a cell. The idle and total counts are set as text directly
		// from their string getters.
		CommonAdapter<Evalution> myadapter = new CommonAdapter<Evalution>(context, nameList,
				R.layout.listitem_rlv_item_gridview) {

			@Override
			public void convert(cn.lansano.duole.view.ViewHolder helper, Evalution item) {
				// 拿到itemview，进行设置
				helper.setText(R.id.dl_tv_price, item.getPrice());
				helper.setText(R.id.dl_tv_stage_free_number, item.getIdle_doll());
				helper.setText(R.id.dl_tv_stage_game_number, item.getTotal_doll());
				helper.setText(R.id.dl_tv_title, item.getName());
				helper.setImageByUrl(R.id.dl_iv_image, item.getImg());
			}
		};

		rlv_gridview.setAdapter(myadapter);
		rlv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A total of exactly "1" means the room holds one machine, so the machine list is
				// skipped. For example, a room with total "3" opens DollListActivity instead.
				if (nameList.get(position).getTotal_doll().equalsIgnoreCase("1")) {
					// Shows MainActivity's static progress bar. It is hidden again only on the
					// status "0" path.
					MainActivity.progressBar.setVisibility(View.VISIBLE);
					if (nameList.get(position).getDmstatus().equalsIgnoreCase("0")) {
						MainActivity.progressBar.setVisibility(View.GONE);
						Toast.makeText(context, context.getResources().getString(R.string.planting), Toast.LENGTH_LONG).show();
					} else {
						Intent intent = new Intent(context, LiveShowActivity.class);
						// The room's own price, machine id and device id are passed, matching the
						// extras that DollListViewAdapter sends to the same activity.
						intent.putExtra("singlecoins", nameList.get(position).getPrice());
						intent.putExtra("dmid", nameList.get(position).getDmid());
						intent.putExtra("deviceid", nameList.get(position).getDevice_id());
						context.startActivity(intent);

					}
				} else {
					Intent intent = new Intent();
					intent.setClass(context, DollListActivity.class);
					intent.putExtra("roomid", nameList.get(position).getId());
					context.startActivity(intent);

				}

			}
		});

		return itemView;
	}

	private static class ViewHolder {
		ImageView image;
		TextView name;
		Button download;

	}

}
