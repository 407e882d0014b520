/*
 * Holds the image, name and count views of one album row, plus the adapter passed at construction.
 */
package com.renrerix.dafan.common.album;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

    final PhotoAlbumsAdapter albumsAdapter;
    ImageView imageView;
    TextView nameView;
    TextView countView;

    AlbumViewHolder(PhotoAlbumsAdapter albumsAdapter) {
        this.albumsAdapter = albumsAdapter;
    }


}
