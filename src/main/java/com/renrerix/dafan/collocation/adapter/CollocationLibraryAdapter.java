/*
 * Pages through a fixed list of fragments, adding each one to the FragmentManager once and
 * switching pages by hiding and showing rather than removing. The pager calls startUpdate, then
 * instantiateItem and destroyItem, then finishUpdate. The middle two calls share one lazily opened
 * transaction, which finishUpdate commits and runs at once. Fragments are found again by a tag
 * built from the container id and item id, and no state is saved or restored.
 */
package com.renrerix.dafan.collocation.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 搭配广场适配器
 */
public class CollocationLibraryAdapter extends PagerAdapter {
	private static final String TAG = "FragmentPagerAdapter";
	private static final boolean DEBUG = false;

	private final FragmentManager mFragmentManager;
	private FragmentTransaction mCurTransaction = null;
	private Fragment mCurrentPrimaryItem = null;

	private ArrayList<Fragment> mFragments;

	public CollocationLibraryAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		mFragmentManager = fm;
		mFragments = fragments;
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public void startUpdate(ViewGroup container) {

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}

		final long itemId = getItemId(position);

		// Do we already have this fragment?
		String name = makeFragmentName(container.getId(), itemId);
		// A fragment already added under this tag, such as "android:switcher:5:2" for container 5
		// and position 2, is only shown again, so it keeps its view and state.
		Fragment fragment = mFragmentManager.findFragmentByTag(name);
		if (fragment != null) {
			mCurTransaction.show(fragment);
		} else {
			fragment = getItem(position);
			// If none exists yet, the list's fragment is added to the pager container under the
			// same tag, so later passes can find it.
			mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
		}

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}

		// Pages that leave are hidden rather than removed, so their views stay alive and
		// instantiateItem can show them again.
		mCurTransaction.hide((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != mCurrentPrimaryItem) {
			mCurrentPrimaryItem = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (mCurTransaction != null) {
			// The commit allows state loss. executePendingTransactions makes the adds, shows and
			// hides take effect before the pager matches views through isViewFromObject.
			mCurTransaction.commitAllowingStateLoss();
			mCurTransaction = null;
			mFragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Return a unique identifier for the item at the given position. The
	 * default implementation returns the given position. Subclasses should
	 * override this method if the positions of items can change.
	 * 
	 * @param position
	 *            Position within this adapter
	 * @return Unique identifier for the item at position
	 */
	public long getItemId(int position) {
		return position;
	}

	private static String makeFragmentName(int viewId, long id) {
		return "android:switcher:" + viewId + ":" + id;
	}

}
