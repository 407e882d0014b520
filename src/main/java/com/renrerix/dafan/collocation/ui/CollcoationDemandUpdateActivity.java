/*
 * Opens an edit screen for a collocation demand received as a parcelable extra. On first creation
 * only, an int extra picks whether the description fragment or the reward fragment is added to the
 * fragment container.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;

public class CollcoationDemandUpdateActivity extends BaseActivity {

	/**
	 * Key of the int extra that picks the fragment, either COLLOCATION_DESCRIPTION or
	 * COLLOCATION_REWARD.
	 */
	public static final String COLLOCATION_DEMAND_UPDATE_TAG = "COLLOCATION_DEMAND_UPDATE_TAG";
	/**
	 * Key under which callers must put the CollocationDemand parcelable.
	 */
	public static final String COLLOCATION_DEMAND_UPDATE_ACTIVITY = "CollcoationDemandUpdateActivity";
	private CollocationDemand mCollocationDemand;
	public static final int COLLOCATION_DESCRIPTION = 1001;
	public static final int COLLOCATION_REWARD = 1002;

	@Override protected void initView() {
		removeTitleBar();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			mCollocationDemand = intent.getParcelableExtra(COLLOCATION_DEMAND_UPDATE_ACTIVITY);
			setContentView(R.layout.activity_collcoation_demand_update);
			// Both fragments are built from the same demand, though at most one is added.
			UpdateCollocationDescriptionFragment descriptionFragment = UpdateCollocationDescriptionFragment.newInstance(mCollocationDemand);
			UpdateCollocationRewardFragment rewardFragment = UpdateCollocationRewardFragment.newInstance(mCollocationDemand);
			// A missing extra gives 0, which matches no case, so the container stays empty.
			int intExtra = intent.getIntExtra(COLLOCATION_DEMAND_UPDATE_TAG, 0);
			// After recreation the switch runs on 0 and adds nothing, because the fragment manager
			// restores the earlier fragment. For example, 1002 on first launch adds the reward
			// fragment, and after a rotation nothing is added, so no second copy is stacked.
			switch (savedInstanceState == null ? intExtra : 0) {
			case COLLOCATION_DESCRIPTION:
				getFragmentManager().beginTransaction().add(R.id.fragment_container, descriptionFragment).commit();
				break;
			case COLLOCATION_REWARD:
				getFragmentManager().beginTransaction().add(R.id.fragment_container, rewardFragment).commit();
				break;
			default:
				break;
			}
		}
	}
}
