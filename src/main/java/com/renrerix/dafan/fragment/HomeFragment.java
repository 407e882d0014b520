/*
 * Shows a grid of ten shortcut tiles and opens the activity of the tapped tile. onCreateView
 * rebuilds mShortCuts in display order through addShortCut and hands the list to ShortCutAdapter.
 * onItemClick maps the tapped position back into the same list to find the class to start.
 */
package com.renrerix.dafan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.MessageCenterActivity;
import com.renrerix.dafan.activity.ShortCutManagerActivity;
import com.renrerix.dafan.adapter.ShortCutAdapter;
import com.renrerix.dafan.bean.TabItem;
import com.renrerix.dafan.celebrity.CelebrityPavilionActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandLibraryActivity;
import com.renrerix.dafan.collocation.ui.CollocationMainActivity;
import com.renrerix.dafan.diet.ui.DietMainActivity;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.sport.ui.SportActivity;
import com.renrerix.dafan.topic.ui.TopicMainActivity;
import com.renrerix.dafan.usercenter.ui.UserCenterActivity;

import java.util.ArrayList;

/**
 * 首页: a grid of shortcut tiles, one for each module; a tap opens the tile's activity.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Holds the tiles in grid order; the adapter and onItemClick both index into this one list, so
     * the order here is the order on screen.
     */
    private ArrayList<TabItem> mShortCuts = new ArrayList<TabItem>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Reads strings and colors from the fragment's resources, so it needs the fragment to be
     * attached; every tile gets the same launcher icon.
     */
    private void addShortCut(int nameRes, int colorRes, Class<?> cls) {
        TabItem item = new TabItem();
        item.setIcon(R.drawable.ic_launcher);
        item.setName(getString(nameRes));
        item.setBackgroungColor(getResources().getColor(colorRes));
        item.setCls(cls);
        mShortCuts.add(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_home, container, false);
        // onCreateView can run again on the same instance when its view is recreated; clearing
        // first keeps the list at ten tiles instead of adding ten more each time.
        mShortCuts.clear();
        addShortCut(R.string.message_center, R.color.tile_blue, MessageCenterActivity.class);
        addShortCut(R.string.shortcut_manager, R.color.tile_orange, ShortCutManagerActivity.class);
        addShortCut(R.string.tile_sport, R.color.tile_sport, SportActivity.class);
        addShortCut(R.string.tile_diet, R.color.tile_diet, DietMainActivity.class);
        addShortCut(R.string.find, R.color.tile_topic, TopicMainActivity.class);
        addShortCut(R.string.celebrity_pavilion, R.color.tile_celebrity, CelebrityPavilionActivity.class);
        addShortCut(R.string.mall, R.color.tile_mall, MallMainActivity.class);
        addShortCut(R.string.tile_user_center, R.color.tile_user_center, UserCenterActivity.class);
        addShortCut(R.string.match_main, R.color.tile_collocation, CollocationMainActivity.class);
        addShortCut(R.string.collocation_demand_library, R.color.tile_demand, CollocationDemandLibraryActivity.class);
        gridView.setAdapter(new ShortCutAdapter(getActivity(), mShortCuts));
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid backed by mShortCuts, so it is a valid index into that
        // list.
        startActivity(new Intent(getActivity(), mShortCuts.get(position).getCls()));
    }
}
