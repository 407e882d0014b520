/*
 * Shows a three-wheel province, city and county picker that starts at a preset or supplied
 * address. onCreate loads the city.json asset with initJsonData, then initDatas turns its
 * "citylist" array into a province array plus two maps: province to city names, and city to county
 * names. Each wheel's list is copied into arrProvinces, arrCitys or arrCountys. The getXItem
 * methods turn the remembered strProvince, strCity and strCounty into starting indexes and replace
 * any name that isn't found. Scroll and change listener objects receive this dialog, and the
 * confirm button reports the province and city to an AddressSelectListener.
 */
package com.renrerix.dafan.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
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
import org.json.JSONObject;

/**
 * 编辑个人资料中选择省市区功能
 *
 */
public class ChangeAddressDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener{
	private View lyChangeAddress,lyChangeAddressChild;
    private WheelView wvProvince,wvCitys,wvCountys;
    private TextView btnSure,btnCancel;
    
    private AddressSelectListener onAddressCListener;
    
    private String[] mProvinceDatas;
	/**
	 * Maps a province name to its city names; filled by initDatas and read by initCitys.
	 */
	Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();//HashMap 包括市的所有项
	/**
	 * Maps a city name to its county names; keyed by city name alone, so cities with the same name
	 * share one entry, the one read last.
	 */
	private Map<String, String[]> mCountysDataMap = new HashMap<String, String[]>();
	//初始化省
	private ArrayList<String> arrProvinces = new ArrayList<String>();
	//初始化市
	ArrayList<String> arrCitys = new ArrayList<String>();
	//初始化区
	private ArrayList<String> arrCountys = new ArrayList<String>();
    /**
     * Current selection: overwritten by setAddress, and replaced by initCitys, initCountys and the
     * getXItem methods when it is absent from the lists.
     */
    String strProvince = "山东";
    String strCity = "济南";
    String strCounty = "历下区";
    
    ChangeAddressWheelAdapter provinceAdapter ;
	ChangeAddressWheelAdapter cityAdapter;
	ChangeAddressWheelAdapter countyAdapter;
	
    int maxsize = 24;
	int minsize = 14;
	/**
	 * json数据
	 */
	private JSONArray mJsonArray;
	Context context;
	private JSONObject mJsonObj;
	
	/**
	 * The context is kept for asset access and the adapters; data is loaded in onCreate.
	 */
	public ChangeAddressDialog(Context context) {
		super(context, R.style.photo_albums_style);
		this.context = context;
	}

    /**
     * 初始化数据
     */
    private void initDatas(){
    	try {
    		// Each province object is read for its name "p" and an optional "c" array of cities.
    		// Each city has a name "n" and an optional "a" array of counties, and each county is
    		// named by "s".
    		JSONArray jsonP = mJsonObj.getJSONArray("citylist");//citylist
    		mProvinceDatas = new String[jsonP.length()];
    		for (int i = 0; i < jsonP.length(); i++) {//遍历省
    			JSONObject jsonP_i = jsonP.getJSONObject(i);
    			String province_i = jsonP_i.getString("p");
    			mProvinceDatas[i] = province_i;//所有省
    			JSONArray jsonCs = null;
    			try {
    				/*
    				 * Throws JSONException if the mapping doesn't exist or is not a JSONArray.
    				 */
    				jsonCs = jsonP_i.getJSONArray("c");
    			} catch (Exception e1) {
    				// A province with no usable "c" array stays in mProvinceDatas but gets no
    				// entry in mCitisDatasMap.
    				continue;
    			}
    			String[] jsonCitys_i = new String[jsonCs.length()];
    			for (int j = 0; j < jsonCs.length(); j++) {//遍历市
    				JSONObject jsonCs_i = jsonCs.getJSONObject(j);
    				String city_j = jsonCs_i.getString("n");
    				jsonCitys_i[j] = city_j;
    				JSONArray jsonXs = null;
    				try {
    					/*
    					 * Throws JSONException if the mapping doesn't exist or is not a JSONArray.
    					 */
    					jsonXs = jsonCs_i.getJSONArray("a");
    				} catch (Exception e) {
    					// A city without an "a" array still keeps its name in jsonCitys_i but gets
    					// no county list.
    					continue;
    				}
					String[] county_j = new String[jsonXs.length()];
					for (int k = 0; k < jsonXs.length(); k++) {//遍历县
						JSONObject jsonX_k = jsonXs.getJSONObject(k);
						county_j[k] = jsonX_k.getString("s");
						
					}
					mCountysDataMap.put(city_j, county_j);
    			}

    			mCitisDatasMap.put(province_i,jsonCitys_i);
    		}
    	} catch (JSONException e) {
    		// A JSONException ends the walk: entries read before it stay in the maps, and later
    		// slots of mProvinceDatas stay null.
    		e.printStackTrace();
    	}
    	
    	// Releases the parsed object; mJsonArray, taken from it earlier, still holds the province
    	// array for the Gson pass below.
    	mJsonObj = null;
    	
    	Gson gson = new Gson();
		Type type = new ChangeAddressTypeToken(this).getType();
		
		ArrayList<?> jsonBeans = gson.fromJson(mJsonArray.toString(), type);       
		
		int size = jsonBeans.size();
		for(int i = 0;i<size;i++){
		}
    }
    /**
     * 从assets目录下读取city.json文件内容到mJsonArray
     */
    private void initJsonData() {
    	try {
    		ByteArrayOutputStream bos = new ByteArrayOutputStream();
    		InputStream is = context.getAssets().open("city.json");
    		int len = -1;   
    		byte[] buf = new byte[1024]; 
    		while ((len = is.read(buf)) != -1) {   
    			bos.write(buf, 0, len); 
    		}   
    		is.close(); 
    		// The file is read fully, then decoded as UTF-8. The parsed object is kept for
    		// initDatas and its "citylist" array is stored in mJsonArray. On failure the error is
    		// printed and neither field is set.
    		mJsonObj = new JSONObject(bos.toString("utf-8"));
    		mJsonArray = mJsonObj.getJSONArray("citylist");
    		
    		
    	} catch (IOException e) {
    		e.printStackTrace();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}   
     }
     /**
     * 根据城市返回对应的item的下标
     * @return
     */
    public int getCityItem(String str){
		// i always equals j, so this returns the position of the first match; with arrCitys
		// holding A, B, C and str "B", it returns 1. If nothing matches, strCity is reset to the
		// default and 0 is returned.
		int i = 0;
		int size = arrCitys.size();
		for(int j = 0;j<size;j++){
			System.out.println(arrCitys.get(j));
			if(str.equals(arrCitys.get(j))){
				return i;
			}
			i++;
		}
		strCity = "济南";
		return 0;
	}
    /**
     * 根据区返回对应的item下标
     */
    public int getCountyItem(String str){
    	// Same search over arrCountys; when there is no match, strCounty is reset to the default
    	// and 0 is returned.
    	int i = 0;
    	int size = arrCountys.size();
    	for(int j = 0;j<size;j++){
    		if(str.equals(arrCountys.get(j))){
    			return i;
    		}
    		i++;
    	}
    	strCounty = "历下区";
    	return 0;
    }
    
    public int getProvinceItem(String str){
		int i = 0;
		int size = arrProvinces.size();
		for(int j = 0;j<size;j++){
			if(str.equals(arrProvinces.get(j))){
				return i;
			}
			i++;
		}
		// When the province is not found, strProvince is reset to the default and 12 is returned
		// as the starting index.
		strProvince = "山东";
		return 12;
	}
	
    public void initCitys(String[] datas){
    	// A null list, as when the province has no city entry, falls back to the cities stored
    	// under the key 四川. Afterwards, if strCity is not in the list, it becomes the first city,
    	// so getCityItem finds it at index 0.
    	if(datas != null){
    		arrCitys.clear();
    		for(String s: datas){
    			arrCitys.add(s);
    		}
    	}else{
    		String[] citys = mCitisDatasMap.get("四川");
    		arrCitys.clear();
    		for(String s: citys){
    			arrCitys.add(s);
    		}
    	}
    	if(arrCitys != null && arrCitys.size() > 0 && !arrCitys.contains(strCity)){
    		strCity = arrCitys.get(0);
    	}
    }
    
    public void initCountys(String[] datas){
    	// A null list falls back to mCountysDataMap under the same key. strCounty is then moved to
    	// the first county when it is not in the list.
    	if(datas != null){
    		arrCountys.clear();
    		for(String s: datas){
    			arrCountys.add(s);
    		}
    	}else{
    		String[] countys = mCountysDataMap.get("四川");
    		arrCountys.clear();
    		for(String s: countys){
    			arrCountys.add(s);
    		}
    	}
    	if(arrCountys != null && arrCountys.size() > 0 && !arrCountys.contains(strCounty)){
    		strCounty = arrCountys.get(0);
    	}
    }
    
    public void initProvinces(){
    	// Appends without clearing, so each call adds the whole province list again.
    	for(String s: mProvinceDatas){
			arrProvinces.add(s);
		}
    }

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Confirm sends only the province and city, then reaches the final dismiss. Cancel only
		// dismisses. A tap on the inner layout returns early, so the dialog stays open. Any other
		// view, such as the outer layout, dismisses.
		if(v == btnSure){
			if(onAddressCListener != null){
				onAddressCListener.onAddressSelect(strProvince, strCity);
			}
		}else if(v == btnCancel){
			// 取消：仅关闭对话框
		}else if(v == lyChangeAddressChild){
			return;
		}else{
			dismiss();
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(R.layout.dialog_myinfo_changeaddress);
		
		wvProvince = (WheelView) findViewById(R.id.wv_address_province);
		wvCitys = (WheelView) findViewById(R.id.wv_address_city);
		wvCountys = (WheelView) findViewById(R.id.wv_address_county);
		lyChangeAddress = findViewById(R.id.ly_myinfo_changeaddress);
		
		
		btnSure = (TextView) findViewById(R.id.btn_myinfo_sure);
		
		lyChangeAddress.setOnClickListener(this);
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
	    
		// Loading must come before initProvinces and initCitys, which read mProvinceDatas and the
		// maps that initDatas fills.
		initJsonData();  
		initDatas();
		
		
		//初始化省份
		initProvinces();
		// getProvinceItem runs once for the adapter and once for the wheel. The first call may
		// replace strProvince with the default, which the second call then searches for.
		provinceAdapter = new ChangeAddressWheelAdapter(this, context, arrProvinces,getProvinceItem(strProvince),maxsize,minsize);
		wvProvince.setVisibleItems(5);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));
     
     //初始化城市
		initCitys(mCitisDatasMap.get(strProvince));
		cityAdapter = new ChangeAddressWheelAdapter(this, context, arrCitys,getCityItem(strCity),maxsize,minsize);
		wvCitys.setVisibleItems(5);
		wvCitys.setViewAdapter(cityAdapter);
		wvCitys.setCurrentItem(getCityItem(strCity));

		//初始化区县
		initCountys(mCountysDataMap.get(strCity));
		countyAdapter = new ChangeAddressWheelAdapter(this, context, arrCountys,getCountyItem(strCounty),maxsize,minsize);
		wvCountys.setVisibleItems(5);
		wvCountys.setViewAdapter(countyAdapter);
		wvCountys.setCurrentItem(getCountyItem(strCounty));
		
		//省添加回滚事件
		wvProvince.addScrollingListener(new ChangeProvinceScrollListener(this));
		//省添加切换事件
		wvProvince.addChangingListener(new ChangeProvinceChangeListener(this));
		//市添加回滚事件
		wvCitys.addScrollingListener(new ChangeCityScrollListener(this));
		//市添加切换事件
		wvCitys.addChangingListener(new ChangeCityChangeListener(this));
		//区添加回滚事件
		wvCountys.addScrollingListener(new ChangeCountyScrollListener(this));
		//区添加切换事件
		wvCountys.addChangingListener(new ChangeCountyChangeListener(this));
		
	}
	
	/**
	 * Only non-null, non-empty values replace the current ones. onCreate reads these fields to
	 * place the wheels, so they take effect when set before the dialog is first shown.
	 */
	public void setAddress(String province, String city, String county) {
		if(province != null && province.length()>0)
			this.strProvince = province;
		if(city != null && city.length()>0)
			this.strCity = city;
		if(county != null && county.length()>0)
			this.strCounty = county;
	}
	/**
	 * 添加监听事件
	 * @param onAddressCListener
	 */
	public void setAddresskListener(AddressSelectListener onAddressCListener) {
		this.onAddressCListener = onAddressCListener;
	}
	/**
	 * 将与所选名称相同的条目放大显示，其余条目恢复默认字号
	 * @param address 市/县名称
	 * @param mAdapter adapter
	 */
	public void	setTextviewSize(String address, ChangeAddressWheelAdapter mAdapter){
		
		// Same sizing rule as in AddressDialog: the view whose text equals the name gets 24 and
		// every other view gets 14.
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
