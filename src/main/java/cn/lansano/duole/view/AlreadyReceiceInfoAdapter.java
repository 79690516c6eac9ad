/*
 * Binds a list of orders to rows that each show the express name, an order status label, the order
 * number and the tracking number, above a one-column grid of the order's items. getView reuses
 * inflated rows through a ViewHolder kept in the view's tag. For each row it builds a fresh
 * CommonAdapter over that order's Dollist. Tapping any item of an order whose status is "0" opens
 * ConfirmOrderActivity with that order's item list and number.
 */
package cn.lansano.duole.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lansano.duole.ConfirmOrderActivity;
import cn.lansano.duole.gson.AlreadyReceiveInfo;
import cn.lansano.duole.gson.Dollist;

import com.alreza.zzww.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlreadyReceiceInfoAdapter extends BaseAdapter {
	private Context context;
	private List<AlreadyReceiveInfo> nameList;
	/**
	 * Holder for the row being bound; getView reassigns it on every call, so it only holds a valid
	 * value for the duration of one getView.
	 */
	ViewHolder holder = new ViewHolder();
	float scale;
	List<Dollist> itemDollist = new ArrayList<Dollist>();
	public AlreadyReceiceInfoAdapter(Context context, List<AlreadyReceiveInfo> nameList) {
		this.context = context;
		this.nameList = nameList;
		scale = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public int getCount() {
		// Returns the list size, or 0 when the list is empty, and logs which case was hit.
		int count = 0;
		if (nameList.size() > 0) {
			count = nameList.size();
			Log.i("json",  "getCount"+nameList.size());
		}else {
			Log.i("json",  "getCount0");
		}
		return count;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A null convertView means a new row: inflate it, look up its child views once and store
		// the holder as the tag so later recycled rows skip the findViewById calls.
		if(convertView ==null){

			convertView = LayoutInflater.from(context).inflate(R.layout.already_listitem_rlv_gridview, parent, false);
			holder = new ViewHolder();
			holder.express_tv_left = (TextView) convertView.findViewById(R.id.express_tv_left);
			holder.expressname = (TextView) convertView.findViewById(R.id.expressname);
			holder.order_tv_right = (TextView) convertView.findViewById(R.id.order_tv_right);
			holder.express_tv_right = (TextView) convertView.findViewById(R.id.express_tv_right);
			holder.already_gv = (MyGridView) convertView.findViewById(R.id.already_gv);
			holder.rl_express = (RelativeLayout) convertView.findViewById(R.id.rl_express);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// Only a non-null, non-empty express name is written. Otherwise the text view keeps
		// whatever text it already holds.
		if(nameList.get(position).getExpress_name()==null ){
		}else if(nameList.get(position).getExpress_name().length()==0 ){
		}else{
			holder.express_tv_left.setText(nameList.get(position).getExpress_name());
		}
		// Maps status codes "0" to "4" to five different label strings. Any other code falls back
		// to the same label as "0". For example, "3" shows R.string.daishouhuo.
		if (nameList.get(position).getOrder_status().equalsIgnoreCase("0")) {
			holder.expressname.setText(context.getResources().getString(R.string.daifukuan));
		}else if (nameList.get(position).getOrder_status().equalsIgnoreCase("1")) {
			holder.expressname.setText(context.getResources().getString(R.string.daifahuo));
		}else if (nameList.get(position).getOrder_status().equalsIgnoreCase("2")) {
			holder.expressname.setText(context.getResources().getString(R.string.peisongzhong));
		}else if (nameList.get(position).getOrder_status().equalsIgnoreCase("3")) {
			holder.expressname.setText(context.getResources().getString(R.string.daishouhuo));
		}else if (nameList.get(position).getOrder_status().equalsIgnoreCase("4")) {
			holder.expressname.setText(context.getResources().getString(R.string.yiwancheng));
		}else {
			holder.expressname.setText(context.getResources().getString(R.string.daifukuan));
		}
		holder.order_tv_right.setText(nameList.get(position).getOrder_sn());
		holder.express_tv_right.setText(nameList.get(position).getExpress_num());
		holder.already_gv.setNumColumns(1);
		// The new list is replaced at once by the order's own Dollist, so the field ends up
		// pointing at the list of the last row bound.
		itemDollist= new ArrayList<Dollist>();
		itemDollist = nameList.get(position).getDollist();
		MyGridView already_gv = holder.already_gv;

				// A new inner adapter is created on every bind. Each item shows its image, name
				// and count, plus the order time taken from the parent order at this position.
				CommonAdapter<Dollist> myadapter = new CommonAdapter<Dollist>(context, nameList.get(position).getDollist(), R.layout.gridview_item_confirm) {

			@Override
			public void convert(cn.lansano.duole.view.ViewHolder helper, Dollist item) {
				helper.setImageByUrl(R.id.headicon_iv, item.getImg());
				helper.setText(R.id.info_title_tv,item.getName());
				helper.setText(R.id.info_time_tv,nameList.get(position).getOrder_time());
				helper.setText(R.id.info_number_tv, String.valueOf(item.getCount()));
			}
				};
		already_gv.setAdapter(myadapter);
		// The listener captures the outer position, so the tapped item index is ignored and the
		// whole order's list is sent. The Serializable cast needs getDollist to return a list
		// class that implements Serializable.
		holder.already_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				Log.i("cb","already_gv"+nameList.get(position).getDollist().size());
				if (nameList.get(position).getOrder_status().equalsIgnoreCase("0")) {
					Intent intent = new Intent();
					intent.putExtra("alreadyorderinfo", (Serializable) nameList.get(position).getDollist());
					intent.putExtra("paysource", "2");
					intent.putExtra("orderid", nameList.get(position).getOrder_sn());
					intent.setClass(context, ConfirmOrderActivity.class);
					context.startActivity(intent);
				}

			}
		});
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row. The row's tag links a recycled convertView back
	 * to it.
	 */
	private static class ViewHolder {
		TextView express_tv_right;
		TextView order_tv_right;
		TextView express_tv_left;
		TextView expressname;
		RelativeLayout rl_express;
		MyGridView already_gv;


	}

}
