/*
 * Builds rows for a string list shown by a collocation library fragment; each row is the
 * item_collocation_library layout, inflated only when no view is offered for reuse, and no string
 * from the data is bound into it.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class CollocationLibraryAdapter2 extends AbstractBaseAdapter<String> {

    final CollocationLibraryFragment fragment;

    public CollocationLibraryAdapter2(CollocationLibraryFragment fragment, Context context, ArrayList<String> data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collocation_library, null);
        }

        return convertView;
    }

}
