/*
 * Callback that receives a loaded list of photo albums.
 */
package com.renrerix.dafan.common.album;

import java.util.List;

public interface AlbumsCallback {
    public abstract void onAlbumsLoaded(List<PhotoAlbum> arraylists);
}
