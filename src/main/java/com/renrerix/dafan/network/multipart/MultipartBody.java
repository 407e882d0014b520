package com.renrerix.dafan.network.multipart;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * One file part of a {@link com.renrerix.dafan.network.MultipartRequest}: a picture and the path
 * it was read from.
 */
public class MultipartBody {

    private String filePath;
    private Bitmap bitmap;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The name of the file, the last part of its path. */
    public String getFileName() {
        return new File(filePath).getName();
    }

    /** The picture as JPEG bytes. */
    public byte[] getData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
