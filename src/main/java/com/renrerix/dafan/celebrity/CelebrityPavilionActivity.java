/*
 * Shows the celebrity hall screen: it sets the title, then fills a ListView with three placeholder
 * rows ("0", "1", "2") through CelebrityPavilionAdapter, which draws the same item layout for each
 * row.
 */
package com.renrerix.dafan.celebrity;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 名人馆
 */
public class CelebrityPavilionActivity extends BaseActivity {
	private ListView mCelebriPavilionListView;

	@Override
	protected void initView() {
		setTitleBarHeading("名人馆");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_celebrity_pavilion);
		mCelebriPavilionListView = (ListView) findViewById(R.id.celebrity_pavilion_listview);
		// The three dummy strings only set the row count, because the adapter binds no data to its
		// rows.
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			list.add("" + i);
		}
		mCelebriPavilionListView.setAdapter(new CelebrityPavilionAdapter(this, this, list));
	}

}
