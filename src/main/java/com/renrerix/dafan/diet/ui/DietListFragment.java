/*
 * Shows a ListView of cooking skills; its adapter gets a list of the indexes 0 to 9, built in
 * onCreate.
 */
package com.renrerix.dafan.diet.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.diet.adapter.DietCookingSkillAdapter;

import java.util.ArrayList;

/**
 * Page of the cooking-skill list, built from ten entries.
 */
public class DietListFragment extends Fragment {

	private ArrayList<Integer> list = new ArrayList<Integer>();

	public static DietListFragment newInstance() {
		return new DietListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs once per fragment instance, before onCreateView, so the adapter sees all ten
		// entries; a view made again later reuses the same list.
		for (int i = 0; i < 10; i++) {
			list.add(i);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = (ListView) inflater.inflate(R.layout.fragment_diet_list, container, false);
		listView.setAdapter(new DietCookingSkillAdapter(getActivity(), list));
		return listView;
	}
}
