/*
 * Caches the views of one order row so createView looks each up once, and is stored as the row's
 * view tag. onClick identifies the seven buttons by view id.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.TextView;

import com.renrerix.dafan.view.FullyListView;

class OrderViewHolder
  {
    TextView shopName;
    TextView productCount;
    TextView price;
    TextView state;
    FullyListView productList;
    TextView cancelButton;
    TextView checkLogisticsButton;
    TextView extendReceivingButton;
    TextView remindDeliverButton;
    TextView confirmReceivingButton;
    TextView paymentButton;
    TextView evaluateButton;
  }
