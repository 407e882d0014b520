/*
 * Stand-in for the Baidu map SDK's map view (device-side SDK, not to be had here): a plain,
 * empty view group that holds one BaiduMap. No tiles are drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
    }
}
