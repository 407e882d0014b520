/*
 * Gson type token that captures ArrayList<Product>, so the product list JSON array parses into
 * typed products.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Product;

import java.util.ArrayList;

class ProductListTypeToken extends TypeToken<ArrayList<Product>> {
	final MallGoodsListActivity	activity;

	ProductListTypeToken(MallGoodsListActivity activity) {
		this.activity = activity;
	}
}
