/*
 * Shows one numbered row per subject map, with the subject's name and its chapter count, on
 * alternating white and pale blue backgrounds. Rows are inflated from item_chapter once and then
 * recycled. Their views are cached in a ViewHolder stored as the row's tag. The maps are read by
 * the keys subjectname and totalchapter only.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.belnevio.uppoliceconstable.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds subject rows from maps keyed "subjectId", "subjectname" and "totalchapter". Rows set no
 * click listener, so a tap reaches the ListView's item click.
 */
public class Subject_Adapter extends BaseAdapter {

	/**
	 * The constructor always replaces this empty list with the caller's list, which is then read
	 * in place.
	 */
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView call; it only refers to the row currently being bound.
	 */
	ViewHolder holder;

	public Subject_Adapter(Context context,
			ArrayList<HashMap<String, String>> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_chapter, null);
			holder = new ViewHolder();
			holder.txtchapter = (TextView) convertView.findViewById(R.id.txtchapter);
			holder.txtque = (TextView) convertView.findViewById(R.id.txtque);
			holder.linearchapter = (RelativeLayout) convertView.findViewById(R.id.linearchapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The colour is set on every bind, not only on inflation, because a recycled row may come
		// from a position of the other parity. For example, position 0 is white and position 1 is
		// #EBF4FA.
		if (position % 2 == 0) {
			holder.linearchapter.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			holder.linearchapter.setBackgroundColor(Color.parseColor("#EBF4FA"));
		}

		// Numbering is one-based: position 0 with subjectname "Maths" shows "1.  Maths". A missing
		// key shows as "null" through string concatenation.
		holder.txtchapter.setText((position + 1) + ".  "
				+ list.get(position).get("subjectname"));
		// A totalchapter of "5" shows as "   (Chapter : 5)".
		holder.txtque.setText("   (Chapter : " + list.get(position).get("totalchapter") + ")");

		return convertView;
	}

	public class ViewHolder {
		TextView txtchapter, txtque;
		RelativeLayout linearchapter;
	}
}
