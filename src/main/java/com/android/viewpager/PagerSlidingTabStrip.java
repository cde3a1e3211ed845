/*
 * Builds a row of equal-width text tabs, one per page of a ViewPager's adapter, and keeps them in
 * step with the pager. setViewPager must run after the adapter is set, since it reads the page
 * count and titles. It then links each tab's click to its page and re-marks the tabs on every page
 * change.
 */
package com.android.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.belnevio.uppoliceconstable.R;

/**
 * One tab per page title of the pager's adapter. Tapping a tab shows its page, and the tab of the
 * page shown is marked, also after a swipe.
 */
public class PagerSlidingTabStrip extends LinearLayout {

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(final ViewPager pager) {
		// Clears the tabs of an earlier call, so calling again does not double the row.
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// A width of 0 with weight 1 shares the strip's width equally among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// This replaces any page change listener the pager had before.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
		// The listener fires only on later changes, so the page already shown is marked here.
		mark(pager.getCurrentItem());
	}

	/**
	 * The tab at current gets the bar colour with white text, and all others get white with black
	 * text. An index past the last tab marks none.
	 */
	private void mark(int current) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == current);
			tab.setBackgroundColor(i == current ? getResources().getColor(R.color.bar) : Color.WHITE);
			tab.setTextColor(i == current ? Color.WHITE : Color.BLACK);
		}
	}
}
