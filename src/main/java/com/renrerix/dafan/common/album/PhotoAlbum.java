package com.renrerix.dafan.common.album;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an album also serializes its photos list, so the list and its items must be
 * serializable too.
 */
public class PhotoAlbum implements Serializable {
    public String name;//相册名
    public int count;//照片数
    /**
     * setPhotos stores the caller's list by reference, so later changes to that list show here.
     */
    public List<PhotoUpImageItem> photos;
    /**
     * count is set on its own and is not updated when photos changes.
     */
    private boolean selected;//是否选中

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param photos the photos to set
     */
    public void setPhotos(List<PhotoUpImageItem> photos) {
        this.photos = photos;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * @return the photos
     */
    public List<PhotoUpImageItem> getPhotos() {
        return photos;
    }

}
