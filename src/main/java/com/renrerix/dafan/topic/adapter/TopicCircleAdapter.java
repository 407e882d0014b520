/*
 * Binds circles to grid cells that show an icon, the circle name and a member count. An entry
 * whose dictdataValue is empty is drawn as an add entry instead of a real circle. Glide loads each
 * real circle's icon from the service image path, with a banner drawable as placeholder and error
 * image.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题圈子adpater
 * </p>
 * 
 */
public class TopicCircleAdapter extends AbstractBaseAdapter<Circle> {
	private UrlConfig globalProp;
	public TopicCircleAdapter(Context context, ArrayList<Circle> data) {
		super(context, data);
		// The context must be a BaseActivity, or this cast fails.
		globalProp = ((BaseActivity) context).globalProp;
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		CircleViewHolder holder;
		// The three views are looked up once for each inflated cell; a recycled cell reuses the
		// holder in its tag.
		if (convertView == null) {
			holder = new CircleViewHolder();
			convertView = inflater.inflate(R.layout.item_topic_circle, parent, false);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.topic_circle_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.topic_circle_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.topic_circle_user_count);
			convertView.setTag(holder);
		} else {
			holder = (CircleViewHolder) convertView.getTag();
		}
		// An empty dictdataValue shows the entry as an add button with a fixed icon and the name;
		// contentView is cleared in that branch. Otherwise the image comes from
		// getCircleImage, not from dictdataValue.
		if (TextUtils.isEmpty(data.get(pos).getDictdataValue())) {
			holder.avatarView.setImageResource(R.drawable.topic_home_btn_add);
			holder.contentView.setText("");
			holder.nameView.setText(data.get(pos).getCircleName());
		} else {
			Glide.with(context).load(UrlConfig.getServiceImagePath(data.get(pos).getCircleImage()))
					.placeholder(R.drawable.bg_product_banner)
					.error(R.drawable.bg_product_banner).into(holder.avatarView);
			holder.nameView.setText(data.get(pos).getCircleName());
			// The member count is followed by 人, so 12 members shows as 12人.
			holder.contentView.setText(data.get(pos).getMemberCount() + "人");
		}
		return convertView;
	}
}
