package com.renrerix.dafan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;

/**
 * 线下门店: the last page of the home container.
 */
public class OfflineShopFragment extends Fragment {

    public static OfflineShopFragment newInstance() {
        return new OfflineShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_shop, container, false);
    }
}
