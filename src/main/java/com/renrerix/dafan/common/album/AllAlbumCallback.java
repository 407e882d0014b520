/*
 * When albums arrive, fills the shared photo item list with a blank camera entry followed by every
 * album's photos in grid mode 1. It then puts a synthetic ALL album in front of the loaded albums
 * in the album list. AlbumItemClickListener depends on that order: index 0 is ALL, and its first
 * photo is the camera entry.
 */
package com.renrerix.dafan.common.album;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AllAlbumCallback implements AlbumsCallback {

    final PhotoAlbumsActivity activity;

    AllAlbumCallback(PhotoAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumsLoaded(List<PhotoAlbum> mPhotoAlbums) {
        Iterator iteratorPhotoAlbums = mPhotoAlbums.iterator();
        activity.mPhotoAlbumItemAdapter.setAlbumMode(1);
        //图片显示
        PhotoUpImageItem takePictureBitmap = new PhotoUpImageItem();
        activity.mPhotoItemList.add(takePictureBitmap);

        while (iteratorPhotoAlbums.hasNext()) {
            activity.mPhotoItemList.addAll(((PhotoAlbum) iteratorPhotoAlbums.next()).getPhotos());
        }
        activity.mPhotoAlbumItemAdapter.notifyDataSetChanged();

        //相册显示
        PhotoAlbum photoAlbum = new PhotoAlbum();
        photoAlbum.setName("ALL");
        // The count leaves out the camera entry: albums of 3 and 4 photos give 8 items and a count
        // of 7.
        photoAlbum.setCount(activity.mPhotoItemList.size() - 1);
        // The ALL album holds a copy of the item list, so picking another album, which refills the
        // item list, keeps this album whole.
        photoAlbum.setPhotos(new ArrayList<PhotoUpImageItem>(activity.mPhotoItemList));
        activity.mPhotoAlbumstList.add(photoAlbum);
        activity.mPhotoAlbumstList.addAll(mPhotoAlbums);
        activity.mPhotoAlbumsAdapter.notifyDataSetChanged();
    }
}
