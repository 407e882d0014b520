/*
 * Opens the photo browser for a tapped image, passing the whole URL list and the tapped index in
 * the intent.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.common.PhotoBrowseActivity;

class PhotoBrowseItemClickListener implements AdapterView.OnItemClickListener {
    final java.util.ArrayList photoUrls;
    final TopicMainAdapter adapter;

    PhotoBrowseItemClickListener(TopicMainAdapter topicMainAdapter, java.util.ArrayList list) {
        adapter = topicMainAdapter;
        photoUrls = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        android.content.Intent intent = new Intent(adapter.context, PhotoBrowseActivity.class);
        intent.putStringArrayListExtra("photo_browse_activity_list", photoUrls);
        // The tapped index is taken straight from the grid position; e.g. a tap on the third image
        // sends 2.
        intent.putExtra("photo_browse_activity_postion", position);
        // Starts the activity on the context itself, not through DialogUtil.startIntent as the
        // circle listener does.
        adapter.context.startActivity(intent);
    }
}
