/*
 * Fragment that lists every subject from QUIZ with its chapter count and routes a tapped subject
 * by tab position. Tab 0 opens Activity_Chapter; any other tab first deletes a stored question
 * paper and then opens Activity_ExamDetail_Subject. Rows are built once per fragment instance and
 * reused when the view is re-created. Both target screens receive the subject's id and name as
 * extras.
 */
package com.android.viewpager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.Subject_Adapter;
import com.dao.QUIZ;

import in.belnevio.uppoliceconstable.Activity_Chapter;
import in.belnevio.uppoliceconstable.Activity_ExamDetail_Subject;
import in.belnevio.uppoliceconstable.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityFragment_Subject extends Fragment {

	/**
	 * Bundle key holding the tab position written by newInstance and read in onCreate.
	 */
	private static final String ARG_POSITION = "position";

	private ProgressDialog mProgressDialog;

	private Subject_Adapter adapter;
	private ListView LV;
	private Handler handler = new Handler();
	private int tabposition;
	QUIZ quiz = new QUIZ();
	/**
	 * Kept across view re-creation; each row holds "subjectId", "subjectname" and "totalchapter".
	 */
	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	private String inapp="not";

	public static ActivityFragment_Subject newInstance(int position) {
		ActivityFragment_Subject f = new ActivityFragment_Subject();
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
      
		View V = inflater.inflate(R.layout.layout_chapter_fragment, container,
				false);
		LV = (ListView) V.findViewById(R.id.listchapter);
		Subject();
		return V;
	}

	private void Subject() {
		
		// Filled only while empty, so coming back to this fragment reuses the rows instead of
		// doubling them.
		if (dataList.size() <= 0) {
			if (quiz.GET_subject().size() > 0) {
				for (int i = 0; i < quiz.GET_subject().size(); i++) {
					HashMap<String, String> data = new HashMap<String, String>();
					data.put("subjectId",
							quiz.GET_subject().get(i)
									.getSubjectId());
					data.put("subjectname",
							quiz.GET_subject().get(i)
									.getSubjectname());
					
					// The chapter count is stored as text: a subject with 8 chapters gets "8".
					data.put("totalchapter", ""+quiz.GET_chapter(quiz.GET_subject().get(i).getSubjectId()).size());
					dataList.add(data);
				}
			}
		}

		// The adapter is attached on a later pass of the handler's queue, while the click listener
		// below is attached at once.
		handler.post(new Runnable() {

			@Override
			public void run() {

				adapter = new Subject_Adapter(getActivity(), dataList);
				LV.setAdapter(adapter);
				LV.setCacheColorHint(0);

			}
		});
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.e("tabposition", ""+tabposition+":");
				// Tab 0 goes to chapter browsing; every other tab goes to exam details.
				if(tabposition==0)
				{
				Intent intent = new Intent(getActivity(),
						Activity_Chapter.class);
				intent.putExtra("subjectId", dataList.get(position).get(
						"subjectId"));
				intent.putExtra("subjectname", dataList.get(position).get(
						"subjectname"));
				Log.e("1", "" + dataList.get(position).get(
						"subjectname"));
				startActivity(intent);
				}
				else
				{  
					// A stored question paper is deleted before the exam screen starts, so that
					// screen does not find the earlier paper.
					if(quiz.GET_questionpaper().size()>0)
					{
						QUIZ.DELETE_questionpaper();
					}
					Intent intent = new Intent(getActivity(),
							Activity_ExamDetail_Subject.class);
					intent.putExtra("subjectId", dataList.get(position).get(
							"subjectId"));
					intent.putExtra("subjectname", dataList.get(position).get(
							"subjectname"));
					Log.e("1", "" + dataList.get(position).get(
							"subjectname"));
					startActivity(intent);
				}

			}

		});
	}

}
