/*
 * Supplies a fragment whose whole view is a pull-to-refresh list built in code rather than
 * inflated from a layout, with the fragment itself registered for both pull-down and pull-up
 * events.
 */
package com.renrerix.dafan.collocation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.fragment.BaseFragment;

public class CollocationMainDetailFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView mMatchMainListView;

    /**
     * Attaches an empty argument bundle, so getArguments() on the new fragment returns a bundle
     * rather than null.
     */
    public static CollocationMainDetailFragment newInstance() {
        CollocationMainDetailFragment fragment = new CollocationMainDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used; the list is created from the context field
        // inherited from BaseFragment and returned as the root view.
        mMatchMainListView = new PullToRefreshListView(context);
        mMatchMainListView.setOnRefreshListener(this);
        return mMatchMainListView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
