/*
 * A two-button dialog built on the receive-confirm layout. Both buttons dismiss it, and only
 * confirm first calls onConfirm on the listener, if one is set. setTag and getTag let a caller
 * keep any object with the dialog and read it back.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.renrerix.dafan.R;

public class ReceiveConfirmDialog extends Dialog implements View.OnClickListener {

	private OnConfirmListener onComfirmListener;
	private Object tag;

	
	public Object getTag() {
		return tag;
	}
	public ReceiveConfirmDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comfirm:
			if (onComfirmListener != null) {
				onComfirmListener.onConfirm();
			}
			break;
		}
		// Runs for every button wired to this handler, after the listener call in the confirm
		// case.
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_receive_comfirm);
		findViewById(R.id.comfirm).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void setOnComfirmListener(OnConfirmListener onComfirmListener) {
		this.onComfirmListener = onComfirmListener;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

}
