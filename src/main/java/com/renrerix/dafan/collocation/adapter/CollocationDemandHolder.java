/*
 * Groups the views of one collocation demand row, from main image and author details to the tag
 * list, counts, texts, and the comment and like checkboxes, with no logic of its own.
 */
package com.renrerix.dafan.collocation.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class CollocationDemandHolder {
	ImageView mainImage;
	CircleImageView userIcon;
	TextView userName;
	TextView userDegree;
	RecyclerView tagList;
	TextView collocationCount;
	TextView describe;
	TextView reward;
	TextView publishTime;
	CheckBox commentBox;
	TextView likeCount;
	CheckBox likeBox;
}
