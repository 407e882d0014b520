/*
 * Shows the logistics-message screen by inflating its layout and nothing more; newsInstatnce
 * builds an instance with no arguments, and the view is inflated without attaching it to
 * container.
 */
package com.renrerix.dafan.mall.message;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;

public class LogisticsMesssageFragment extends Fragment {

	public static LogisticsMesssageFragment newsInstatnce() {
		LogisticsMesssageFragment messageFragment = new LogisticsMesssageFragment();
		return messageFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = null;
		rootView = inflater.inflate(R.layout.fragment_logistics_messsage, container, false);
		return rootView;
	}
}
