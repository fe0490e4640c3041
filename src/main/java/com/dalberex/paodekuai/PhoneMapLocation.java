/*
 * Keeps the device's latest AMap location fix in static fields for the game's other code to read
 * as strings. configLocationManager only stores option values. initLocation copies those values
 * into a new client through getDefaultOption and starts it, so options must be set before
 * initLocation to take effect. Each successful callback overwrites every stored field, and the
 * getters turn those fields into strings. stopLocation works on the client made by the most recent
 * initLocation, so it needs initLocation to have run first.
 */
package com.dalberex.paodekuai;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.cocos2dx.lua.AppActivity;

public class PhoneMapLocation 
{
	/**
	 * Static, so every PhoneMapLocation instance and the static stopLocation share one client.
	 */
	private static AMapLocationClient locationClient = null;
	
	/**
	 * These fields start at 0.0 or empty and hold the last successful fix; getters return the
	 * defaults until the first success arrives.
	 */
	public static double weidu =0.0f;		//纬度
	public static double jingdu =0.0f;		//经度
	public static double haiba =0.0f;		//海拔
	public static double accuracy = 0.0f;   //精度信息
	public static int    locationtype =0;   //定位类型     

	public static String dizhi = "";	//地址
	public static String guojia = "";   //国家信息
	public static String sheng = "";    //省信息
	public static String shi = "";      //城市信息 
	public static String qu = "";       //城区信息
	public static String  jiedao= "";   //街道信息
	public static String menpai = "";   //门牌信息
	public static String chengbianma ="";//城市编码
	public static String qubianma ="";   //地区编码
	public static String dingweidian =""; //标识名称


	public static boolean  _gps = false;          //gps优先
	/**
	 * Passed to setHttpTimeOut in milliseconds, so 30000 is the 30 second default.
	 */
	public static int      _timeOut = 30000;      //定位请求超时
	public static  int     _interval =2000;       //定位间隔    
	public static  boolean _address = true;       //地址信息
	public static  boolean _onceLocation = false; //单次定位
	public static  boolean _latest = false;       //定位最新信息
	
	/* 异步操作*/
	AMapLocationListener locationListener = new AMapLocationListener()
	{
		@Override
		public void onLocationChanged(AMapLocation loc) {
			if (null != loc) 
	        {
	           // Any non-success error code leaves every field at its previous fix, and it is not
	           // logged.
	           if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) 
	           {
	                //解析定位结果
	                String result = loc.getLatitude()+"xxx"+loc.getLongitude()+"---"+loc.getCountry();
	                weidu = loc.getLatitude();
	                jingdu =loc.getLongitude();
	                haiba = loc.getAltitude();
	                locationtype = loc.getLocationType();
	           	    accuracy = loc.getAccuracy();
					dizhi = loc.getAddress();
					guojia = loc.getCountry();
					sheng = loc.getProvince();
					shi = loc.getCity();
					qu = loc.getDistrict();
					jiedao = loc.getStreet();
					menpai =loc.getStreetNum();
					chengbianma = loc.getCityCode();
					qubianma = loc.getAdCode();
					dingweidian = loc.getAoiName();
					Log.v("AMapLocationListener",result);
	           }
	        }else{
	            // Only a null callback is logged here; a non-null result that failed is ignored
	            // silently above.
	            Log.v("AMapLocationListener", "定位失败");
	        }
		}
	};
	
	public void initLocation(AppActivity appActivity){
	    //初始化定位 
		Log.v("phoneMapLocation", "初始化定位");	
	    // The application context keeps the client from holding the activity. Each call destroys
	    // the previous client before it replaces the static one, so stopLocation reaches the only one.
	    if (null != locationClient) {
	        locationClient.onDestroy();
	    }
	    locationClient = new AMapLocationClient(appActivity.getApplicationContext());
	    //设置定位参数
	    locationClient.setLocationOption(getDefaultOption());
	    // 设置定位监听
	    locationClient.setLocationListener(locationListener);
	    // 启动定位
	    locationClient.startLocation();
	}
	
	/**
	 * Only stores the values; a running client keeps its old options until initLocation builds a
	 * new one.
	 */
	public  static void  configLocationManager(boolean gps, int timeOut,int interval,boolean address,boolean _once,boolean _latestloc){
		Log.v("configLocationManager", "传入参数");
		_gps = gps;
		_timeOut = timeOut;
		_interval = interval;
		_address = address;
		_onceLocation = _once;
		_latest = _latestloc;
	}

	/**
	 * 默认的定位参数
	 */
	private AMapLocationClientOption getDefaultOption(){
		Log.v("重新设置", "显示默认定位参数");	
	    // A fresh option object is built on each call and reads the static settings at that
	    // moment.
	    AMapLocationClientOption mOption = new AMapLocationClientOption();
	    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
	    mOption.setGpsFirst(_gps);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
	    mOption.setHttpTimeOut(_timeOut);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
	    mOption.setInterval(_interval);//可选，设置定位间隔。默认为2秒
	    mOption.setNeedAddress(_address);//可选，设置是否返回逆地理地址信息。默认是true
	    mOption.setOnceLocation(_onceLocation);//可选，设置是否单次定位。默认是false
	    mOption.setOnceLocationLatest(_latest);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
	    return mOption;
	}

	public static void stopLocation(){
		// Throws NullPointerException if initLocation has never been called, since the client is
		// still null.
		locationClient.stopLocation();
	}
	
	/*  地图信息  */
	public static String  getLatitueValue(){
		Log.v("AMapLocationListener", "weidu"+weidu);
		// For a double, String.valueOf gives text such as "0.0" before the first fix.
		return String.valueOf(weidu);
	} 
	public static String  getLongitudeValue(){
		return String.valueOf(jingdu);
	}
	public static String  getAltitudeValue(){
		return String.valueOf(haiba);
	}
	public static String  getLocationTypeValue(){
		return String.valueOf(locationtype);
	}
	public static String  getAccuracyValue(){
		return String.valueOf(accuracy);
	}
	public static String  getAddressValue(){
		// These fields are String, so String.valueOf(Object) is used, and an address field that
		// the SDK left null comes back as the text "null".
		return String.valueOf(dizhi);
	}
	public static String  getCountryValue(){
		return String.valueOf(guojia);
	}
	public static String  getProvinceValue(){
		return String.valueOf(sheng);
	}
	public static String  getCityValue(){
		return String.valueOf(shi);
	}
	public static String  getDistrictValue(){
		return String.valueOf(qu);
	}
	public static String  getStreetValue(){
		return String.valueOf(jiedao);
	}
	public static String  getStreetNumValue(){
		return String.valueOf(menpai);
	}
	public static String  getCityCodeValue(){
		return String.valueOf(chengbianma);
	}
	public static String  getAdCodeValue(){
		return String.valueOf(qubianma);
	}
	public static String  getAOINameValue(){
		return String.valueOf(dingweidian);
	}


}
