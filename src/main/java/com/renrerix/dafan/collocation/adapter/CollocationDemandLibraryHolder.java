/*
 * Caches the child views of one demand-library row. CollocationDemandLibraryAdapter fills it on
 * first inflate and stores it as the row's tag, and owner keeps the adapter that created it.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

class CollocationDemandLibraryHolder {
	CircleImageView userIcon;
	TextView userName;
	TextView userDegree;
	TextView collocationCount;
	TextView describe;
	TextView reward;
	TextView publishTime;
	TextView designButton;
	FullyGridView tagGrid;
	final CollocationDemandLibraryAdapter owner;

	CollocationDemandLibraryHolder(CollocationDemandLibraryAdapter owner) {
		this.owner = owner;
	}
}
