/*
 * Gives JavaScript a simple string key/value store, where chatKey picks which PreferenceHelper
 * instance holds the keys. Writes, deletes and clears report true or false through the callback
 * depending on whether an exception was thrown. Reads report whether a non-empty value exists,
 * together with the value.
 */
package com.torrelia.im.reactnative;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.lib.util.PreferenceHelper;
import com.sysarix.lib.util.StringUtils;

/**
 * 缓存区管理
 */
public class KYECacheModule extends ReactContextBaseJavaModule {
	private ReactApplicationContext mContext;

	public KYECacheModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
	}

	/**
	 * This overload takes no callback and is not exposed to JavaScript. Any exception reaches the
	 * Java caller.
	 */
	public void save(String chatKey, String key, String val) {
		PreferenceHelper.getInstance(chatKey).putString(key, val);
	}

	@ReactMethod
	public void save(String chatKey, String key, String val, Callback callback) {
		try {
			PreferenceHelper.getInstance(chatKey).putString(key, val);
			callback.invoke(true);
		} catch (Exception e) {
			e.printStackTrace();
			callback.invoke(false);
		}
	}

	@ReactMethod
	public void getVal(String chatKey, String key, Callback callback) {
		// A missing key reads as "". Because hasVal is false for an empty string, a stored ""
		// looks the same as an absent key.
		String val = PreferenceHelper.getInstance(chatKey).getString(key, "");
		boolean hasVal = !StringUtils.isEmpty(val);
		callback.invoke(hasVal, val);
	}

	@ReactMethod
	public void delete(String chatKey, String key, Callback callback) {
		try {
			PreferenceHelper.getInstance(chatKey).remove(key);
			callback.invoke(true);
		} catch (Exception e) {
			e.printStackTrace();
			callback.invoke(false);
		}
	}

	@ReactMethod
	public void removeAll(String chatKey, Callback callback) {
		try {
			// Clears every key in this chatKey's store, not only the ones written through this
			// module.
			PreferenceHelper.getInstance(chatKey).editor.clear().apply();
			callback.invoke(true);
		} catch (Exception e) {
			e.printStackTrace();
			callback.invoke(false);
		}
	}

	@Override
	public String getName() {
		return "KYECacheModule";
	}
}
