/*
 * Shortcut menu management screen, built on ActionBarActivity instead of BaseActivity, so the
 * shared title-bar helpers are not available here. It fills a ListView with seven default
 * ShortCutState entries through ShortCutManagerAdapter.
 */
package com.renrerix.dafan.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.ShortCutManagerAdapter;
import com.renrerix.dafan.bean.ShortCutState;

import java.util.ArrayList;

/**
 * 快捷菜单管理activity
 */
public class ShortCutManagerActivity extends ActionBarActivity {
    private ListView mShortCutListView; // listview
    private ArrayList<ShortCutState> mShortCutStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_cut_manager);
        mShortCutListView = (ListView) findViewById(R.id.shortcut_listView);

        mShortCutStates = new ArrayList<ShortCutState>();
        // The loop bound alone fixes the row count at seven.
        for (int i = 0; i < 7; i++) {
            ShortCutState shortCutState = new ShortCutState();
            mShortCutStates.add(shortCutState);
        }

        ShortCutManagerAdapter shortCutManagerAdapter = new ShortCutManagerAdapter(
                this, mShortCutStates);
        mShortCutListView.setAdapter(shortCutManagerAdapter);
    }

}
