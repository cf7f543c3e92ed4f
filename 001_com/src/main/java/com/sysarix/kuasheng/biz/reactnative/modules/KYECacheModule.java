/*
 * Gives JS a key-value store over SP files chosen by name on each call, with save, read, delete
 * and clear operations that report back through callbacks. Each callback fires only while a live
 * activity exists; otherwise the storage change still happens but JS gets no reply. One file name
 * and key pair is special: getVal answers it with lookup-tree JSON built on the spot from
 * H5ResourceHelper state rather than a stored value.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.kuasheng.biz.reactnative.H5ResourceHelper;
import com.sysarix.kuasheng.biz.reactnative.bean.LookModel;
import com.sysarix.kuasheng.biz.reactnative.bean.LookUpTreeModel;
import com.sysarix.kuasheng.biz.reactnative.utils.SP;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.StringUtils;

import java.util.List;

/**
 * 缓存
 */
public class KYECacheModule extends ReactContextBaseJavaModule {


    /**
     * Together with KEY, this SP file name makes getVal build the lookup tree instead of reading
     * SP.
     */
    private static final String MODULE = "KYE_CACHE_MODULE_SystemModuleInfo";

    private static final String KEY = "lookUpTree";


    public KYECacheModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYECacheModule";
    }

    /**
     * 存数据
     *
     * @param kyespName sp文件名称
     * @param key       key
     * @param value     value
     */
    public void save(String kyespName, String key, String value) {
        // Not annotated with @ReactMethod, so only Java code can call this overload, and
        // exceptions from SP go to that caller.
        SP sp = SP.getSP(kyespName);
        sp.putString(key, value);
    }

    /**
     * 存数据
     *
     * @param kyespName sp文件名称
     * @param key       key
     * @param value     value
     * @param callback
     */
    @ReactMethod
    public void save(String kyespName, String key, String value, Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "save");
        try {
            SP sp = SP.getSP(kyespName);
            sp.putString(key, value);
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                // Success is reported as a single true; the catch reports false.
                callback.invoke(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 取数据
     *
     * @param kyespName sp文件名称
     * @param key       key
     * @param callback
     */
    @ReactMethod
    public void getVal(String kyespName, String key, Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getVal");
        try {
            // Calling equals on the arguments throws on null JS arguments; the catch then reports
            // false with "" through the callback.
            if (kyespName.equals(MODULE) && key.equals(KEY)) {
                 // The states string is parsed as a JSON array of LookModel; a parse failure falls
                 // to the catch, which replies false with "".
                 List<LookModel> lookModels =  JSON.parseArray(H5ResourceHelper.getStates(AppGlobals.get()),LookModel.class);
                 LookUpTreeModel lookUpTreeModel = new LookUpTreeModel();
                 // saveTime is the current time on each call, so it marks when this JSON was
                 // built, not when anything was stored.
                 lookUpTreeModel.setSaveTime(System.currentTimeMillis());
                 lookUpTreeModel.setLookUpTree(lookModels);
                 String jsonData = JSON.toJSONString(lookUpTreeModel);
                Activity activity = getCurrentActivity();
                 if (activity != null && !activity.isFinishing()) {
                     // JS receives two arguments: whether the JSON text is non-empty, and the text
                     // itself.
                     callback.invoke(!StringUtils.isNullOrEmpty(jsonData),jsonData);
                 }
            }else {
                SP sp = SP.getSP(kyespName);
                // The "" default makes a missing key and a stored empty string look alike: both
                // reply (false, ""), while a stored "abc" replies (true, "abc").
                String res = sp.getString(key, "");
                Activity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                  callback.invoke(!StringUtils.isNullOrEmpty(res),res);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(false, "");
            }
        }
    }

    /**
     * 删除数据
     *
     * @param kyespName sp文件名称
     * @param key       key
     * @param callback
     */
    @ReactMethod
    public void delete(String kyespName, String key, Callback callback) {
        // Same reply pattern as save: true after removal, false on exception.
        KyLog.i("ReactContextBaseJavaModule", "delete");
        try {
            SP sp = SP.getSP(kyespName);
            sp.remove(key);
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 删除所有数据
     *
     * @param kyespName sp文件名称
     * @param callback
     */
    @ReactMethod
    public void removeAll(String kyespName, Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "removeAll");
        try {
            SP sp = SP.getSP(kyespName);
            sp.clear();
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(false);
            }
        }
    }
}
