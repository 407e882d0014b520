package com.renrerix.dafan.activity;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.common.album.PhotoAlbumsActivity;

class PhotoPickClickListener implements View.OnClickListener {
    final TestActivity activity;

    PhotoPickClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the number of slots left under PHOTO_UP_NUM, e.g. 3 already picked gives 6. The
        // result returns to onActivityResult with request code 2001.
        Intent intent = new Intent();
        intent.setClass(activity, PhotoAlbumsActivity.class);
        intent.putExtra("PhotoAlbumsActivity", TestActivity.PHOTO_UP_NUM
                - activity.mPhotoUpImageItemList.size());
        activity.startActivityForResult(intent, 2001);
    }
}
