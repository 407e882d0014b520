/*
 * Gson type token for ArrayList<Product>, which keeps the generic element type when a product list
 * is parsed. It also holds the dialog.
 */
package com.renrerix.dafan.dialog;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Product;

import java.util.ArrayList;

class ProductListTypeToken extends TypeToken<ArrayList<Product>> {

    final ProductSelectorDialog dialog;

    ProductListTypeToken(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

}
