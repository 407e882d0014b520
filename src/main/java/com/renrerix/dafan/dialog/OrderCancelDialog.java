/*
 * A two-button dialog for order cancellation. Both buttons dismiss it, and only confirm first
 * calls onDismiss on the listener set through setOnOrderCancelListener. setTag and getTag let a
 * caller store any object with the dialog and read it back later.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.renrerix.dafan.R;

public class OrderCancelDialog extends Dialog implements View.OnClickListener {

	/**
	 * Fully qualified to pick the app's own OnDismissListener over
	 * DialogInterface.OnDismissListener, which a Dialog subclass also sees as OnDismissListener.
	 */
	private com.renrerix.dafan.dialog.OnDismissListener onOrderCancelListener;
	private Object tag;


	
	public Object getTag() {
		return tag;
	}
	public OrderCancelDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	@Override
	public void onClick(View v) {
		// Confirm calls the listener before dismiss(). Cancel, and any other id, goes straight to
		// dismiss.
		switch (v.getId()) {
		case R.id.comfirm:
			if (onOrderCancelListener != null) {
				onOrderCancelListener.onDismiss();
			}
			break;
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_order_cancel);
		findViewById(R.id.comfirm).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void setOnOrderCancelListener(com.renrerix.dafan.dialog.OnDismissListener onOrderCancelListener) {
		this.onOrderCancelListener = onOrderCancelListener;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

}
