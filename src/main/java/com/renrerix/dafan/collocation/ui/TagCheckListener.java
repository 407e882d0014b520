/*
 * Reacts to picking a style tag in the library drawer by starting a new tag query. It closes the
 * drawer, empties the shown demands and titles the bar with the tag's name. It then requests page
 * 1 for that tag's id.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.collocation.widget.OnMultiLineCheckedListener;

class TagCheckListener implements OnMultiLineCheckedListener {
    final CollocationDemandLibraryActivity activity;

    TagCheckListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChecked(MultiLineCheckGroup parent, int position, boolean isChecked) {

        activity.mDrawerLayout.closeDrawers();

        // The list is cleared and redrawn before loading, so page 1 of the new tag replaces rather
        // than extends the old rows.
        activity.mCollocationDemandsList.clear();
        activity.mTitleBarHeading.setText(activity.mTagsEntityList.get(position).getTagName());
        activity.mMatchDemandLibraryAdapter.notifyDataSetChanged();
        // The tag pager is reset to 1, because each newly chosen tag starts from its first page.
        activity.pageNumTag = 1;
        activity.loadCollocationDamandDataByTag(activity.mTagsEntityList.get(position).getId(), activity.pageNumTag);
    }
}
