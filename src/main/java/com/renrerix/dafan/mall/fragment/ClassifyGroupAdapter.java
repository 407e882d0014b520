/*
 * Shows each Classify group as a row with its category name and a nested grid of its tags. Each
 * bind gives the grid a new ClassifyTagAdapter and a ClassifyTagClickListener. It also stores the
 * group position on the grid so that a tap inside the grid can be traced back to its group. Rows
 * are recycled through a ClassifyGroupViewHolder kept as the view tag.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.Classify;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;

class ClassifyGroupAdapter extends AbstractBaseAdapter<Classify> {

    final MallClassifyFragment classifyFragment;

    public ClassifyGroupAdapter(MallClassifyFragment classifyFragment, Context context, ArrayList data) {
        super(context, data);
        this.classifyFragment = classifyFragment;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ClassifyGroupViewHolder holder;
        // Inflate and look up child views only for a new row; recycled rows reuse the cached
        // holder.
        if (convertView == null) {
            holder = new ClassifyGroupViewHolder();
            convertView = inflater.inflate(R.layout.item_classify_group, parent, false);
            holder.groupName = (TextView) convertView.findViewById(R.id.groupname);
            holder.gridView = (FullyGridView) convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyGroupViewHolder) convertView.getTag();
        }

        holder.groupName.setText(data.get(position).getCategoryName());
        // The click listener reads this position back, because a grid click only reports the tag
        // index inside the grid. It must be reset on every bind, since a recycled row may now show
        // a different group.
        holder.gridView.setTag(position);
        holder.gridView.setAdapter(new ClassifyTagAdapter(classifyFragment, context, data.get(position).getTags()));
        holder.gridView.setOnItemClickListener(new ClassifyTagClickListener(this));
        return convertView;
    }
}
