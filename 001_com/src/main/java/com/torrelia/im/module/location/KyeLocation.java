/*
 * Wraps one shared location client in a single enum instance. locationStart stores the caller's
 * listener and mode, reconfigures the client through initLocation, then starts it. Each fix
 * reaches the caller through the internal listener. In one-shot mode that listener calls
 * locationStop after the first fix, which unregisters it and stops the client; in continuous mode
 * the caller must call locationStop.
 */
package com.torrelia.im.module.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.torrelia.im.application.KyeApplication;

public enum  KyeLocation {
	INSTANCE;  
	private LocationManager mLocationManager;
	
	/**
	 * Set by locationStart before initLocation reads it to pick the scan span, so the two must
	 * stay in that order.
	 */
	private boolean isAlways = false;
	
	private LocationListener mOnLocationListener;
	private BDLocationListener mListener = new BDLocationListener() {
		@Override
		public final void onReceiveLocation(BDLocation location) {
			// Forwards the fix before any stop, so the caller gets the result even in one-shot
			// mode.
			mOnLocationListener.onLocation(location);
			
			if (!isAlways) {
				locationStop();
			}
		}
	};
	
	private void initLocation(){
		if (mLocationManager == null) {
			mLocationManager = new LocationManager(KyeApplication.getInstance());
		}
		if (mListener != null) {
			mLocationManager.locationClient.registerLocationListener(mListener);
		}
        LocationClientOption option = mLocationManager.getOption();

        // continuous updates every 3 s, otherwise a single location request
        if(isAlways){
        	option.setScanSpan(3000);
        }else{
        	option.setScanSpan(0);
        }
        if (option != null) {
        	// Stops a running client first so the new option is applied cleanly; locationStart
        	// then restarts it.
        	if (mLocationManager.locationClient.isStarted()) {
        		mLocationManager.locationClient.stop();
        	}
        	mLocationManager.locationOption = option;
        	mLocationManager.locationClient.setLocOption(option);
        }
	}
	
	/**
	 * Creates the manager lazily through initLocation, which also registers the internal listener
	 * and applies the option for the current mode.
	 */
	public final LocationManager getmLocationManager() {
		if(mLocationManager==null){
			initLocation();
		}
		return mLocationManager;
	}
	
	public final void locationStart(LocationListener mOnLocationListener,
			boolean isAlways) {
		this.isAlways = isAlways;
		this.mOnLocationListener = mOnLocationListener;
		initLocation();
		// Start and stop both check isStarted under the manager's lock, so the check and the call
		// after it stay paired.
		synchronized (mLocationManager.lock) {
			if (mLocationManager.locationClient != null && !mLocationManager.locationClient.isStarted()) {
				mLocationManager.locationClient.start();
			}
		}
	}
	
	public final void locationStop(){
        if (mListener != null && mLocationManager != null) {
        	mLocationManager.locationClient.unRegisterLocationListener(mListener);
        	synchronized (mLocationManager.lock) {
        		if (mLocationManager.locationClient != null && mLocationManager.locationClient.isStarted()) {
        			mLocationManager.locationClient.stop();
        		}
        	}
        }
	}
}
