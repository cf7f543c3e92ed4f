/*
 * Lets one business module launch another and pass data back and forth through the BusInfoHolder
 * singleton. setBusPushInfo stores the JSON payload and the caller's callback in the holder. It
 * then reads the target id from "desModule", finds the module with AppModelLookup, and starts it
 * with ActivityUtils. The launched side calls getBusInfo to take the payload once, and calls
 * setBusBackInfo to answer through the stored callback. A failure in setBusPushInfo answers the
 * callback at once with "{}" and the error message.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.data.AppModelLookup;
import com.torrelia.im.core.BusInfoHolder;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.utils.ActivityUtils;
import com.torrelia.im.utils.RnAllManager;
import com.sysarix.lib.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 业务模块的跳转桥类
 *
 */
public class KYEBusBrigeModule extends ReactContextBaseJavaModule {
	/**
	 * This request code is passed to ActivityUtils.startModule for the launched module's activity.
	 */
	private static final int REQUEST_CODE = 0x20180617;

	private Callback mCallback;

	private ReactApplicationContext mReactApplicationContext;

	public KYEBusBrigeModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mReactApplicationContext = reactContext;
	}

	/**
	 * 业务数据push
	 */
	@ReactMethod
	public void setBusPushInfo(final String info, Callback callback) {
		try {
			// The payload is stored before parsing, so it stays in the holder even when parsing or
			// the launch fails.
			BusInfoHolder.getInstance().pushInfo = info;
			BusInfoHolder.getInstance().callback = callback;
			mCallback = callback;
			JSONObject object = new JSONObject(info);
			// getString throws when "desModule" is absent; the catch below answers the callback and
			// no toast is shown.
			String ModuleID = object.getString("desModule");
			if (!TextUtils.isEmpty(ModuleID)) {
				AppModel newModel = AppModelLookup.find(ModuleID);
				if (newModel != null) {
					HashMap<String, AppModel> hashMap = RnAllManager.INSTANCE.getNewVersionData();
					// A version that differs from the newer data only triggers a toast; the older
					// module is still launched.
					if (hashMap.containsKey(ModuleID)) {
						AppModel model = hashMap.get(ModuleID);
						//如果有这个模块需要更新
						if (!model.getVersion().equals(newModel.getVersion())) {
							ToastUtils.show(mReactApplicationContext, "请检查模块是否更新");
						}
					}
					Activity currentActivity = mReactApplicationContext.getCurrentActivity();
					// Falls back to the activity held by the application when React has no current
					// activity.
					if (currentActivity == null) {
						currentActivity = KyeApplication.getInstance().getmActivity();
					}
					ActivityUtils.startModule(currentActivity, newModel, REQUEST_CODE, new Bundle());
				} else {
					ToastUtils.show(mReactApplicationContext, "请检查模块是否下载");
				}
			} else {
				ToastUtils.show(mReactApplicationContext, "模块ID不能为空");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				// Clearing the holder's callback keeps a later setBusBackInfo from answering the
				// same callback again. String.valueOf turns a null message into "null".
				BusInfoHolder.getInstance().callback = null;
				callback.invoke("{}", String.valueOf(e.getMessage()));
			}
		}
	}

	/**
	 * 业务模块回传数据
	 */
	@ReactMethod
	public void setBusBackInfo(String info) {
		// The callback is not cleared after it is invoked here, so each later call reaches it
		// again.
		if (BusInfoHolder.getInstance().callback != null) {
			BusInfoHolder.getInstance().callback.invoke(info);
		}
	}

	/**
	 * 业务数据pop
	 */
	@ReactMethod
	public void getBusInfo(Callback callback) {
		String pushInfo = BusInfoHolder.getInstance().pushInfo;
		// The payload is taken only once: it is returned and then reset to "", so the next call
		// gets "{}".
		if (!TextUtils.isEmpty(pushInfo)) {
			callback.invoke(pushInfo);
			BusInfoHolder.getInstance().pushInfo = "";
		} else {
			callback.invoke("{}");
		}
	}

	@Override
	public String getName() {
		return "KYEBusBrigeModule";
	}
}
