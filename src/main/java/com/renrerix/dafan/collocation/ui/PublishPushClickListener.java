/*
 * Any click on the view it is attached to opens CollocationDemandPushActivity with an explicit
 * Intent that carries no extras; the clicked view's id is not checked.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

class PublishPushClickListener implements View.OnClickListener {
    final CollocationDemandPublishActivity activity;

    PublishPushClickListener(CollocationDemandPublishActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CollocationDemandPushActivity.class);
        activity.startActivity(intent);
    }
}
