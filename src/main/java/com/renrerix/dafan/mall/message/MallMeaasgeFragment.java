/*
 * Lists message rows in a ListView: onCreate fills the list field, then onCreateView inflates the
 * list, binds a MallMessgeAdapter to that same list and returns the list as the fragment's view.
 */
package com.renrerix.dafan.mall.message;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.mall.adapter.MallMessgeAdapter;

import java.util.ArrayList;

public class MallMeaasgeFragment extends Fragment {

	private ListView mMessageListView;
	private MallMessgeAdapter mMallMessgeAdapter;
	private ArrayList<String> list = new ArrayList<String>();

	public static MallMeaasgeFragment newInstance() {
		MallMeaasgeFragment fragment = new MallMeaasgeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public MallMeaasgeFragment() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Seeds the rows with the strings "0" and "1"; each run of onCreate on the same instance
		// adds two more to the list.
		for (int i = 0; i < 2; i++) {
			list.add(i+"");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout's root must itself be a ListView, or this cast throws.
		mMessageListView = (ListView) inflater.inflate(R.layout.fragment_mall_meaasge, container, false);
		mMallMessgeAdapter=new MallMessgeAdapter(getActivity(),list);
		mMessageListView.setAdapter(mMallMessgeAdapter);
		return mMessageListView;
		}
}
