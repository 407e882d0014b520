/*
 * Handles a click in the album list: it marks the chosen album, puts its name on the album button
 * and refills the activity's shared photo item list that the grid adapter shows. Position 0, the
 * combined album, is rebuilt in grid mode 1 from the camera entry plus every later album's photos;
 * any other position copies that album's photos in mode 0. An open popup is then dismissed.
 */
package com.renrerix.dafan.common.album;

import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.util.Iterator;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoAlbumsActivity activity;

    AlbumItemClickListener(PhotoAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View type, int position, long id) {
        Logger.debug(BaseActivity.TAG, "photo albums item click");
        // Cleared first so each click rebuilds the grid instead of appending to the previous
        // album's photos.
        activity.mPhotoItemList.clear();
        activity.updateAlbumsState(position);
        activity.mPhotoAlbumsAdapter.notifyDataSetChanged();
        activity.mPhotoAlbumsButton.setText(activity.mPhotoAlbumstList.get(position).getName());

        //all
        if (position == 0) {
            // Position 0 is the combined album, so the grid is rebuilt from every album after it,
            // behind the camera entry.
            Iterator iteratorPhotoAlbums = activity.mPhotoAlbumstList
                    .subList(1, activity.mPhotoAlbumstList.size()).iterator();
            // mode 1: all photos, with the camera entry first; mode 0: a single album
            activity.mPhotoAlbumItemAdapter.setAlbumMode(1);
            // Item 0 of the combined album is the entry AllAlbumCallback put first, so it lands at
            // grid position 0, where PhotoItemClickListener opens the camera.
            activity.mPhotoItemList.add(activity.mPhotoAlbumstList.get(0).getPhotos().get(0));
            while (iteratorPhotoAlbums.hasNext()) {
                activity.mPhotoItemList.addAll(((PhotoAlbum) iteratorPhotoAlbums.next()).getPhotos());
            }
        } else {
            activity.mPhotoAlbumItemAdapter.setAlbumMode(0);
            activity.mPhotoItemList.addAll(activity.mPhotoAlbumstList.get(position).getPhotos());
        }

        activity.mPhotoAlbumItemAdapter.notifyDataSetChanged();
        if (null != activity.mPopupWindow && activity.mPopupWindow.isShowing()) {
            activity.mPopupWindow.dismiss();
            // Message 1002 makes WindowAlphaHandler restore the window alpha to 1.0 half a second
            // after the dismiss.
            activity.handler.sendEmptyMessageDelayed(1002, 500);
        }

    }
}
