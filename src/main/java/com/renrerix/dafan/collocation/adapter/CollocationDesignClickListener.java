/*
 * Opens CollocationDesignActivity for the demand at the position captured when the row was bound.
 * The CollocationDemand object itself is passed as an extra under COLLOCATION_DESIGN_ACTIVITY, and
 * the activity is started from the adapter's context.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.collocation.ui.CollocationDesignActivity;

class CollocationDesignClickListener implements View.OnClickListener {
	final CollocationDemandLibraryAdapter owner;
	final int position;

	CollocationDesignClickListener(CollocationDemandLibraryAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, CollocationDesignActivity.class);
		intent.putExtra(CollocationDesignActivity.COLLOCATION_DESIGN_ACTIVITY, owner.data.get(position));
		owner.context.startActivity(intent);

	}
}
