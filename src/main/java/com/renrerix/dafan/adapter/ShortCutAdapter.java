/*
 * Grid adapter for shortcut tiles. Each tile is inflated from a layout, made square at a third of
 * the screen width less spacing, and bound to a TabItem's background colour, name and icon. A
 * ShortCutHolder stored as the view's tag lets recycled tiles skip the view lookups.
 */
package com.renrerix.dafan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.TabItem;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

public class ShortCutAdapter extends BaseAdapter {
    private final String TAG = "ShortCutAdapter";
    private Context context;
    private ArrayList<TabItem> shortCuts;

    public ShortCutAdapter(Context context, ArrayList<TabItem> shortCuts) {
        this.context = context;
        this.shortCuts = shortCuts;
    }

    @Override
    public int getCount() {
        return shortCuts.isEmpty() ? 0 : shortCuts.size();
    }

    @Override
    public Object getItem(int position) {
        return shortCuts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on every call, but for a recycled view it is replaced by the
        // one stored in the tag.
        ShortCutHolder holder = new ShortCutHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shortcut, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_shortcut);
            holder.name = (TextView) convertView.findViewById(R.id.text_name_shortcut);
            // The column width is the screen width minus four normal spacings, divided by three.
            // For example, a 1080 px screen with 16 px spacing gives (1080 - 64) / 3 = 338 px.
            int colWidth = (ScreenUtil.getScreenWidth(context) - 4 * context.getResources()
                    .getDimensionPixelSize(R.dimen.spacing_normal)) / 3;
            // Height equals width, so each tile is square. AbsListView.LayoutParams is the type a
            // list-type parent such as a grid expects for its children.
            convertView.setLayoutParams(new AbsListView.LayoutParams(colWidth, colWidth));
            convertView.setTag(holder);// 对象绑定
        } else {
            holder = (ShortCutHolder) convertView.getTag();
        }
        TabItem item = shortCuts.get(position);
        convertView.setBackgroundColor(item.getBackgroungColor());
        holder.name.setText(item.getName());
        holder.icon.setImageResource(shortCuts.get(position).getIcon());
        return convertView;
    }

}
