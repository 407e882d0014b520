/*
 * Shows a grid of eight SportVideo entries. onCreate builds the list and adapter once, and
 * onCreateView inflates the layout and attaches that adapter. The adapter therefore exists before
 * any view is made, and a recreated view reuses it.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.SportVideo;
import com.renrerix.dafan.fragment.BaseFragment;
import com.renrerix.dafan.sport.adapter.SportVideoAdapter;

import java.util.ArrayList;

/**
 * 室内项目
 * 
 */
public class IndoorSportItemFragment extends BaseFragment {
	private GridView mIndoorSportGridView;
	/**
	 * The list grows on each initData call. initData is called only from onCreate, which runs once
	 * per fragment instance.
	 */
	private ArrayList<SportVideo> mVideoLists = new ArrayList<SportVideo>();
	private SportVideoAdapter mSportVideoAdapter;

	private void adapterData() {
		mIndoorSportGridView.setAdapter(mSportVideoAdapter);
	}

	private void initData() {
		for (int i = 0; i < 8; i++) {
			mVideoLists.add(new SportVideo());
		}
		// context is inherited from BaseFragment and must be available by the time onCreate runs.
		mSportVideoAdapter = new SportVideoAdapter(context, mVideoLists);
	}

	/**
	 * Takes no arguments, so every instance shows the same eight entries.
	 */
	public static IndoorSportItemFragment newInstance() {
		IndoorSportItemFragment fragment = new IndoorSportItemFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_indoor_sport_item,
				container, false);
		mIndoorSportGridView = (GridView) root
				.findViewById(R.id.indoor_sport_grid);
		// The grid is only found here, so adapterData must not run before the root view is
		// inflated.
		adapterData();
		return root;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
