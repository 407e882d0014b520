package com.renrerix.dafan.topic.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 切换达人类型列表
 */
class ExpertCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final TopicExpertActivity activity;

    ExpertCategoryItemClickListener(TopicExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Clears the current experts, and tells their list, before loading the new category so
        // results from two categories do not mix.
        activity.mExpertItemList.clear();
        activity.mExpertItemAdapter.notifyDataSetChanged();
        for (int i = 0; i < activity.mExpertCategoryList.size(); i++) {
            activity.mExpertCategoryList.get(i).setSelection(false);
        }
        // Single selection: all flags are cleared above, then only the clicked category is marked.
        activity.mExpertCategoryList.get(position).setSelection(true);
        activity.mExpertCategoryAdapter.notifyDataSetChanged();
        activity.loadCircleTalent(activity.mExpertCategoryList.get(
                position).getDictdataValue());
    }

}
