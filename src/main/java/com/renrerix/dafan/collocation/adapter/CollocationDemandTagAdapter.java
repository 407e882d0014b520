/*
 * Renders the chips of a demand's tag grid from a list of strings. A string ending in jpg or png
 * counts as a photo: the avatar image is shown, loaded from the server image path, with the label
 * 近照 on an orange background. Any other string is shown as its own text on a green background with
 * the image hidden. Both branches set visibility, text and background, so a recycled chip never
 * keeps the other kind's look.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

public class CollocationDemandTagAdapter extends AbstractBaseAdapter<String> {

	private UrlConfig globalProp;

	public CollocationDemandTagAdapter(Context context, ArrayList<String> data) {
		super(context, data);
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		globalProp = ((BaseActivity) context).globalProp;
	}

	@Override
	public View createView(final int position, View convertView, ViewGroup parent) {
		CollocationTagHolder holder;

		if (convertView == null) {
			holder = new CollocationTagHolder();
			convertView = inflater.inflate(R.layout.item_tag, parent, false);
			holder.tagName = (TextView) convertView.findViewById(R.id.tag_name);
			holder.userIcon = (CircleImageView) convertView.findViewById(R.id.user_icon);
			convertView.setTag(holder);
		} else {
			holder = (CollocationTagHolder) convertView.getTag();
		}

		// The suffix test is case-sensitive, so "a.png" is a photo and "a.PNG" is a text tag.
		if (data.get(position).endsWith("jpg") || data.get(position).endsWith("png")) {
			holder.userIcon.setVisibility(View.VISIBLE);
			Glide.with(context).load(UrlConfig.getServiceImagePath(data.get(position))).error(R.drawable.bg_product_banner).placeholder(R.drawable.bg_product_banner).into(holder.userIcon);

			holder.tagName.setText("近照");
			convertView.setBackgroundResource(R.drawable.shape_circle_half_orange_button);
		} else {
			holder.userIcon.setVisibility(View.GONE);
			holder.tagName.setText(data.get(position));
			convertView.setBackgroundResource(R.drawable.shape_circle_half_green_button);
		}

		return convertView;
	}
}
