/*
 * Forwards a tap on a product cell to the adapter's item listener with the position captured at
 * bind time, and does nothing while no listener is set.
 */
package com.renrerix.dafan.collocation.adapter;

import android.view.View;

class CollocationDemandProductClickListener implements View.OnClickListener {
	final CollocationDemandProductAdapter owner;
	final int position;

	CollocationDemandProductClickListener(CollocationDemandProductAdapter owner, int position) {
		super();
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.myClickListener != null) {
			owner.myClickListener.onItemClick(v, position);
		}

	}
}
