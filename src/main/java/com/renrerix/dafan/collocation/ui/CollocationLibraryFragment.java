/*
 * Builds a goods-library page from two strings passed in as fragment arguments. newInstance puts
 * them in a Bundle, onCreate reads them back into mGoods, and onCreateView inflates the grid and
 * hands that list to the adapter. Because the values sit in the arguments rather than only in
 * fields, they come back when the framework re-creates the fragment.
 */
package com.renrerix.dafan.collocation.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renrerix.dafan.R;

import java.util.ArrayList;

/**
 * One page of the goods library: a grid of goods, one row for each of the two strings it is
 * created with, through CollocationLibraryAdapter2.
 */
public class CollocationLibraryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ArrayList<String> mGoods = new ArrayList<String>();

    public static CollocationLibraryFragment newInstance(String param1, String param2) {
        CollocationLibraryFragment fragment = new CollocationLibraryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is created without arguments, mGoods stays empty and the adapter gets an
        // empty list.
        if (getArguments() != null) {
            mGoods.add(getArguments().getString(ARG_PARAM1));
            mGoods.add(getArguments().getString(ARG_PARAM2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must be a GridView, or this cast throws.
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_collocation_library, container, false);
        gridView.setAdapter(new CollocationLibraryAdapter2(this, getActivity(), mGoods));
        return gridView;
    }
}
