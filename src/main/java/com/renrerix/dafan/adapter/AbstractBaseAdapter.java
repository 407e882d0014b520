/*
 * Base list adapter that keeps a context, a data list and a layout inflater in public fields for
 * subclasses. Every getView call goes straight to the subclass's createView, and each item's id is
 * simply its position.
 */
package com.renrerix.dafan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    public ArrayList<T> data;
    public LayoutInflater inflater;
    public Context context;

    public AbstractBaseAdapter(Context context, ArrayList<T> aData) {
        this.context = context;
        this.data = aData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before its data exists.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Subclasses build or recycle the row view here, reading data, inflater and context from the
     * shared fields.
     */
    public abstract View createView(int position, View convertView, ViewGroup parent);

}
