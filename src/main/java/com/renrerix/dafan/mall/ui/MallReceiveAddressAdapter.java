/*
 * Binds each ReceiverAddress to a recycled row and serves as the click listener for every row's
 * default check box and delete button. Each control carries its row position as a tag. onClick
 * reads that tag to pick the address and builds a GET request: set-default for the check box,
 * delete for any other view. The request joins the shared RequestManager2 queue, and the listener
 * objects created with this adapter and the position receive the reply. removeWithAnimation
 * collapses a row view for them.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.mall.bean.ReceiverAddress;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

/**
 * The member's receiving addresses: the check box makes a row the default address, the delete
 * button removes it from the backend and then collapses the row.
 */
class MallReceiveAddressAdapter extends AbstractBaseAdapter<ReceiverAddress> implements View.OnClickListener {

    final MallReceiveAddressListActivity activity;

    MallReceiveAddressAdapter(MallReceiveAddressListActivity activity, Context context, ArrayList<ReceiverAddress> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ReceiveAddressViewHolder holder;
        // a row whose delete animation ran has collapsed, so it is not reused
        if (convertView == null || ((ReceiveAddressViewHolder) convertView.getTag()).removed) {
            holder = new ReceiveAddressViewHolder();
            convertView = inflater.inflate(R.layout.item_mall_receiver_adress, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.user_contect_info);
            holder.addressView = (TextView) convertView.findViewById(R.id.user_contect_address);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.is_default_address);
            convertView.setTag(holder);
        } else {
            holder = (ReceiveAddressViewHolder) convertView.getTag();
        }
        ReceiverAddress receiver = data.get(position);
        holder.nameView.setText(receiver.getConsignee());
        holder.phoneView.setText(receiver.getPhone());
        // The area name and the street address are joined with no separator between them.
        holder.addressView.setText(receiver.getAreaName() + receiver.getAddress());
        holder.checkBox.setChecked(receiver.isDefault());
        // Tags and the listener are set again on every bind. A reused row may have shown another
        // position, and a stale tag would act on the wrong address.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(this);
        View deleteView = convertView.findViewById(R.id.mall_receive_address_delete);
        deleteView.setTag(position);
        deleteView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // createView tagged both the check box and the delete button with an Integer position, so
        // this cast holds for each view given this listener.
        int position = (Integer) v.getTag();
        CookieJsonRequest request;
        // Only the check box's id selects the set-default request. The delete button, and any
        // other view that has this listener, takes the delete branch.
        if (v.getId() == R.id.is_default_address) {
            request = new CookieJsonRequest(Request.Method.GET,
                    "http://203.0.113.10:4080/app-portal/service/receivers/set_default/" + data.get(position).getId(),
                    new SetDefaultAddressListener(this, position), new SetDefaultErrorListener(this));
        } else {
            request = new CookieJsonRequest(Request.Method.GET, UrlConfig.deleteReceiverUrl(data.get(position).getId()),
                    new AddressDeleteListener(this, position), new AddressDeleteErrorListener(this));
        }
        // The request is only queued here; its reply arrives later in the listeners built above.
        RequestManager2.getInstance(context).addRequest(request);
    }

    void removeWithAnimation(View view, int position) {
        // The row's current measured height is passed as the starting height to collapse from. The
        // end listener receives the same view and position, and the animation lasts 200 ms.
        CollapseAnimation animation = new CollapseAnimation(this, view, view.getMeasuredHeight());
        animation.setAnimationListener(new ItemRemoveAnimationListener(this, position, view));
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
