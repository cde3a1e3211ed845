/*
 * Fragment that lists the chapters of the subject whose id is held in
 * Activity_Chapter.strsubjectid, one instance per tab position. Each time its view is created it
 * rebuilds one row map per chapter from QUIZ and stamps each row with the tab position as its
 * "type". It then hands the rows to Chapter_Adapter, so a tap reports that type back to the
 * activity.
 */
package com.android.viewpager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.adapter.Chapter_Adapter;
import com.dao.QUIZ;

import in.belnevio.uppoliceconstable.Activity_Chapter;
import in.belnevio.uppoliceconstable.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityFragment_Chapter extends Fragment {

	/**
	 * Bundle key under which newInstance stores the tab position that onCreate reads back.
	 */
	private static final String ARG_POSITION = "position";

	private ProgressDialog mProgressDialog;
	private String subjectid;
	private Chapter_Adapter adapter;
	private ListView LV;
	private Handler handler = new Handler();
	private int tabposition;
	private ArrayList<HashMap<String, String>> datalistch = new ArrayList<HashMap<String, String>>();
	QUIZ quiz = new QUIZ();
	private String inapp="not";

	public static ActivityFragment_Chapter newInstance(int position) {
		ActivityFragment_Chapter f = new ActivityFragment_Chapter();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabposition = getArguments().getInt(ARG_POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read every time the view is built, so the subject id held at that moment is used.
		subjectid = Activity_Chapter.strsubjectid;
		
		View V = inflater.inflate(R.layout.layout_chapter_fragment, container,
				false);
		LV = (ListView) V.findViewById(R.id.listchapter);
		
		Chapter();
		
		return V;
	}
	

	/**
	 * The rows are built 200 ms after posting, and a second post attaches the adapter; LV must
	 * already be assigned, which onCreateView does before calling this.
	 */
	private void Chapter() {

				handler.postDelayed(new Runnable() {

					public void run() {
						// Cleared first so a re-created view does not append a second copy of
						// every chapter.
						datalistch.clear();
						if (quiz.GET_chapter(subjectid).size() > 0) {
							for (int i = 0; i < quiz.GET_chapter(
									subjectid).size(); i++) {
								HashMap<String, String> data = new HashMap<String, String>();

								data.put("chapterId",
										""
												+ quiz.GET_chapter(
														subjectid).get(i)
														.getModuleId());
								data.put("subjectId",
										""
												+ quiz.GET_chapter(
														subjectid).get(i)
														.getCHPsubjectId());
								// The label counts the chapter's questions: a chapter with 12
								// questions gets "   (Question : 12)".
								data.put(
										"question",
										"   (Question : "
												+ quiz.GET_questionAll(
														quiz.GET_chapter(
																subjectid)
																.get(i)
																.getModuleId())
														.size() + ")");
								data.put(
										"chname",
										quiz.GET_chapter(
												subjectid).get(i)
												.getModulename());
								// The tab position becomes the row type: tab 1 yields "1", which
								// Chapter_Adapter parses on tap.
								data.put("type", ""+tabposition);
								data.put("m_ID", ""+quiz.GET_chapter(subjectid).get(i).getM_ID());
								data.put("inapp", ""+inapp);
								datalistch.add(data);

							}
						}

						handler.post(new Runnable() {

							public void run() {
								// Any exception while building or attaching the adapter is only
								// printed, and the list stays without an adapter.
								try {

									adapter = new Chapter_Adapter(
											ActivityFragment_Chapter.this
													.getActivity(), datalistch);
									LV.setAdapter(adapter);
									LV.setCacheColorHint(0);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

					}
				}, 200);

	}

}
