/*
 * Shows one list row per OtherCourse with its title and description. Each row is inflated from
 * item_othercourse only when there is no recycled row. Its two TextViews are looked up once and
 * kept in a ViewHolder in the row's tag. The caller's list is kept, not copied, so each call reads
 * it as it stands.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dao.OtherCourse;

import in.belnevio.uppoliceconstable.R;

import java.util.List;

/**
 * Binds one row per course: its title and description.
 */
public class OtherCourse_Adapter extends BaseAdapter {

	private List<OtherCourse> list;
	private LayoutInflater inflater;
	/**
	 * Shared by every getView call and overwritten on each one, so it only holds the holder of the
	 * row being bound.
	 */
	ViewHolder holder;

	public OtherCourse_Adapter(Context context, List<OtherCourse> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means there is no recycled row to reuse, so one is inflated and its
		// views are found and tagged; otherwise the tag gives the same views back without any
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_othercourse, null);
			holder = new ViewHolder();
			holder.txttitle = (TextView) convertView.findViewById(R.id.txtcoursetitle);
			holder.txtdescription = (TextView) convertView.findViewById(R.id.txtdescription);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txttitle.setText(list.get(position).getTitle());
		holder.txtdescription.setText(list.get(position).getDescription());

		return convertView;
	}

	public class ViewHolder {
		TextView txttitle, txtdescription;
	}
}
