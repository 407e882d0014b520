/*
 * Binds albums to popup list rows with a cover, a name and a photo count; the row of a selected
 * album gets the window_bg color.
 */
package com.renrerix.dafan.common.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class PhotoAlbumsAdapter extends AbstractBaseAdapter<PhotoAlbum> {

	public PhotoAlbumsAdapter(Context context, ArrayList<PhotoAlbum> data) {
		super(context, data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AlbumViewHolder(this);
			convertView = inflater.inflate(R.layout.item_photo_album, parent,
					false);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_albums_image);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.photo_albums_name);
			viewHolder.countView = (TextView) convertView
					.findViewById(R.id.photo_albums_item_count);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AlbumViewHolder) convertView.getTag();
		}

		// 填充数据
		viewHolder.countView.setText(data.get(position).getCount() + "");
		viewHolder.nameView.setText(data.get(position).getName());
		// Position 0 always shows the launcher icon; other rows load the path of the album's first
		// photo, so those albums need at least one photo or get(0) throws.
		if (position == 0) {
			viewHolder.imageView.setImageResource(R.drawable.ic_launcher);
		} else {
			Glide.with(context)
					.load(data.get(position).getPhotos().get(0).getPath())
					.into(viewHolder.imageView);
		}

		// 选中
		convertView.setBackgroundResource(R.color.white);
		if (data.get(position).isSelected()) {
			convertView.setBackgroundResource(R.color.window_bg);
		}

		return convertView;
	}

}
