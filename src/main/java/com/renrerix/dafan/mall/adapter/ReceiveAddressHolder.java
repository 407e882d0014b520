/*
 * Caches the name, phone, address, delete and default-check views of one address row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ReceiveAddressHolder {
    TextView consigneeName;
    TextView consigneePhone;
    TextView consigneeAddress;
    TextView deleteButton;
    CheckBox defaultCheckBox;
}
