/*
 * Binds each ProductReview to a recycled row view that shows the member's nickname, the review
 * date, and one text block. That text block joins the review content with the review's sale
 * attribute pairs. Row views are inflated once and their text views kept in an ImageTextHolder
 * tag, so later binds only set text.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.ProductReview;

import java.util.ArrayList;

/**
 * Review rows: the reviewer, the date, the review text and the chosen sale attributes.
 */
public class MallGoodsCommentAdapter extends AbstractBaseAdapter<ProductReview> {

    public MallGoodsCommentAdapter(Context context, ArrayList<ProductReview> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its three text
        // views are cached on it.
        if (convertView == null) {
            holder = new ImageTextHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_comment, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.comment_member_name);
            holder.subtitle = (TextView) convertView.findViewById(R.id.comment_date);
            holder.detail = (TextView) convertView.findViewById(R.id.comment_content);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }
        ProductReview review = data.get(position);
        // A review without a member shows an empty name instead of failing on the nickname lookup.
        holder.title.setText(review.getMember() == null ? "" : review.getMember().getNickname());
        holder.subtitle.setText(review.getReviewDate());
        // Null content starts the block empty, so the attribute pairs can still be appended.
        StringBuilder text = new StringBuilder(review.getContent() == null ? "" : review.getContent());
        if (review.getAttributeValues() != null) {
            for (int i = 0; i < review.getAttributeValues().size(); i++) {
                text.append(i == 0 ? "\n" : "　").append(review.getAttributeValues().get(i).getName())
                        .append("：").append(review.getAttributeValues().get(i).getValue());
            }
        }
        holder.detail.setText(text);
        return convertView;
    }
}
