/*
 * Handles a cart item's delete button. It shows the activity's shared tip dialog and stores the
 * item's {groupPosition, childPosition} as the dialog's tag, which ConfirmDeleteListener reads
 * back on confirm to start the delete.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

class ShoppingCartDeleteListener implements View.OnClickListener {
        /**
         * The positions are captured when the row is bound by getChildView.
         */
        final int groupPosition;
        final int childPosition;
        final ShoppingCartAdapter adapter;

        ShoppingCartDeleteListener(ShoppingCartAdapter adapter, int groupPos, int childPos) {
            this.adapter = adapter;
            groupPosition = groupPos;
            childPosition = childPos;
        }

        @Override
        public void onClick(View v) {
            Logger.debug(adapter.tag, "点击删除");
            DialogUtil.showDialog(adapter.activity.mTipDialog);
            int[] cartPositionTag = {groupPosition, childPosition};
            // Setting the tag after showing the dialog works because the tag is read only when the
            // user confirms.
            adapter.activity.mTipDialog.setTag(cartPositionTag);
        }
    }
