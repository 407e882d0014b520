/*
 * Binds each ProductOrderEntity to a row of item_my_order_group. The order's final-status string
 * decides which action buttons show and which Chinese status label appears. Every button stores
 * its row position as a view tag and shares this adapter as its click listener, so onClick reads
 * the tag back to find the order. The network actions (remove, remind, confirm, extend) post the
 * order sn and stored member id as JSON through RequestManager2. Their listener classes report
 * back through the fragment's loading dialog, its list refresh, or this adapter. Cancel and remind
 * open the loading dialog in onClick before anything is sent.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.mall.OrderStatus;
import com.renrerix.dafan.mall.adapter.MallMyOrderChildAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 订单列表adapter
 * 
 */
public class MallOrderListAdapter extends AbstractBaseAdapter<ProductOrderEntity>
		implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Owning fragment. The listener classes in this package reach its loading dialog, refresh
	 * method and activity through this field.
	 */
	final MallOrderListFragment fragment;

	public MallOrderListAdapter(MallOrderListFragment fragment, Context context, ArrayList<ProductOrderEntity> data) {
		super(context, data);
		this.fragment = fragment;
	}

	/**
	 * Compares getOrderfinalStatus with OrderStatus constant names in a fixed order, and the first
	 * match wins. A null entry or an unmatched status leaves each button as the layout inflated
	 * it. For example, isPutShippingStatus shows logistics, confirm and extend, and hides the
	 * other four.
	 */
	private void updateButtonVisibility(int position, OrderViewHolder holder) {
		if (data.get(position) != null) {
			if (OrderStatus.isFinalCancel.name().equals(data.get(position).getOrderfinalStatus())) {//已取消
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.extendReceivingButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isFinalExpired.name().equals(data.get(position).getOrderfinalStatus())) {//已过期
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.extendReceivingButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isFinalFinish.name().equals(data.get(position).getOrderfinalStatus())) {//已完成
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.extendReceivingButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isPutShippingEvaluate.name().equals(data.get(position).getOrderfinalStatus())) {//等待评价
				holder.extendReceivingButton.setVisibility(View.VISIBLE);
				holder.checkLogisticsButton.setVisibility(View.VISIBLE);
				holder.evaluateButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
			} else if (OrderStatus.isPutShippingStatus.name().equals(data.get(position).getOrderfinalStatus())) {//等待收货
				holder.checkLogisticsButton.setVisibility(View.VISIBLE);
				holder.confirmReceivingButton.setVisibility(View.VISIBLE);
				holder.extendReceivingButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isRefunded.name().equals(data.get(position).getOrderfinalStatus())) {//退款中
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.extendReceivingButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isReturned.name().equals(data.get(position).getOrderfinalStatus())) {//退货中
				
			} else if (OrderStatus.isWaitPayment.name().equals(data.get(position).getOrderfinalStatus())) {//等待付款
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.paymentButton.setVisibility(View.VISIBLE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.extendReceivingButton.setVisibility(View.GONE);
				holder.remindDeliverButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else if (OrderStatus.isWaitShippingStatus.name().equals(data.get(position).getOrderfinalStatus())) {//等待发货
				holder.extendReceivingButton.setVisibility(View.VISIBLE);
				holder.remindDeliverButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.paymentButton.setVisibility(View.GONE);
				holder.checkLogisticsButton.setVisibility(View.GONE);
				holder.confirmReceivingButton.setVisibility(View.GONE);
				holder.evaluateButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Inflates a row, caches its views in an OrderViewHolder stored as the view tag, and fills the
	 * texts. It then sets position tags and listeners on every call, so a click reports the row
	 * this view was last bound for.
	 */
	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;
		// a new row view is inflated every time; convertView is not reused
		if (true) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.item_my_order_group, parent, false);
			holder.shopName = (TextView) convertView.findViewById(R.id.mall_shop_name);
			holder.productCount = (TextView) convertView.findViewById(R.id.mall_order_product_count);
			holder.price = (TextView) convertView.findViewById(R.id.mall_order_price);
			holder.productList = (FullyListView) convertView.findViewById(R.id.mall_order_product_list);
			holder.state = (TextView) convertView.findViewById(R.id.mall_order_state);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.cancel_order_button);
			holder.checkLogisticsButton = (TextView) convertView.findViewById(R.id.check_logistics_button);
			holder.extendReceivingButton = (TextView) convertView.findViewById(R.id.extend_Receiving_button);
			holder.remindDeliverButton = (TextView) convertView.findViewById(R.id.remind_deliver_button);
			holder.confirmReceivingButton = (TextView) convertView.findViewById(R.id.comfirm_receving_button);
			holder.paymentButton = (TextView) convertView.findViewById(R.id.payment_button);
			holder.evaluateButton = (TextView) convertView.findViewById(R.id.evaluate_order_button);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// The shop name is set only when a shop object is present; otherwise the layout's own text
		// stays.
		if(data.get(position).getShop()!=null){
			holder.shopName.setText(data.get(position).getShop().getShopName());
		}
		updateButtonVisibility(position, holder);
		// For example, a quantity of 3 gives "共3件商品" followed by a full-width space.
		holder.productCount.setText("共" + data.get(position).getQuantity() + "件商品　");
		// The price string is parsed with Float.valueOf, so non-numeric text throws
		// NumberFormatException. "12.5" renders as "实付：￥12.50", formatted in the default locale.
		holder.price.setText("实付：￥" + String.format("%.2f", Float.valueOf(data.get(position).getPrice())));
		// A fresh child adapter is set on each bind, listing the order's items in the nested
		// FullyListView.
		holder.productList.setAdapter(new MallMyOrderChildAdapter(context, data.get(position).getOrderItems()));
		// Must run before the next line, because it writes the label that getOrderStatusShow
		// returns.
		applyOrderStatusText(position);
		holder.state.setText(data.get(position).getOrderStatusShow());
		// Tags hold the row index as an Integer, and onClick casts it back with (Integer).
		holder.cancelButton.setTag(position);
		holder.checkLogisticsButton.setTag(position);
		holder.extendReceivingButton.setTag(position);
		holder.remindDeliverButton.setTag(position);
		holder.confirmReceivingButton.setTag(position);
		holder.paymentButton.setTag(position);
		holder.evaluateButton.setTag(position);
		holder.cancelButton.setOnClickListener(this);
		holder.checkLogisticsButton.setOnClickListener(this);
		holder.extendReceivingButton.setOnClickListener(this);
		holder.remindDeliverButton.setOnClickListener(this);
		holder.confirmReceivingButton.setOnClickListener(this);
		holder.paymentButton.setOnClickListener(this);
		holder.evaluateButton.setOnClickListener(this);
		// The nested list carries the parent row's position. onItemClick uses this tag, not the
		// clicked child's position, to choose the order.
		holder.productList.setTag(position);
		holder.productList.setOnItemClickListener(this);
		return convertView;
	}

	/**
	 * Public, unlike the other request methods. RemoveOrderLoginCallback also calls it after a
	 * login. On success RemoveOrderListener refreshes the list; on failure
	 * RemoveOrderErrorListener shows a toast.
	 */
	public void removeOrder(int position) {
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderSn", data.get(position).getSn());
        // If no member id is stored in preferences, "0" is sent.
        map.put("memberId",
                PreferenceUtil.getString(fragment.getActivity(), "sp_key_member_id", "0"));
        JSONObject jsonObject = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/shop-portal/service/memberOrder/getRemoveOrderByOrderId.jhtml",
                jsonObject,
                new RemoveOrderListener(this, position),
                new RemoveOrderErrorListener(this));
        // Uses the same fragment TAG as the other request methods in this class.
        request.setTag(MallOrderListFragment.TAG);
        RequestManager2.getInstance(fragment.getActivity()).
        addRequest(request);
	}

	/**
	 * onClick opens the loading dialog before calling this. RemindGoodsListener or
	 * RemindGoodsErrorListener closes it.
	 */
	final void remindGoods(int position) {
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderSn", data.get(position).getSn());
        map.put("memberId",
                PreferenceUtil.getString(fragment.getActivity(), "sp_key_member_id", "0"));
        JSONObject jsonObject = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/shop-portal/service/memberOrder/remindGoods.jhtml", 
                jsonObject,
                new RemindGoodsListener(this, position), new RemindGoodsErrorListener(this));
        request.setTag(MallOrderListFragment.TAG);
        RequestManager2.getInstance(fragment.getActivity()).
        addRequest(request);
	}

	/**
	 * onClick never calls this directly; it only opens mReceiveConfirmDialog with the row tag.
	 * ConfirmReceiveLoginCallback2 calls it after login.
	 */
	final void confirmReceive(int position) {
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderSn", data.get(position).getSn());
        map.put("memberId",
                PreferenceUtil.getString(fragment.getActivity(), "sp_key_member_id", "0"));
        JSONObject jsonObject = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/shop-portal/service/memberOrder/affirmGoods.jhtml", 
                jsonObject,
                new ConfirmReceiveListener(this, position), new ConfirmReceiveErrorListener2(this));
        request.setTag(MallOrderListFragment.TAG);
        RequestManager2.getInstance(fragment.getActivity()).
        addRequest(request);
	}

	/**
	 * Same body as confirmReceive plus a lengthenDay entry. On success ExtendReceivingListener
	 * only relabels the row.
	 */
	final void extendReceiving(int position) {
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderSn", data.get(position).getSn());
        map.put("memberId",
                PreferenceUtil.getString(fragment.getActivity(), "sp_key_member_id", "0"));
        // Sent as the string "3" because the map holds only strings, so the JSON value is a
        // string, not a number.
        map.put("lengthenDay", "3");
        JSONObject jsonObject = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/shop-portal/service/memberOrder/affirmGoods.jhtml", 
                jsonObject,
                new ExtendReceivingListener(this, position),
                new ExtendReceivingErrorListener(this));
        request.setTag(MallOrderListFragment.TAG);
        RequestManager2.getInstance(fragment.getActivity()).
        addRequest(request);
	}

	/**
	 * Called by ExtendReceivingListener. It rewrites the label, then notifyDataSetChanged makes
	 * the visible rows rebind.
	 */
	final void updateOrderStatusText(int position) {
		applyOrderStatusText(position);
		notifyDataSetChanged();
	}

	/**
	 * Uses the same order of status checks as updateButtonVisibility. An unmatched status keeps
	 * the label the entity already held, and a null entry at position throws.
	 */
	private void applyOrderStatusText(int position) {
		if (OrderStatus.isFinalCancel.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("已取消");
		} else if (OrderStatus.isFinalExpired.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("已过期");
		} else if (OrderStatus.isFinalFinish.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("已完成");
		} else if (OrderStatus.isPutShippingEvaluate.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("等待评价");
		} else if (OrderStatus.isPutShippingStatus.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("等待收货");
		} else if (OrderStatus.isRefunded.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("退款中");
		} else if (OrderStatus.isReturned.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("退货中");
		} else if (OrderStatus.isWaitPayment.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("等待付款");
		} else if (OrderStatus.isWaitShippingStatus.name().equals(data.get(position).getOrderfinalStatus())) {
			data.get(position).setOrderStatusShow("等待发货");
		}
	}

	/**
	 * Dispatches on the clicked view's id and takes the order index from the tag set in
	 * createView. The Intent made first is used only by the branches that start an activity.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.cancel_order_button:
			DialogUtil.showDialog(fragment.mLoadingDialog);
			// The cancel dialog receives the row position through its tag; this branch never calls
			// removeOrder. The loading dialog is shown before it.
			fragment.mOrderCancelDialog.setTag(v.getTag());
			DialogUtil.showDialog(fragment.mOrderCancelDialog);
			break;
		case R.id.payment_button:
			intent.setClass(fragment.getActivity(), MallSelectPayementActivity.class);
			// The whole entity goes in as an extra, so ProductOrderEntity must be Serializable or
			// Parcelable for this call to compile.
			intent.putExtra("MallSelectPayementActivity", data.get((Integer)v.getTag()));
			DialogUtil.startIntent(fragment.getActivity(), intent);
			break;
		case R.id.check_logistics_button:
			intent.setClass(fragment.getActivity(), MallOrderLogisticsActivity.class);
			// The logistics screen receives only the order sn string.
			intent.putExtra("MallOrderLogisticsActivity", data.get((Integer)v.getTag()).getSn());
			DialogUtil.startIntent(fragment.getActivity(), intent);
			break;
		case R.id.extend_Receiving_button:
			// The request is sent only if the order is not already delayed; otherwise the click
			// does nothing. This branch opens no loading dialog.
			if (!(data.get((Integer) v.getTag())).isDelay()) {
				extendReceiving((Integer) v.getTag());
			}
			break;
		case R.id.comfirm_receving_button:
			// Receipt confirmation is deferred to mReceiveConfirmDialog, which receives the row
			// position as its tag.
			fragment.mReceiveConfirmDialog.setTag(v.getTag());
			DialogUtil.showDialog(fragment.mReceiveConfirmDialog);
			break;
		case R.id.evaluate_order_button:
			intent.setClass(fragment.getActivity(), MallPublishOrderCommentActivity.class);
			intent.putExtra("MallPublishOrderCommentActivity", data.get((Integer)v.getTag()));
			DialogUtil.startIntent(fragment.getActivity(), intent);
			break;
		case R.id.remind_deliver_button:
			// The loading dialog opens before the request is queued, and the remind listeners
			// dismiss it.
			DialogUtil.showDialog(fragment.mLoadingDialog);
			remindGoods((Integer) v.getTag());
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(context, MallOrderDetailActivity.class);
		intent.putExtra(
				"MallMyOrderDetailActivity.ordersn",
				data.get((Integer) adapterView.getTag()).getSn());
		DialogUtil.startIntent(context, intent);
	}
}
