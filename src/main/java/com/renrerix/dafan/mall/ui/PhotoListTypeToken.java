/*
 * Gson type token that captures ArrayList<ProductSource>, so a JSON array of image sources keeps
 * its element type when parsed.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.ProductSource;

import java.util.ArrayList;

class PhotoListTypeToken extends TypeToken<ArrayList<ProductSource>> {
	final MallGoodsDetailsFragment	fragment;

	PhotoListTypeToken(MallGoodsDetailsFragment fragment) {
		this.fragment = fragment;
	}
}
