/*
 * Queries MediaStore on the background thread for each image's name, path and bucket name, newest
 * modified first. A LinkedHashMap keyed by bucket name groups the images, so albums come out in
 * the order their newest image appears and photos stay newest first inside each album. Call
 * setContext and setCallback before execute, because doInBackground and onPostExecute read those
 * fields.
 */
package com.renrerix.dafan.common.album;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from MediaStore, groups them by album (bucket) and hands the albums
 * to the callback on the main thread.
 */
public class LoadAlbumsTask extends AsyncTask<Boolean, Void, List<PhotoAlbum>> {

	private Context context;
	private AlbumsCallback callback;

	/** A task runs once, so each load gets a fresh one. */
	public static LoadAlbumsTask getInstance() {
		return new LoadAlbumsTask();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCallback(AlbumsCallback callback) {
		this.callback = callback;
	}

	@Override
	protected List<PhotoAlbum> doInBackground(Boolean... params) {
		Map<String, PhotoAlbum> albums = new LinkedHashMap<String, PhotoAlbum>();
		String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor gives an empty album list.
		if (cursor != null) {
			// getColumnIndexOrThrow throws if a requested column is missing, where getColumnIndex
			// would return -1.
			int name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
			int path = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int bucketName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			while (cursor.moveToNext()) {
				String bucket = cursor.getString(bucketName);
				PhotoAlbum album = albums.get(bucket);
				if (album == null) {
					album = new PhotoAlbum();
					album.setName(bucket);
					album.setPhotos(new ArrayList<PhotoUpImageItem>());
					albums.put(bucket, album);
				}
				PhotoUpImageItem item = new PhotoUpImageItem();
				item.setName(cursor.getString(name));
				item.setPath(cursor.getString(path));
				album.getPhotos().add(item);
				// The count is rewritten after each add, so it equals the size of the photo list.
				album.setCount(album.getPhotos().size());
			}
			cursor.close();
		}
		return new ArrayList<PhotoAlbum>(albums.values());
	}

	@Override
	protected void onPostExecute(List<PhotoAlbum> albums) {
		// Runs on the main thread, so the callback can update views.
		callback.onAlbumsLoaded(albums);
	}
}
