/*
 * Handles a click on a grid cell. In mode 1, position 0 starts the system camera with request code
 * 2004. Every other cell gets a selected flag that is the opposite of its check box, then
 * selections are recounted and the grid refreshed. When mPhotoUpCount equals mPhotoSelectNum,
 * clicks on unselected items return early, and only selected ones can be cleared.
 */
package com.renrerix.dafan.common.album;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renrerix.dafan.R;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoAlbumsActivity activity;

    PhotoItemClickListener(PhotoAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View type, int position, long id) {
        //显示图片按钮的位置固定
        if (position == 0 && 1 == activity.mPhotoAlbumItemAdapter.getAlbumMode()) {
            Intent sysCamera = new Intent();
            sysCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            sysCamera.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(sysCamera, 2004);
        } else {
            CheckBox selectCheckBox = (CheckBox) type.findViewById(R.id.photo_item_checkBox);
            ImageView selectImageView = (ImageView) type.findViewById(R.id.photo_item_imageView);

            //上传相册数量为规定上传数量的时候
            if (activity.mPhotoUpCount == activity.mPhotoSelectNum) {
                //已勾选的图片可取消
                if (activity.mPhotoItemList.get(position).isSelected()) {
                    activity.mPhotoItemList.get(position).setSelected(!selectCheckBox.isChecked());
                } else {
                    return;
                }
            }

            // The new flag is the inverse of the check box as currently drawn, so a checked cell
            // becomes unselected and an unchecked one selected.
            activity.mPhotoItemList.get(position).setSelected(!selectCheckBox.isChecked());
            if (1 == activity.mPhotoAlbumItemAdapter.getAlbumMode() && position == 0) {
            } else {
                activity.updatePhotoSelectNum();
            }
            activity.mPhotoAlbumItemAdapter.notifyDataSetChanged();
        }
    }
}
