/*
 * Shows the offline store page; a tap on the store's name view starts MallOfflineStoreActivity.
 */
package com.renrerix.dafan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.mall.ui.MallOfflineStoreActivity;

/**
 * 线下门店: the last page of the home container; the store's name opens the store's map.
 */
public class OfflineShopFragment extends Fragment implements View.OnClickListener {

    public static OfflineShopFragment newInstance() {
        return new OfflineShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_shop, container, false);
        // Only the name view gets this listener, so onClick needs no check of which view was
        // tapped.
        view.findViewById(R.id.offline_shop_name).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), MallOfflineStoreActivity.class));
    }
}
