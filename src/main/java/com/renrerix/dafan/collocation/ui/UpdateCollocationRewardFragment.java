/*
 * Lets the user raise the reward on a collocation demand. newInstance stores the demand in the
 * arguments. onAttach takes the UrlConfig from the host activity, and onCreate then reads the
 * demand and builds the modify_reward URL, so onAttach must run first. onCreateView shows the
 * current reward, wires the title bar and builds a bottom wheel dialog of amounts. The title bar's
 * confirm button posts the demand id and reward text.
 */
package com.renrerix.dafan.collocation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.common.widgets.adapter.WheelAdapter;
import com.renrerix.dafan.common.widgets.views.WheelView;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCollocationRewardFragment extends Fragment implements
		View.OnClickListener {
	private static final String ARG_PARAM = "arg_params";
	static final String TAG = UpdateCollocationRewardFragment.class.getSimpleName();
	/**
	 * The URL is static, so every instance shares it. It is only set when onCreate finds
	 * arguments.
	 */
	private static String updateRewardUrl;
	
	private TextView mCurrentReward;
	TextView mAddReward;
	private TextView mAddRewardSure;
	private TextView mTitle;
	private CollocationDemand mCollocationDemand;
	String[] strings = new String[200];
	WheelView mWheelView;
	Dialog mRewardDialog;
	
	private void initRewardDialog() {
		mRewardDialog = new Dialog(getActivity(), R.style.dialog_bg_transparency);
		View inflate = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_user_info, null);
		mWheelView = (WheelView) inflate.findViewById(R.id.wheelView);
		mRewardDialog.setContentView(inflate);
		mRewardDialog.setCanceledOnTouchOutside(true);
		Window window = mRewardDialog.getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();

		// Bottom gravity with the full display width makes the dialog span the screen's foot.
		window.setGravity(Gravity.BOTTOM);
		lp.width = display.getWidth(); // 设置宽度

		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);

		for (int i = 0; i < strings.length; i++) {
			// The labels are multiples of 50: index 0 is "0", index 3 is "150" and index 199 is
			// "9950".
			strings[i] = i * 50 + "";
		}
		WheelAdapter<String> adapter = new WheelAdapter<String>(getActivity(),
				strings);
		mWheelView.setViewAdapter(adapter);
		// One listener instance serves both the cancel and the ensure buttons.
		RewardDialogClickListener rewardDialogClickListener = new RewardDialogClickListener(this);
		inflate.findViewById(R.id.cancel).setOnClickListener(rewardDialogClickListener);
		inflate.findViewById(R.id.ensure).setOnClickListener(rewardDialogClickListener);
	}
	
	public static UpdateCollocationRewardFragment newInstance(CollocationDemand param1) {
		UpdateCollocationRewardFragment fragment = new UpdateCollocationRewardFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_PARAM, param1);
		fragment.setArguments(args);
		return fragment;
	}
	
	private void postRewardRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", mCollocationDemand.getId());//id;
		// The reward sent is the trimmed text of mAddReward, not a wheel index. onClick only calls
		// this when that text is non-empty.
		params.put("reward", mAddReward.getText().toString().trim());
		
        JSONObject parameter = new JSONObject(params);
        
        // The JSON body goes by POST, and the reply is handled by RewardResponseListener or
        // RewardErrorListener.
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, updateRewardUrl,
                parameter,
                new RewardResponseListener(this),
                new RewardErrorListener(this));
        
        RequestManager2.getInstance(getActivity()).addRequest(request);
	}

	private UrlConfig globalProp;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		globalProp = ((BaseActivity) activity).globalProp;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			getActivity().onBackPressed();
			break;
		case R.id.add_reward:
				DialogUtil.showDialog(mRewardDialog);
			break;
		case R.id.title_bar_sub_heading:
			// Empty or whitespace-only text shows a toast and sends nothing.
			if (!TextUtils.isEmpty(mAddReward.getText().toString().trim())) {
				postRewardRequest();
			} else {
				ToastUtil.showToast(getActivity(), "追加悬赏不能为空");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mCollocationDemand stays null and onCreateView throws when it reads
		// the rewards.
		if (getArguments() != null) {
			mCollocationDemand = getArguments().getParcelable(ARG_PARAM);
			updateRewardUrl = globalProp.getCollocationDemandUrl() + "/modify_reward";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_update_collocation_reward,
				container, false);
		mCurrentReward = (TextView) view.findViewById(R.id.currentReward);
		mAddRewardSure = (TextView) view.findViewById(R.id.title_bar_sub_heading);
		mAddReward =(TextView) view.findViewById(R.id.add_reward);
		mTitle = (TextView) view.findViewById(R.id.title_bar_main_heading);
		// If the two reward strings have equal length, the re-reward is shown; otherwise the
		// reward is shown. For example, "100" and "150" show "150".
		if (mCollocationDemand.getReward().length() == mCollocationDemand.getReReward().length()) {
			mCurrentReward.setText(mCollocationDemand.getReReward());
		}else {
			mCurrentReward.setText(mCollocationDemand.getReward());
		}
		mAddRewardSure = (TextView) view.findViewById(R.id.title_bar_sub_heading);
		mTitle.setText("追加悬赏");
		mAddRewardSure.setText(R.string.ensure);
		initRewardDialog();
		mAddRewardSure.setOnClickListener(this);
		mAddReward.setOnClickListener(this);
		view.findViewById(R.id.title_bar_back).setOnClickListener(this);
		return view;
	}
}
