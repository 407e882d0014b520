/*
 * Shows an empty GridView. In initView it scans the top level of the public DCIM directory,
 * collects the names of files whose extension is png into a local list, and logs each name and
 * path.
 */
package com.renrerix.dafan.common.camera;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    private GridView mPhotoGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoGridView = new GridView(this);
        setContentView(mPhotoGridView);
    }

    @Override
    protected void initView() {
        List<String> list = new ArrayList<String>();
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Logger.debug("xx", file.getName());
        File[] files = file.listFiles();
        // listFiles returns null when the directory is missing or unreadable, so the scan stops
        // there.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File item = files[i];
            Logger.debug(TAG, item.getName());
            String fileType = item.getName();
            // Takes the text after the last dot: photo.PNG gives PNG, which the case-sensitive
            // check rejects. A name without a dot yields the whole name, because lastIndexOf
            // returns -1.
            fileType = fileType.substring(fileType.lastIndexOf(".") + 1, fileType.length());
            if ("png".equals(fileType)) {
                list.add(item.getName());
                Logger.debug(TAG, "name-->" + item.getName());
                Logger.debug(TAG, "path-->" + item.getPath());
            }
        }
    }
}
