/*
 * Gives each message-center entry a row whose image is set to the launcher icon on every bind; the
 * item data is not read.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.MessageCenterItem;

import java.util.ArrayList;

public class MessageCenterAdapter extends AbstractBaseAdapter<MessageCenterItem> {

    public MessageCenterAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MessageCenterHolder holder;
        if (convertView == null) {
            holder = new MessageCenterHolder();
            // The row is inflated with a null parent, so the root's XML layout params are not
            // applied.
            convertView = inflater.inflate(R.layout.item_message_center, null);
            holder.messageImage = (ImageView) convertView.findViewById(R.id.message_image);
            convertView.setTag(holder);
        } else {
            holder = (MessageCenterHolder) convertView.getTag();
        }
        // The image is set on each bind, so recycled rows show the same icon as new ones.
        holder.messageImage.setImageResource(R.drawable.ic_launcher);
        return convertView;
    }
}
