/*
 * Gson type token for ArrayList<ReceiverAddress>, which lets the JSON array of receiving addresses
 * be parsed into a typed list.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.mall.bean.ReceiverAddress;

import java.util.ArrayList;

class MallReceiveAddressListTypeToken extends TypeToken<ArrayList<ReceiverAddress>> {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressListTypeToken(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }
}
