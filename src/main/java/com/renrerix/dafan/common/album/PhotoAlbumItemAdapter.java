/*
 * Binds photo items to grid cells, each showing a Glide-loaded image and a checkbox that mirrors
 * the item's selected flag. A mode value set through setAlbumMode decides whether position 0 is a
 * fixed icon cell instead of a photo.
 */
package com.renrerix.dafan.common.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class PhotoAlbumItemAdapter extends AbstractBaseAdapter<PhotoUpImageItem> {

	/**
	 * Read and written only as the mode, through getAlbumMode and setAlbumMode.
	 */
	private int selectedPosition; // 选中的位置

	public PhotoAlbumItemAdapter(Context context,
			ArrayList<PhotoUpImageItem> data) {
		super(context, data);
	}

	public int getAlbumMode() {
		return selectedPosition;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// Cells are recycled: the holder is made with a new view and later read back from its tag.
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(R.layout.item_photo_item, parent,
					false);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_item_imageView);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.photo_item_checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// 拍照
		if (position == 0 && 1 == selectedPosition) {
			holder.checkBox.setVisibility(View.GONE);
			holder.imageView.setImageResource(R.drawable.ic_launcher);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(data.get(position).isSelected());
			Glide.with(context).load(data.get(position).getPath()).into(holder.imageView);
		}
		return convertView;
	}

	public void setAlbumMode(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
