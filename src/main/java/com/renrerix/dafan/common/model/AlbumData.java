/*
 * Holds an album's name, cover string and images; the fields have getters only, with no setter or
 * constructor here.
 */
package com.renrerix.dafan.common.model;

import java.util.ArrayList;

public class AlbumData {
	/**
	 * 相册名称
	 */
	private String name;
	/**
	 * 封面图片
	 */
	private String cover;
	/**
	 * 图片
	 */
	private ArrayList<AlbumImage> items;
	public String getName() {
		return name;
	}
	public String getCover() {
		return cover;
	}
	public ArrayList<AlbumImage> getItems() {
		return items;
	}
}
