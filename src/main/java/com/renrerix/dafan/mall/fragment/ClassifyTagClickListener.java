/*
 * Handles a tap in one group's tag grid. It recovers the group index stored on the grid by
 * ClassifyGroupAdapter, takes the tapped tag from that group, and opens the classify product list
 * with the tag's category value and id.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.mall.ui.MallClassifyProductListActivity;
import com.renrerix.dafan.util.DialogUtil;

class ClassifyTagClickListener implements AdapterView.OnItemClickListener {

    final ClassifyGroupAdapter groupAdapter;

    ClassifyTagClickListener(ClassifyGroupAdapter groupAdapter) {
        this.groupAdapter = groupAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(groupAdapter.context, MallClassifyProductListActivity.class);
        // parent is the tapped grid, whose tag holds the boxed group position; position here
        // indexes that group's tags.
        intent.putExtra("MallClassifyProductListActivity_style", groupAdapter.data.get((Integer) parent.getTag()).getTags().get(position).getCategoryValue());
        intent.putExtra("MallClassifyProductListActivity_id", groupAdapter.data.get((Integer) parent.getTag()).getTags().get(position).getId());
        DialogUtil.startIntent(groupAdapter.context, intent);
    }
}
