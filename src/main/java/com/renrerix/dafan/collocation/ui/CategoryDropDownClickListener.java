/*
 * Shows the collocation library's category popup window anchored just below the activity's title
 * bar each time the attached view is clicked.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

class CategoryDropDownClickListener implements View.OnClickListener {

    final CollocationLibraryActivity activity;

    CategoryDropDownClickListener(CollocationLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mMatchLibraryCategoryWindow.showAsDropDown(activity.getTitleBar());
    }
}
