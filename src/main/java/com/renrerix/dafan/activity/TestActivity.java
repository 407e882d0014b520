/*
 * Picks photos and uploads the first one. The title-bar button opens PhotoAlbumsActivity with
 * request code 2001; onActivityResult adds the returned items to mPhotoUpImageItemList, then Glide
 * loads the first item's path as bytes into ImageBytesTarget, which decodes them and calls
 * postImageToServer. That method queues a Volley multipart POST whose result goes to
 * UploadResponseListener or UploadErrorListener.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.android.volley.Request.Method;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.network.MultipartRequest;
import com.renrerix.dafan.network.multipart.MultipartBody;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
    /**
     * Package-private so PhotoPickClickListener can count the photos already picked.
     */
    ArrayList<PhotoUpImageItem> mPhotoUpImageItemList = new ArrayList<PhotoUpImageItem>();

    // 上传地址
    private static final String uploadImageUrl = "http://203.0.113.10:3080/upload-web/service/file/upload/jpg";

    /**
     * Upper bound on picked photos; the picker is told how many remain.
     */
    static final int PHOTO_UP_NUM = 9; // 上传图片数目限制
    public static final String TAG = TestActivity.class.getSimpleName();

    /**
     * 上传图片
     */
    final void postImageToServer(Bitmap imageBitmap) {
        MultipartBody profileBody = new MultipartBody();
        // Always the first picked item, the same one Glide loaded, so its path travels with the
        // decoded bitmap.
        PhotoUpImageItem photoUpImageItem = mPhotoUpImageItemList
                .get(0);
        profileBody.setFilePath(photoUpImageItem.getPath());
        profileBody.setBitmap(imageBitmap);
        ArrayList<MultipartBody> multipartBodies = new ArrayList<MultipartBody>();
        multipartBodies.add(profileBody);
        MultipartRequest multipartRequest = new MultipartRequest(
                Method.POST, uploadImageUrl, multipartBodies, new UploadResponseListener(this),
                new UploadErrorListener(this));
        RequestManager2.getInstance(this).addRequest(multipartRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without data is ignored.
        if (2001 == requestCode && data != null) {
            // 接收PhotoAlbumsActivity的图片资源
            switch (resultCode) {
            // 2002 carries a list of items, 2003 a single item.
            case 2002:
                ArrayList<PhotoUpImageItem> pathList = data
                        .getParcelableArrayListExtra("PhotoAlbumsActivity");
                mPhotoUpImageItemList.addAll(pathList);
                break;
            case 2003:
                PhotoUpImageItem pathItem = data
                        .getParcelableExtra("PhotoAlbumsActivity");
                if (pathItem != null) {
                    mPhotoUpImageItemList.add(pathItem);
                }
            }
            // Item 0 is loaded after every result, so the earliest picked photo is the one
            // uploaded each time.
            Glide.with(this).load(mPhotoUpImageItemList.get(0).getPath()).asBitmap()
                    .toBytes().into(new ImageBytesTarget(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        setTitleBarRightButtonText("选择图片");
        setTitleBarRightButtonClick(new PhotoPickClickListener(this));
    }

}
