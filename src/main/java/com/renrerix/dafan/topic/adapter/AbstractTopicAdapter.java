/*
 * Generic abstract base for topic list adapters; it only passes the context and list on to
 * AbstractBaseAdapter.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;

import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题适配器
 * </p>
 * 
 */
public abstract class AbstractTopicAdapter<T> extends AbstractBaseAdapter {

	public AbstractTopicAdapter(Context context, ArrayList data) {
		super(context, data);
	}

}
