/*
 * Shows a bottom-anchored dialog with three linked wheels for choosing a province, a city and a
 * county, and reports the choice together with its codes. onCreate sets up the window, then
 * initProvinceData reads the city.txt asset through initJsonData and fills the name lists and the
 * name-to-code maps. The three adapters start at the first province and its first city. Scroll and
 * change listener objects are each given this dialog, whose wheels, adapters and current-selection
 * fields are package-visible. The confirm button passes the current names and codes to the
 * registered AddressEnsureListener.
 */
package com.renrerix.dafan.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.common.model.AlbumData;
import com.renrerix.dafan.common.model.AlbumGroup;
import com.renrerix.dafan.common.model.AlbumImage;
import com.renrerix.dafan.common.widgets.views.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AddressDialog extends Dialog implements View.OnClickListener{

	private WheelView mWheelProvinces;
	WheelView mWheelCitys;
	WheelView mWheelCountys;
	private TextView mBtnConfirm;
	AddressWheelAdapter mProvinceAdapter ;
	AddressWheelAdapter mCityAdapter;
	AddressWheelAdapter mCountyAdapter;
	
	/**
	 * Text sizes passed to every adapter; setTextviewSize uses the same 24 and 14 as literals for
	 * the chosen item and the other items.
	 */
	int maxsize = 24;
	int minsize = 14;
	
	/**
	 * 所有省
	 */
	protected ArrayList<String> mProvinceDatas = new ArrayList<String>();
	/**
	 * key - 省 value - 市
	 */
	protected Map<String, ArrayList<String>> mCitisDatasMap = new HashMap<String, ArrayList<String>>();
	/**
	 * key - 市 value - 区
	 */
	protected Map<String, ArrayList<String>> mCountyDatasMap = new HashMap<String, ArrayList<String>>();
	
	/**
	 * key-区 value- 县代号
	 */
	protected Map<String, String> mCountyCodeDatasMap = new HashMap<String, String>();
	/**
	 * key-市 value- 城市代号
	 */
	protected Map<String, String> mCityCodeDatasMap = new HashMap<String, String>();
	/**
	 * key-省 value- 省代号
	 */
	protected Map<String, String> mProvinceCodeDatasMap = new HashMap<String, String>();
	
	private ArrayList<String> arrCitys = new ArrayList<String>();
	private ArrayList<String> arrCountys = new ArrayList<String>();
	
	/**
	 * Names and codes handed to the ensure listener on confirm; if nothing changes them, these
	 * defaults are what gets sent.
	 */
	protected String mCurrentProviceName = "北京市";
	protected String mCurrentCityName = "东城区";
	protected String mCurrentCountyName = "";
	
	protected String mCurrentCountyCode = "2";
	
	protected String mCurrentCityCode = "2";
	
	
	/**
	 * json数据
	 */
	private JSONArray mJsonArray;
	private AddressEnsureListener mOnAddressClickListener;
	
	/**
	 * Uses the transparent-background dialog style; no data is loaded until onCreate.
	 */
	public AddressDialog(Context context) {
		super(context,R.style.dialog_bg_transparency);
	}
	
	/**
	 * 将assets目录下的city.txt文件，转成Sting格式，mJSONArray
	 */
	private void initJsonData(){
		try {
			// The whole asset is copied into memory 1024 bytes at a time before decoding, so a
			// multi-byte UTF-8 character split across two reads still decodes correctly.
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			InputStream is = getContext().getAssets().open("city.txt");
			int len = -1;   
			byte[] buf = new byte[1024]; 
			while ((len = is.read(buf)) != -1) {   
				sb.write(buf, 0, len); 
			}   
			is.close(); 
			// Surrounding whitespace is trimmed before parsing; on an IOException or JSONException
			// the stack trace is printed and mJsonArray keeps its previous value, null on the
			// first run.
			mJsonArray = new JSONArray(sb.toString("UTF-8").trim());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}   
	}
	
	/**
	 * 定义mProvinceDatas，存储省  mCitisDatasMap 存储城市，mCountyDatasMap  存储县
	 */
	private void initProvinceData(){
		// Must run first, because the Gson step below reads mJsonArray and only initJsonData sets
		// it. Each province maps to an AlbumGroup, each city to an AlbumData (getCover is the city
		// name, getName its code) and each county to an AlbumImage (getPath is the name, getLabel
		// its code).
		initJsonData();
		Gson gson = new Gson();
		Type type = new AddressListTypeToken(this).getType();
		// The org.json array goes through its string form so Gson can bind it to AlbumGroup
		// objects with the type from AddressListTypeToken.
		ArrayList<AlbumGroup> jsonBeans = gson.fromJson(mJsonArray.toString(), type); 
		
		for(int i = 0;i<jsonBeans.size();i++){
			
			mProvinceDatas.add(jsonBeans.get(i).getName());
			ArrayList<AlbumData> albumData = jsonBeans.get(i).getAlbums();
			ArrayList<String> cityList = new ArrayList<String>();
			// City and county lists are keyed by city name alone, so a city name that appears
			// under two provinces keeps only the counties and code read last.
			for(int j = 0;j<albumData.size();j++){
				cityList.add(albumData.get(j).getCover());
				ArrayList<AlbumImage> albumImages = albumData.get(j).getItems();
				ArrayList<String> arrCountyList = new ArrayList<String>();
				for (int k = 0;k<albumImages.size();k++) {
					AlbumImage albumImage = new AlbumImage(albumImages.get(k).getPath(),albumImages.get(k).getLabel());
					// The city's text and the county text from getPath() together map to the code
					// from getLabel(), so a county name repeated under another city keeps its own.
					mCountyCodeDatasMap.put(cityList.get(j) + albumImages.get(k).getPath(), albumImages.get(k).getLabel());
					arrCountyList.add(albumImage.getPath());
				}
				mCityCodeDatasMap.put(cityList.get(j),albumData.get(j).getName());
				mCountyDatasMap.put(cityList.get(j),arrCountyList);
				
			}
			mCitisDatasMap.put(jsonBeans.get(i).getName(),cityList);
		}
		
		
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_myinfo_sure:
			// 确认的点击按钮
			if(mOnAddressClickListener != null){
				mOnAddressClickListener.onAddressEnsure(mCurrentProviceName,mCurrentCityName,mCurrentCountyName, mCurrentCityCode,mCurrentCountyCode);
				dismiss();
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_myinfo_changeaddress);
		
		Window window = this.getWindow();
		// Anchors the window at the bottom and stretches it to the full display width.
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = display.getWidth();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);
		this.setCanceledOnTouchOutside(true);
		mWheelProvinces = (WheelView) findViewById(R.id.wv_address_province);
		mWheelCitys = (WheelView) findViewById(R.id.wv_address_city);
		mWheelCountys = (WheelView) findViewById(R.id.wv_address_county);
		mBtnConfirm = (TextView) findViewById(R.id.btn_myinfo_sure);
		mBtnConfirm.setOnClickListener(this);
		
		// Data must be loaded before the adapters are built. The city and county wheels start from
		// the first province and its first city, so the data needs at least one province with one
		// city.
		initProvinceData();
        mProvinceAdapter = new AddressWheelAdapter(this,getContext(), mProvinceDatas,0,maxsize,minsize);
        mWheelProvinces.setVisibleItems(5);
		mWheelProvinces.setViewAdapter(mProvinceAdapter);
		mWheelProvinces.setCurrentItem(0);
		
		mCityAdapter = new AddressWheelAdapter(this,getContext(), mCitisDatasMap.get(mProvinceDatas.get(0)),0,maxsize,minsize);
		mWheelCitys.setVisibleItems(5);
		mWheelCitys.setViewAdapter(mCityAdapter);
		mWheelCitys.setCurrentItem(0);
		
		mCountyAdapter = new AddressWheelAdapter(this,getContext(), mCountyDatasMap.get(mCitisDatasMap.get(mProvinceDatas.get(0)).get(0)),0,maxsize,minsize);
		mWheelCountys.setVisibleItems(5);
		mWheelCountys.setViewAdapter(mCountyAdapter);
		mWheelCountys.setCurrentItem(0);
		
		
		//省添加回滚事件
		mWheelProvinces.addScrollingListener(new ProvinceScrollListener(this));
		//省添加切换事件
		mWheelProvinces.addChangingListener(new ProvinceChangeListener(this));
		//市添加回滚事件
		mWheelCitys.addScrollingListener(new CityScrollListener(this));
		//市添加切换事件
		mWheelCitys.addChangingListener(new CityChangeListener(this));
		//区添加回滚事件
		mWheelCountys.addScrollingListener(new CountyScrollListener(this));
		//区添加切换事件
		mWheelCountys.addChangingListener(new CountyChangeListener(this));
	}

	/**
	 * 添加监听事件
	 * @param mOnAddressClickListener
	 */
	public void setOnAddressEnsureListener(
			AddressEnsureListener mOnAddressClickListener) {
		this.mOnAddressClickListener = mOnAddressClickListener;
	}
	/**
	 * 将与所选名称相同的条目放大显示，其余条目恢复默认字号
	 * @param address 市/县名称
	 * @param mAdapter adapter
	 */
	public void	setTextviewSize(String address, AddressWheelAdapter mAdapter){
		
		// Each text view the adapter has created is compared with the name. With name X and views
		// showing W, X and Y, X becomes 24 and W and Y become 14; if nothing matches, every view
		// is set to 14.
		ArrayList<View> arrayList = mAdapter.getTextViews();
		int size = arrayList.size();
		for(int i = 0;i<size;i++){
			TextView currentText = (TextView) arrayList.get(i);
			if(address.equals(currentText.getText().toString())){
				currentText.setTextSize(24);
			}else{
				currentText.setTextSize(14);
			}
		}
	}
	
}
