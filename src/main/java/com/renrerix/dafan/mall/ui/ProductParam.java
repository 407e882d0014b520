/*
 * Holds one product parameter as a name and its content text.
 */
package com.renrerix.dafan.mall.ui;

public class ProductParam {
	private String name;
	private String content;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

}
