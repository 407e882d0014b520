package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class DemandLibraryItemClickListener implements AdapterView.OnItemClickListener {
	final CollocationDemandLibraryActivity activity;
	final ListView listView;
	DemandLibraryItemClickListener(CollocationDemandLibraryActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header positions are skipped. The list index subtracts the header count, so with two
		// headers, position 3 maps to item 1. The receiver must read the extra with the key
		// "MatchDecomandDetailActivity".
		if (position >= listView.getHeaderViewsCount()) {
			Intent intent = new Intent(activity,
					CollocationDemandDetailActivity.class);
			intent.putExtra("MatchDecomandDetailActivity",
					(Parcelable) activity.mCollocationDemandsList.get(position - listView.getHeaderViewsCount()));
			activity.startActivity(intent);
		}
	}
}
