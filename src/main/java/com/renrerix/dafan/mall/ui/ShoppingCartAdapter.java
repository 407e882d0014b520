/*
 * Drives the two-level cart list. Each group is a shop in the activity's mShoppingCartList and
 * each child is one of that shop's cart items. Every getter reads that shared list directly, so
 * the list must be changed before notifyDataSetChanged is called. Row views wire their clicks to
 * small listener classes that capture positions and call back into this adapter or the activity.
 * deleteItem sends a DELETE request whose reply reaches handleDeleteResponse, and syncCart sends
 * edited items as one PUT. An un_login status starts a LoginManager login with a callback that
 * carries the pending positions or edit list.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShoppingCartAdapter extends BaseExpandableListAdapter implements
        ExpandableListView.OnChildClickListener {
    /**
     * Used both as the log tag and as the tag on every request this adapter sends.
     */
    final String tag = ShoppingCartAdapter.class.getSimpleName();
    private Context context;
    /**
     * Owns the cart list, dialogs and totals that this adapter reads and changes.
     */
    final MallGoodsCartActivity activity;

    public ShoppingCartAdapter(MallGoodsCartActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Serializes the whole edit list and sends it in a single PUT. The same list is handed to the
     * response listener together with this adapter.
     */
    final void syncCart(ArrayList<CartEditItem> list) {
        // The explicit type tells Gson the element type of the list.
        String jsonStr = new Gson().toJson(list, new CartItemListType(this).getType());
        // The member id is read from preferences and falls back to "0" when none is stored.
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.PUT, UrlConfig.updateCartItemUrl(PreferenceUtil.getString(context, "sp_key_member_id", "0")), jsonStr, new CartListResponseListener(
                this, list), new CartListErrorListener(this));
        cookieJsonRequest.setTag(tag);
        RequestManager2.getInstance(activity).addRequest(
                cookieJsonRequest);
    }

    // 处理删除
    final void handleDeleteResponse(JSONObject object, CartEntity shop, CartItemEntity item,
                                    int groupPosition, int childPosition) {
        // A null reply is ignored. Only the statuses "success" and "un_login" are acted on, and
        // any other status leaves the list as it was.
        if (object != null) {
            if ("success".equals(object.optString("status"))) {
                // The item and its shop are removed by identity, as the list may have changed
                // since the DELETE was sent.
                shop.getCartItem().remove(item);
                // Removing a shop's last item also removes the shop, so no empty group remains. A
                // shop with one item disappears, and the group count drops by one.
                if (shop.getCartItem().isEmpty()) {
                    activity.mShoppingCartList.remove(shop);
                }
                // This runs after the removal, so the activity works on the updated list.
                activity.handleAllClick();
                notifyDataSetChanged();
            } else if ("un_login".equals(object.optString("status"))) {
                // Login is started, and a callback is then registered that carries the original
                // group and child positions of the item being deleted.
                LoginManager loginManager = LoginManager
                        .getInstance(context);
                loginManager.login();
                loginManager
                        .setCallback(new MallCartLoginRetryListener(
                                this,
                                groupPosition, childPosition));
            }
        }
    }

    // 处理购物车修改结果
    void handleSyncResponse(JSONObject object,
                                    final ArrayList<CartEditItem> list) {
        // The two status checks are independent, but because the status is a single string at most
        // one of them matches.
        if (object != null) {
            if ("un_login".equals(object.optString("status"))) {
                LoginManager loginManager = LoginManager.getInstance(context);
                loginManager.login();
                loginManager
                        .setCallback(new CartLoginReloadListener(
                                this, list));
            }

            if ("success".equals(object.optString("status"))) {
                // On success the whole cart is reloaded from the server instead of being patched
                // locally.
                activity.loadCartData();
            }

        }
    }

    // 删除
    final void deleteItem(int groupPosition, int childPosition) {
        // The positions must still index the current list, or get throws. The id is read now,
        // before the request is queued.
        String cartItemId = activity.mShoppingCartList.get(groupPosition)
                .getCartItem().get(childPosition).getId();
        // DeleteResponseListener captures the shop and item in its constructor, that is, before
        // the request is sent.
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.DELETE, UrlConfig.deleteCartItemUrl(cartItemId),
                new DeleteResponseListener(this, groupPosition, childPosition), new MallAfterSaleErrorListener(
                this));
        cookieJsonRequest.setTag(tag);
        RequestManager2.getInstance(context).addRequest(
                cookieJsonRequest);
    }

    /**
     * Takes the child position first, opposite to the other methods. It flips one item's check
     * flag, then recomputes the shop's check flag and subtotal from all of that shop's items.
     */
    public void toggleChildCheck(int childPosition, int groupPosition) {
        activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition)
                .setCheck(!activity.mShoppingCartList.get(groupPosition)
                        .getCartItem().get(childPosition).isCheck());

        // The flag stays true only when every item is checked; for a shop with no items it remains
        // true.
        boolean isCheck = true;
        int size = activity.mShoppingCartList.get(groupPosition)
                .getCartItem().size();
        for (int i = 0; i < size; i++) {
            isCheck = activity.mShoppingCartList.get(groupPosition)
                    .getCartItem().get(i).isCheck() ? isCheck : false;
        }
        // The subtotal sums quantity × price over checked items only. Example: a checked item at
        // "12.5" with quantity "2" and an unchecked item give 25.0, which is stored as "25.0".
        float carMoney = 0f;

        for (int i = 0; i < size; i++) {
            if (activity.mShoppingCartList.get(groupPosition).getCartItem()
                    .get(i).isCheck()) {
                // Price and quantity are strings parsed with Float.valueOf, so non-numeric text
                // throws NumberFormatException.
                float price = Float.valueOf(activity.mShoppingCartList
                        .get(groupPosition).getCartItem().get(i).getProduct()
                        .getPrice());
                carMoney += Float.valueOf(activity.mShoppingCartList
                        .get(groupPosition).getCartItem().get(i).getQuantity())
                        * price;

            }
        }

        // 改变数据
        activity.mShoppingCartList.get(groupPosition).setTotalMoney(
                "" + carMoney);
        // The shop box shows checked only when all of its items are checked.
        activity.mShoppingCartList.get(groupPosition).setCheck(isCheck);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.mShoppingCartList.get(groupPosition)
                .getCartItem().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final CartItemViewHolder holder;
        // Inflates and looks up the views only for a new row; recycled rows take the holder from
        // the tag.
        if (convertView == null) {
            holder = new CartItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_mall_goods_cart_child, parent, false);
            // Holder fields are bound by view id regardless of their names: nameText holds the
            // subtotal line, styleText the product name, statusText the "x" count, and
            // decreaseView and increaseView the edit and normal layouts.
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.product_state);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.product_total_price);
            holder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.product_icon);
            holder.styleText = (TextView) convertView
                    .findViewById(R.id.product_name);
            holder.sizeText = (TextView) convertView
                    .findViewById(R.id.product_params_color);
            holder.stockText = (TextView) convertView
                    .findViewById(R.id.product_params_size);
            holder.originalPriceText = (TextView) convertView
                    .findViewById(R.id.product_price);
            holder.editButton = (ImageView) convertView
                    .findViewById(R.id.product_cart_delete);
            holder.quantityText = (TextView) convertView
                    .findViewById(R.id.cart_item_count);
            holder.decreaseView = convertView
                    .findViewById(R.id.product_edit_info_layout);
            holder.increaseView = convertView
                    .findViewById(R.id.product_complete_info_layout);
            holder.tagView = (ImageView) convertView
                    .findViewById(R.id.edit_product_attr);
            holder.totalText = (TextView) convertView
                    .findViewById(R.id.product_edit_info);

            holder.removeImage = (ImageView) convertView
                    .findViewById(R.id.reduce_count);
            holder.editIcon = (ImageView) convertView
                    .findViewById(R.id.increase_count);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.product_count);

            convertView.setTag(holder);
        } else {
            holder = (CartItemViewHolder) convertView.getTag();
        }

        CartItemEntity data = activity.mShoppingCartList.get(groupPosition)
                .getCartItem().get(childPosition);

        // The product image path is appended to a fixed server base, and ic_launcher is shown if
        // loading fails.
        Glide.with(context).load("http://203.0.113.10:4080" + activity.mShoppingCartList.get(groupPosition)
                .getCartItem().get(childPosition).getProduct().getImage()).error(R.drawable.ic_launcher)
                .into(holder.thumbnail);
        holder.statusText.setText("x"
                + activity.mShoppingCartList.get(groupPosition)
                .getCartItem().get(childPosition).getQuantity());
        holder.styleText.setText(data.getProduct().getName());
        // All three attribute texts are cleared first, so a recycled row keeps no text from an
        // item with attributes when this item has fewer than two.
        holder.sizeText.setText("");
        holder.stockText.setText("");
        holder.totalText.setText("");
        if (!data.getProduct().getSaleAttributeValues().isEmpty()) {
            // Attributes are shown only when there are two or more: the first as colour, the
            // second as size. A single value shows nothing.
            if (2 <= data.getProduct().getSaleAttributeValues().size()) {
                holder.sizeText.setText("颜色　"
                        + data.getProduct().getSaleAttributeValues().get(0)
                        .getName());
                holder.stockText.setText("尺码　"
                        + data.getProduct().getSaleAttributeValues().get(1)
                        .getName());
                holder.totalText.setText("颜色　"
                        + data.getProduct().getSaleAttributeValues().get(0)
                        .getName()
                        + "\n尺码　"
                        + data.getProduct().getSaleAttributeValues().get(1)
                        .getName());

            }
        }
        // Formatting is skipped for an empty price, which Float.valueOf would reject.
        if (!data.getProduct().getPrice().isEmpty()) {
            holder.originalPriceText.setText("￥"
                    + String.format("%.2f",
                    Float.valueOf(data.getProduct().getPrice())));
        }
        holder.quantityText.setText(data.getQuantity());
        // The box state comes from the model on every bind, so recycled rows show the right state.
        holder.checkBox.setChecked(activity.mShoppingCartList
                .get(groupPosition).getCartItem().get(childPosition).isCheck());
        // New listeners are created on every bind so that they capture this row's current
        // positions, because recycled views move between positions.
        holder.checkBox.setOnClickListener(new CartItemCheckListener(this,
                groupPosition, childPosition));

        // 删除按钮
        holder.editButton.setOnClickListener(new ShoppingCartDeleteListener(this,
                groupPosition, childPosition));

        // 小计
        holder.nameText
                .setText("￥小计："
                        + String.format(
                        "%.2f",
                        Float.valueOf(!TextUtils.isEmpty(activity.mShoppingCartList
                                .get(groupPosition).getTotalMoney()) ? Float
                                .valueOf(activity.mShoppingCartList.get(
                                        groupPosition).getTotalMoney())
                                : 0)));
        Logger.debug(
                tag,
                "店铺-->￥"
                        + activity.mShoppingCartList.get(groupPosition)
                        .getTotalMoney());
        // The shop subtotal (getTotalMoney, or 0 when it is empty) is shown only under the shop's
        // last item; "25.0" appears as "￥小计：25.00".
        if (isLastChild) {
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }

        // The shop's edit state picks which of two layouts is shown. INVISIBLE rather than GONE
        // keeps the hidden layout's space.
        if (activity.mShoppingCartList.get(groupPosition).isEditState()) {
            holder.decreaseView.setVisibility(View.VISIBLE);
            holder.increaseView.setVisibility(View.INVISIBLE);
        } else {
            holder.decreaseView.setVisibility(View.INVISIBLE);
            holder.increaseView.setVisibility(View.VISIBLE);
        }

        // Has the same {group, child} shape as the delete dialog's tag.
        int[] tag = {groupPosition, childPosition};
        holder.tagView.setTag(tag);
        holder.tagView.setOnClickListener(new CartProductSelectListener(this,
                holder, groupPosition, childPosition));
        // The dialog holds one listener, so each bound child replaces it with one tied to its own
        // holder.
        activity.mProductSelectorDialog
                .setOnSelectProductListener(new CartProductEditListener(
                        this, holder));

        // 商品数量加减
        holder.editIcon
                .setOnClickListener(new CartQuantityIncreaseListener(
                        this, groupPosition, childPosition, holder));
        // The quantity listeners also receive the holder so they can update this row's views.
        holder.removeImage
                .setOnClickListener(new CartQuantityDecreaseListener(
                        this, groupPosition, childPosition, holder));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come straight from the shared list; an empty cart gives zero groups.
        return activity.mShoppingCartList.get(groupPosition).getCartItem()
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.mShoppingCartList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return activity.mShoppingCartList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        CartShopViewHolder holder;
        // Same holder reuse as in child rows.
        if (convertView == null) {
            holder = new CartShopViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_mall_goods_cart_group, parent, false);
            holder.shopCheckBox = (CheckBox) convertView
                    .findViewById(R.id.mall_shop_name);
            holder.selectAllCheckBox = (CheckBox) convertView
                    .findViewById(R.id.mall_shop_edit);
            convertView.setTag(holder);
        } else {
            holder = (CartShopViewHolder) convertView.getTag();
        }

        // Both boxes carry the group position as their tag.
        holder.selectAllCheckBox.setTag(groupPosition);
        // Shows "完成" (done) while the shop is in edit state and "编辑" (edit) otherwise.
        holder.selectAllCheckBox
                .setText(activity.mShoppingCartList.get(groupPosition)
                        .isEditState() ? "完成" : "编辑");

        holder.shopCheckBox.setTag(groupPosition);
        // Mirrors the shop flag set by toggleChildCheck or select-all.
        holder.shopCheckBox.setChecked(activity.mShoppingCartList.get(
                groupPosition).isCheck());

        // The shop name is the check box's own label. This box and the edit box both get a
        // CartShopClickListener for the same group.
        holder.shopCheckBox.setText(activity.mShoppingCartList
                .get(groupPosition).getShop().getShopName());

        // 店铺点击
        holder.shopCheckBox.setOnClickListener(new CartShopClickListener(
                this, groupPosition));
        // 编辑按钮点击监听
        holder.selectAllCheckBox
                .setOnClickListener(new CartShopClickListener(this,
                        groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change whenever the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for onChildClick to fire.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Tapping a child row toggles its check just as its box does; returning true marks the
        // click as handled.
        toggleChildCheck(childPosition, groupPosition);

        return true;
    }
}
