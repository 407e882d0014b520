/*
 * Routes a tap in a circle grid to one of three outcomes based on the tapped circle: open
 * CircleActivity, hand the circle to a registered check listener, or open its detail screen.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.topic.ui.CircleDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class CircleItemClickListener implements AdapterView.OnItemClickListener {
    final java.util.ArrayList circles;
    final TopicCirclePagerAdapter adapter;

    CircleItemClickListener(TopicCirclePagerAdapter topicCirclePagerAdapter, java.util.ArrayList list) {
        adapter = topicCirclePagerAdapter;
        circles = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // TextUtils.isEmpty is true for null or "", and either one opens CircleActivity even when
        // a check listener is set.
        if (android.text.TextUtils.isEmpty(((Circle) circles.get(i)).getDictdataValue())) {
            android.content.Intent intent = new Intent(adapter.context, com.renrerix.dafan.topic.ui.CircleActivity.class);
            DialogUtil.startIntent(adapter.context, intent);
        } else if (adapter.onCircleCheckListener != null) {
            adapter.onCircleCheckListener.onCircleChecked((Circle) circles.get(i));
        } else {
            android.content.Intent intent = new Intent(adapter.context,
                    CircleDetailActivity.class);
            // The circle goes in as a Parcelable under the key "CircleDetailActivity", so each
            // element of the list must implement Parcelable for this cast.
            intent.putExtra("CircleDetailActivity",
                    (android.os.Parcelable) circles.get(i));
            DialogUtil.startIntent(adapter.context, intent);
        }
    }
}
