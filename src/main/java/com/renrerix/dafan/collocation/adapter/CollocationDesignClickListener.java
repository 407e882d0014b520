package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.collocation.ui.CollocationDesignActivity;

/**
 * Carries no row data, so every row opens the same design screen.
 */
class CollocationDesignClickListener implements View.OnClickListener {
	final CollocationDemandLibraryAdapter owner;

	CollocationDesignClickListener(CollocationDemandLibraryAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, CollocationDesignActivity.class);
		owner.context.startActivity(intent);

	}
}
