/*
 * Fragment pager adapter that serves pages from a prebuilt list of fragments. FragmentPagerAdapter
 * asks getItem only when it holds no fragment for that position, so the list supplies each
 * instance.
 */
package com.renrerix.dafan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
	
	private ArrayList<Fragment> mFragments;

	public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public int getCount() {
		return mFragments.isEmpty() ? 0 : mFragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

}
