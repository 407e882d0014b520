/*
 * Pairs an image path with a label, both set once in the constructor and only read afterwards.
 */
package com.renrerix.dafan.common.model;

public class AlbumImage {
	/**
	 * 图片路径
	 */
	private String path;
	/**
	 * 图片名称
	 */
	private String label;
	public AlbumImage(String path, String label) {
		this.path = path;
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	public String getPath() {
		return path;
	}
}
