/*
 * Two-level product category screen: a list of group categories beside a grid of the checked
 * group's children. onCreate builds both adapters over the shared lists, sends one GET request
 * tagged TAG and shows a loading dialog. handleProductCategoryData parses the reply, checks the
 * first group and fills the grid with that group's children. MallCategoryItemClickListener later
 * switches groups through the same package-private lists and adapters, and onDestroy cancels by
 * TAG and dismisses the dialog.
 */
package com.renrerix.dafan.mall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.ProductChildCategory;
import com.renrerix.dafan.bean.mall.ProductGroupCategory;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.adapter.MallProductChildCategoryAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallCategoryFragment extends Fragment{

	private static final String TAG = MallCategoryFragment.class.getSimpleName();

	private View view;
	private ListView mProductGroupCategoryListView;
	/**
	 * Shared by reference with the list adapter and MallCategoryItemClickListener, so it must stay
	 * the instance the adapter was built with for notifyDataSetChanged to show changes.
	 */
	ArrayList<ProductGroupCategory> mProductGroupCategoryList = new ArrayList<ProductGroupCategory>();
	ProductGroupCategoryAdapter mProductGroupCategoryAdapter;
	private GridView mProductChildCategoryGridView;
	/**
	 * Holds the children of the checked group; the click listener replaces its contents rather
	 * than the list object.
	 */
	ArrayList<ProductChildCategory> mProductChildCategoryList = new ArrayList<ProductChildCategory>();
	MallProductChildCategoryAdapter mProductChildCategoryAdapter;
	private CookieJsonRequest mProductCategoryRequest;
	LoadingDialog mLoadingDialog;

	public static MallCategoryFragment newInstance() {
		MallCategoryFragment fragment = new MallCategoryFragment();
		return fragment;
	}

	public MallCategoryFragment() {
		// Required empty public constructor
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Adapters are built here, before onCreateView, so that onCreateView can attach them.
		mProductGroupCategoryAdapter = new ProductGroupCategoryAdapter(this,
				getActivity(), mProductGroupCategoryList);
		mProductChildCategoryAdapter = new MallProductChildCategoryAdapter(
				getActivity(), mProductChildCategoryList);
		loadProductCategoryData();

		mLoadingDialog = new LoadingDialog(getActivity());
		// handleProductCategoryData dismisses this dialog on any status except un_login, which
		// leaves it showing.
		DialogUtil.showDialog(mLoadingDialog);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_goods_category, container,
				false);
		// initView assigns both view fields, so it must run before setAdapter is called on either.
		initView();

		mProductGroupCategoryListView.setAdapter(mProductGroupCategoryAdapter);
		mProductGroupCategoryListView
				.setOnItemClickListener(new MallCategoryItemClickListener(this));

		mProductChildCategoryGridView.setAdapter(mProductChildCategoryAdapter);
		mProductChildCategoryGridView
				.setOnItemClickListener(new MallCategoryItemClickListener2(this));

		return view;
	}

	private void initView() {
		mProductGroupCategoryListView = (ListView) view.findViewById(R.id.mall_product_category_group_list);
		mProductChildCategoryGridView = (GridView) view.findViewById(R.id.mall_product_category_child_grid);

	}

	final void loadProductCategoryData() {
		// Tagged with TAG below, so that onDestroy can cancel it along with any other request of
		// this fragment.
		mProductCategoryRequest = new CookieJsonRequest(
				Request.Method.GET,
				"http://203.0.113.10:4080/shop-portal/service/category/get_category/1.jhtml",
				new MallCategoryResponseListener(this),
				new MallCategoryErrorListener(this));

		mProductCategoryRequest.setTag(TAG);
		RequestManager2.getInstance(getActivity()).addRequest(
				mProductCategoryRequest);
	}

	/**
	 * Any status but un_login dismisses the dialog. Only success touches the lists.
	 */
	final void handleProductCategoryData(JSONObject response){
		if (null != response) {

			// On un_login, a login starts with MallCategoryLoginListener as its callback and the
			// dialog is left showing.
			if ("un_login".equals( response.optString("status"))) {

				final LoginManager mLoginManager = LoginManager.getInstance(getActivity());
				mLoginManager.login();
				mLoginManager.setCallback(new MallCategoryLoginListener(this));
			} else {
				DialogUtil.dismissDialog(mLoadingDialog);
			}

			if ("success".equals(response.optString("status"))) {

				JSONArray content = response.optJSONArray("content");
				// A success reply without a content array returns with both lists unchanged.
				if (null == content) {
					return;
				}
				Gson gson = new Gson();

				// ProductGroupCategoryListType supplies the generic list type that Gson needs to
				// build ProductGroupCategory objects from the array.
				final ArrayList<ProductGroupCategory> mArr = gson
						.fromJson(content.toString(),
								new ProductGroupCategoryListType(MallCategoryFragment.this).getType());

				// Checking the first group matches the child grid filled below; for example, with
				// groups A, B and C, A is highlighted and A's children appear.
				if (!mArr.isEmpty()) {
					mArr.get(0).setChecked(true);
				}
				// addAll appends to whatever the list already holds instead of replacing it.
				mProductGroupCategoryList.addAll(mArr);
				mProductGroupCategoryAdapter.notifyDataSetChanged();

				// Tests the shared list rather than mArr and takes the children of its element 0;
				// with an empty reply and an empty list, the grid stays empty.
				if (!mProductGroupCategoryList.isEmpty()) {
					mProductChildCategoryList
							.addAll(mProductGroupCategoryList.get(0)
									.getChildren());
					mProductChildCategoryAdapter.notifyDataSetChanged();
				}

			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the pending category request by its tag, so that no reply is handled after
		// destroy.
		RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
		DialogUtil.dismissDialog(mLoadingDialog);
	}

}
