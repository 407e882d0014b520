/*
 * Builds rows for a list of ShortCutState items, each row holding an icon, a name and a toggle
 * inflated from a layout. A ShortCutManagerHolder stored as the row's tag lets recycled rows skip
 * their findViewById lookups.
 */
package com.renrerix.dafan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.ShortCutState;

import java.util.ArrayList;

public class ShortCutManagerAdapter extends AbstractBaseAdapter<ShortCutState> {

    public ShortCutManagerAdapter(Context context, ArrayList<ShortCutState> aData) {
        super(context, aData);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ShortCutManagerHolder holder;
        if (convertView == null) {
            holder = new ShortCutManagerHolder();
            // Because the parent passed to inflate is null, the root layout attributes of the row
            // layout are not applied, and the list assigns its own.
            convertView = inflater.inflate(R.layout.item_shortcut_manager, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_shortcut);
            holder.name = (TextView) convertView.findViewById(R.id.shortcut_name);
            holder.toggle = (ToggleButton) convertView.findViewById(R.id.shortcut_togglebutton);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder that was tagged on it when it was first
            // inflated.
            holder = (ShortCutManagerHolder) convertView.getTag();
        }
        //update items
        holder.icon.setImageResource(R.drawable.ic_launcher);
        holder.name.setText("xx");
        holder.toggle.setChecked(true);
        return convertView;
    }

}
