/*
 * Opens CitySelectActivity with the current city and returns the chosen city name to JavaScript.
 * The constructor registers the module as an activity listener. pushCitySelectWithResult stores
 * the callback and starts the activity with request code 256. onActivityResult answers only when
 * that request ends with result code 4096.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.module.business.cityselect.CitySelectActivity;

/**
 * 城市选择模块
 */
public class KYECitySelectBriger extends ReactContextBaseJavaModule implements ActivityEventListener {

	private ReactApplicationContext mContext;
	private Callback mCallback;

	public KYECitySelectBriger(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
		mContext.addActivityEventListener(this);
	}

	@ReactMethod
	public void pushCitySelectWithResult(String city_key, Callback cb) {
		this.mCallback = cb;
		Intent intent = new Intent(mContext, CitySelectActivity.class);
		Bundle bundle = new Bundle();
		// The same "city_name" key sends the starting city and is read back for the chosen city in
		// onActivityResult.
		bundle.putString("city_name", city_key);
		intent.putExtras(bundle);
		// Request code 256 must match the check in onActivityResult.
		mContext.startActivityForResult(intent, 256, bundle);
	}


	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Only result code 4096 with data counts as a choice. Any other outcome, such as a back
		// press returning RESULT_CANCELED, leaves the callback uninvoked.
		if (256 == requestCode && 4096 == resultCode && data != null) {
			String city_name = data.getStringExtra("city_name");
			mCallback.invoke(city_name);
		}
	}

	@Override
	public String getName() {
		// JavaScript looks the module up under this name.
		return "KYECitySelectBriger";
	}

	@Override
	public void onNewIntent(Intent intent) {

	}
}
