/*
 * One page of DietMenuActivity: a grid of ten diet-menu cells. onCreate fills the list with 0 to 9
 * before onCreateView hands it to a new DietMenuAdapter, and the inflated layout root itself is
 * the grid.
 */
package com.renrerix.dafan.diet.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.diet.adapter.DietMenuAdapter;

import java.util.ArrayList;

public class DietMenuFragment extends Fragment {

	private GridView mDietMenuGridView;

	private ArrayList<Integer> list = new ArrayList<Integer>();

	public static DietMenuFragment newInstance() {
		DietMenuFragment fragment = new DietMenuFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (int i = 0; i < 10; i++) {
			list.add(i);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The layout root must be a GridView for this cast. Attach is false because the fragment
		// manager adds the returned view itself.
		mDietMenuGridView = (GridView) inflater.inflate(
				R.layout.fragment_diet_menu, container, false);

		mDietMenuGridView.setAdapter(new DietMenuAdapter(getActivity(), list));

		return mDietMenuGridView;
	}

}
