/*
 * Holds a category name with its list of AlbumData; getters only, with no setters here.
 */
package com.renrerix.dafan.common.model;

import java.util.ArrayList;

public class AlbumGroup {
	/**
	 * 相册分类名称
	 */
	private String name;
	/**
	 * 相册
	 */
	private ArrayList<AlbumData> albums;
	public String getName() {
		return name;
	}
	public ArrayList<AlbumData> getAlbums() {
		return albums;
	}
}
