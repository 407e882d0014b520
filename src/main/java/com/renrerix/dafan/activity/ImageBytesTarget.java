/*
 * Glide target that receives an image as encoded bytes, logs its size in KB, decodes it to a
 * Bitmap and hands that to TestActivity for upload.
 */
package com.renrerix.dafan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renrerix.dafan.util.Logger;

class ImageBytesTarget extends SimpleTarget<byte[]> {
    final TestActivity activity;

    ImageBytesTarget(TestActivity testActivity) {
        super();
        this.activity = testActivity;
    }

    @Override
    public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> arg1) {
        // Integer division truncates, so 1500 bytes logs as 1KB.
        Logger.debug(TestActivity.TAG, bytes.length / 1024 + "KB");
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(bytes, 0,
                bytes.length);
        // 上传
        activity.postImageToServer(imageBitmap);
    }
}
