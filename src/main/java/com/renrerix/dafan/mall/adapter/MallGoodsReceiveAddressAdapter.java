/*
 * Shows receiver addresses as list rows, each with the address, consignee name, phone and whether
 * it is the default. createView inflates a row once and caches its views in a ReceiveAddressHolder
 * on the row's tag. On each bind it copies the fields of the entry at that position into those
 * views.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.mall.bean.ReceiverAddress;

import java.util.ArrayList;

public class MallGoodsReceiveAddressAdapter extends AbstractBaseAdapter<ReceiverAddress> {

    public MallGoodsReceiveAddressAdapter(Context context, ArrayList<ReceiverAddress> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ReceiveAddressHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated; otherwise the
        // holder cached on the tag is reused.
        if (convertView == null) {
            holder = new ReceiveAddressHolder();
            // The row is inflated against the parent without attaching it, so the root's XML
            // layout params are kept.
            convertView = inflater.inflate(R.layout.item_mall_receiver_adress, parent, false);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.mall_receive_address_delete);
            holder.consigneeAddress = (TextView) convertView.findViewById(R.id.user_contect_address);
            holder.consigneePhone = (TextView) convertView.findViewById(R.id.user_contect_info);
            holder.consigneeName = (TextView) convertView.findViewById(R.id.user_name);
            holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.is_default_address);
            convertView.setTag(holder);
        } else {
            holder = (ReceiveAddressHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, because a recycled row still shows the address it
        // held before.
        holder.consigneeAddress.setText(data.get(position).getAddress());
        holder.consigneeName.setText(data.get(position).getConsignee());
        holder.consigneePhone.setText(data.get(position).getPhone());
        // The check box is set on every bind from the entry's default flag, so a recycled row
        // never keeps the previous address's checked state.
        holder.defaultCheckBox.setChecked(data.get(position).isDefault());

        return convertView;
    }
}
