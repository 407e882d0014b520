/*
 * A two-button message dialog whose text is set through setText or setTextResource. Both buttons
 * dismiss it, and confirm first calls the OnConfirmListener if one is set. The layout and views
 * are bound in the constructor, so the message can be set before the dialog is shown; onCreate
 * adds nothing beyond Dialog's own.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrerix.dafan.R;

public class TipDialog extends Dialog implements View.OnClickListener {

	private OnConfirmListener onComfirmListener;
	private Object tag;
	private TextView mContentView;
	private String content;

	public Object getTag() {
		return tag;
	}

	/**
	 * Binding here rather than in onCreate means mContentView is already set when setText is
	 * called right after construction.
	 */
	public TipDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
		setContentView(R.layout.dialog_tip);
		findViewById(R.id.comfirm).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		mContentView = (TextView) findViewById(R.id.content);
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
		// Runs for both buttons, after the listener call in the confirm case.
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setOnComfirmListener(OnConfirmListener onComfirmListener) {
		this.onComfirmListener = onComfirmListener;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setText(String content) {
		this.content = content;
		mContentView.setText(content);
	}

	/**
	 * Takes a string resource id, resolves it through the context, and keeps and shows the text
	 * just as setText does.
	 */
	public void setTextResource(int content) {
		this.content = getContext().getResources().getString(content);
		mContentView.setText(this.content);
	}

}
