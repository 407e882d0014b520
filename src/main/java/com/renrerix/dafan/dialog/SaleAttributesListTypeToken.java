/*
 * Gson type token for ArrayList<SaleAttributes>, which keeps the generic element type when an
 * attribute list is parsed. It also holds the dialog.
 */
package com.renrerix.dafan.dialog;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.SaleAttributes;

import java.util.ArrayList;

class SaleAttributesListTypeToken extends TypeToken<ArrayList<SaleAttributes>>  {

    final ProductSelectorDialog dialog;

    SaleAttributesListTypeToken(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

}
