/*
 * Shows one collocation demand read from the intent extra under MATCH_DEMAND_DETAIL_ACTIVITY.
 * onCreate sets the layout and then calls adapteDataToView, which writes the owner's gender,
 * height, weight, style tags, occasion, description, price range and reward into the text views
 * bound in initView. Filling the views depends on those fields already being bound when
 * adapteDataToView runs.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.TagsEntity;

import java.util.Iterator;

/**
 * 搭配需求详情页面
 */
public class CollocationDemandDetailActivity extends BaseActivity {

	/**
	 * Intent extra key for the demand parcelable; senders must use this same string.
	 */
	public static final String MATCH_DEMAND_DETAIL_ACTIVITY = "MatchDecomandDetailActivity";
	private ImageView mUserIcon;
	private TextView mUserGender;
	private TextView mUserHeight;
	private TextView mUserWeight;
	private TextView mCollocationSyle;
	private TextView mCollocationOccasions;
	private TextView mCollocationDescription;
	private TextView mCollocationTotalPrice;
	private TextView mCollocationRewardPrice;
	/**
	 * Set only in onCreate; it stays null when the extra is missing.
	 */
	CollocationDemand mCollocationDemand;

	@Override protected void initView() {
		setTitleBarHeading(R.string.match_decomand_detail);
		setTitleBarRightButtonText(R.string.i_go_match);
		// The right-hand title button click goes to a listener built with this activity.
		setTitleBarRightButtonClick(new DesignButtonClickListener(this));
		mUserIcon = (ImageView)findViewById(R.id.user_icon);
		mUserGender = (TextView)findViewById(R.id.user_gender);
		mUserHeight = (TextView)findViewById(R.id.user_height);
		mUserWeight = (TextView)findViewById(R.id.user_weight);
		mCollocationSyle = (TextView)findViewById(R.id.collocation_style);
		mCollocationOccasions = (TextView)findViewById(R.id.collocation_occasion);
		mCollocationDescription = (TextView)findViewById(R.id.collocation_demand_describe);
		mCollocationTotalPrice = (TextView)findViewById(R.id.collocation_total_price);
		mCollocationRewardPrice = (TextView)findViewById(R.id.collocation_reward_price);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// With no intent, neither the layout nor any data is set.
		if (intent != null) {
			mCollocationDemand = intent.getParcelableExtra(MATCH_DEMAND_DETAIL_ACTIVITY);
			setContentView(R.layout.activity_collocation_demand_detail);
			adapteDataToView(mCollocationDemand);
		}
	}

	private void adapteDataToView(CollocationDemand CollocationDemand) {
		// A null demand leaves every view with its layout default text.
		if (CollocationDemand != null) {
			// 用户性别
			if (CollocationDemand.getMember() != null) {
				String gender = CollocationDemand.getMember().getGender();

				// Only the string "0" shows the woman label; any other value, including null,
				// shows the man label.
				mUserGender.setText("0".equals(gender) ? R.string.woman : R.string.man);
			}
			// 用户身高
			mUserHeight.setText(CollocationDemand.getHeight() + "cm");
			// 用户体重
			mUserWeight.setText(CollocationDemand.getWeight() + "kg");
			// 搭配风格
			StringBuffer stringBuffer = new StringBuffer();
			// Tag names are joined with "、" only between entries, so A, B, C gives "A、B、C", and an
			// empty list sets empty text. A null list leaves the view unchanged.
			if (CollocationDemand.getTags() != null) {
				Iterator<TagsEntity> iterator = CollocationDemand.getTags().iterator();
				while (iterator.hasNext()) {
					TagsEntity tagsEntity = iterator.next();
					// A null tag name is appended by StringBuffer as the text "null".
					String tagName = tagsEntity.getTagName();
					stringBuffer.append(tagName);
					if (iterator.hasNext()) {
						stringBuffer.append("、");
					}
				}
				mCollocationSyle.setText(stringBuffer);
			}
			// 搭配场合
			if (CollocationDemand.getOccasions() != null) {
				// Only the occasion's dictionary name is shown, and a null occasion leaves the
				// view unchanged.
				String collocationOccasion = CollocationDemand.getOccasions().getDictdataName();
				mCollocationOccasions.setText(collocationOccasion);
			}
			// 搭配描述
			mCollocationDescription.setText(CollocationDemand.getDescription());
			// 搭配总价
			mCollocationTotalPrice.setText(CollocationDemand.getPriceBegin() + "~" + CollocationDemand.getPriceEnd());
			// 搭配悬赏金额
			mCollocationRewardPrice.setText(CollocationDemand.getReward() + "");

		}

	}
}
