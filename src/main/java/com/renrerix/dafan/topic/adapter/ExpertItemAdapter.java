/*
 * Lists circle members with a follow checkbox and sends follow or unfollow requests for them.
 * createView binds each row, attaches per-row listener objects to the checkbox and the row, and
 * stores the position in the checkbox tag, which onClick reads back. addAttention and
 * cancelAttention build a CookieJsonRequest against the service base URL and queue it on
 * RequestManager2. Each request gets response and error listeners that hold the adapter, and the
 * response listener also gets the row position.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleMemberAttention;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题专家item adapter
 * </p>
 * 
 */
public class ExpertItemAdapter extends AbstractBaseAdapter<CircleMemberAttention> implements
		View.OnClickListener {

	private UrlConfig globalProp;

	public ExpertItemAdapter(Context context, ArrayList<CircleMemberAttention> data) {
		super(context, data);
		// The context must be a BaseActivity, whose globalProp supplies the service base URL; any
		// other Context fails this cast.
		globalProp = ((BaseActivity) context).globalProp;
	}

	/**
	 * Sends a POST to /memberAttention/addAttention/{id} and logs the URL; the position is passed
	 * to the success listener so its result refers to that row.
	 */
	final void addAttention(final int position, int id) {
		String url = globalProp.getServiceUrl() + "/memberAttention/addAttention/" + id;
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, url,
				new ExpertAddAttentionListener(this, position),
				new ExpertAddAttentionErrorListener(this));
		Logger.debug("ExpertItemAdapter", request.getUrl());
		RequestManager2.getInstance(context).addRequest(request);
	}

	/**
	 * Works like addAttention but sends a DELETE to /memberAttention/{id} and logs nothing.
	 */
	final void cancelAttention(final int position, int id) {
		String url = globalProp.getServiceUrl() + "/memberAttention/" + id;
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.DELETE, url,
				new ExpertCancelAttentionListener(this, position),
				new ExpertCancelAttentionErrorListener(this));
		RequestManager2.getInstance(context).addRequest(request);
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		ExpertViewHolder holder;
		if (convertView == null) {
			holder = new ExpertViewHolder();
			convertView = inflater.inflate(R.layout.item_topic_expert_item, parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.topic_expert_state);
			holder.titleView = (TextView) convertView.findViewById(R.id.topic_expert_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.topic_expert_fans_num);
			holder.contentView = (TextView) convertView.findViewById(R.id.topic_expert_signature);
			convertView.setTag(holder);
		} else {
			holder = (ExpertViewHolder) convertView.getTag();
		}
		holder.titleView.setText(data.get(pos).getNickname());
		// Fan count and signature show only their labels; no values are bound to them.
		holder.dateView.setText("粉丝：");
		holder.contentView.setText("签名：");
		holder.checkBox.setChecked(data.get(pos).isAttention());
		holder.checkBox.setText(data.get(pos).isAttention() ? R.string.has_attention
				: R.string.attention);
		holder.checkBox.setOnClickListener(new ExpertAttentionClickListener(this, pos));
		convertView.setOnClickListener(new UserHomeClickListener(this, pos));
		holder.checkBox.setTag(pos);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_expert_state: {
			// Reads the position that createView stored, then puts the checkbox back to the
			// model's state, so the click alone does not change what is shown. The current flag
			// picks the request: a member already followed gets a cancel, any other gets an add.
			int pos = (Integer) v.getTag();
			((CheckBox) v).setChecked(data.get(pos).isAttention());
			if (data.get(pos).isAttention()) {
				cancelAttention(pos, data.get(pos).getId());
			} else {
				addAttention(pos, data.get(pos).getId());
			}
			break;
		}

		default:
			break;
		}

	}
}
