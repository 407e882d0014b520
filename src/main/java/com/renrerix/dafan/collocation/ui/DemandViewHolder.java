/*
 * Holds one demand row's views so MyDemandListAdapter looks them up once and reuses them through
 * the row's tag.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;
import android.widget.TextView;

class DemandViewHolder {
    TextView contentView;
    TextView publishTimeView;
    TextView pushCountView;
    TextView stateView;
    TextView rewardView;
    View tagView;
}
