/*
 * Binds chapter rows, each a map of string fields, to list items that show a numbered chapter name
 * and a question label on alternating white and light blue backgrounds. Tapping either text sends
 * the row's type, name and chapter id to the hosting Activity_Chapter, so the context passed in
 * must be that activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.belnevio.uppoliceconstable.Activity_Chapter;
import in.belnevio.uppoliceconstable.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Chapter_Adapter extends BaseAdapter {

	/**
	 * Rows are read by key: "chname", "question", "type" (parsed as an int on tap) and
	 * "chapterId"; the constructor keeps the caller's list itself.
	 */
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private LayoutInflater inflater;
	private Context context;
	private Activity ac;
	/**
	 * Shared by all getView calls, so it holds whichever row was bound last.
	 */
	ViewHolder holder;
	int number;

	public Chapter_Adapter(Context context,
			ArrayList<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
		// Throws ClassCastException unless the context is an Activity.
		ac = (Activity) context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		holder = new ViewHolder();

		// Child views are looked up only for a freshly inflated row; a recycled row gets its
		// holder back from the tag set below.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_chapter, null);

			holder.txtchapter = (TextView) convertView
					.findViewById(R.id.txtchapter);
			holder.txtque = (TextView) convertView.findViewById(R.id.txtque);
			holder.btnpay = (ImageButton) convertView.findViewById(R.id.btnpay);
			holder.linearchapter = (RelativeLayout) convertView
					.findViewById(R.id.linearchapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Even positions are white and odd ones light blue, so rows alternate.
		if (position % 2 == 0) {
			holder.linearchapter.setBackgroundColor(Color.parseColor("#ffffff"));

		} else {
			holder.linearchapter.setBackgroundColor(Color.parseColor("#EBF4FA"));
		}

		// The shown number is one-based: position 0 with name History shows "1.  History".
		holder.txtchapter.setText((position + 1) + ".  "
				+ list.get(position).get("chname"));

		holder.txtque.setText("" + list.get(position).get("question"));

		// Listeners are set again on every bind, so a recycled view reports its current position;
		// both texts make the same call.
		holder.txtque.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chapterclick();
			}

			// Integer.parseInt throws NumberFormatException if "type" is missing or not a number.
			private void chapterclick() {
				((Activity_Chapter) context)
						.chapterListClick(Integer.parseInt((list.get(position)
								.get("type"))), list.get(position).get("chname"),
								list.get(position).get("chapterId"));
			}
		});

		holder.txtchapter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chapterclick();
			}

			private void chapterclick() {
				((Activity_Chapter) context)
						.chapterListClick(Integer.parseInt((list.get(position)
								.get("type"))), list.get(position).get("chname"),
								list.get(position).get("chapterId"));
			}
		});

		return convertView;
	}

	public class ViewHolder {
		TextView txtchapter, txtque;

		ImageButton btnpay;
		RelativeLayout linearchapter;
	}
}
