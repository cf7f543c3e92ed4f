/*
 * Offers JavaScript small native helpers. It can finish the current activity, report the device
 * model, and sign a parameter map with ParamSigner. It can also pick a date in SelectDateActivity
 * or a year and month in TimePickerView. Date picks started by jumpToSelectDate or print share one
 * static callback that onActivityResult answers. The time picker instead answers through its own
 * listener, and it shares the mFormat formatter, whose pattern is set again before each use.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.torrelia.im.module.widget.calendarlistview.SelectDateActivity;
import com.torrelia.im.module.widget.timepicker.TimePickerView;
import com.torrelia.im.utils.ParamSigner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于启动页和闪屏页通信
 */
public class SplashScreenModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Matched in onActivityResult to pick out results from SelectDateActivity.
     */
    public static final int REQUEST_SELECT_TIME = 100;
    /**
     * Shared, mutable formatter; its pattern is set to "yyyy-MM" before every parse and format.
     */
    SimpleDateFormat mFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
    ReactApplicationContext mContext;
    /**
     * Static and shared by jumpToSelectDate and print: the latest caller receives the next date
     * result, and the callback is not cleared after use.
     */
    static Callback selectDateCallback;
    /**
     * Replaced by each showTimePicker call.
     */
    private TimePickerView pickerView;


    public SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // Registration lets onActivityResult receive SelectDateActivity's result.
        mContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "SplashScreenModule";
    }

    public void btnClick(String name) {
        Activity currentActivity = mContext.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    @ReactMethod
    public void btnClick(ReadableMap params) {
        Activity currentActivity = mContext.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }




    @ReactMethod
    public void getSystemModel(Callback callback) {
        // Returns the device model string reported by the OS.
        callback.invoke(android.os.Build.MODEL);
    }

    /**
     * Signs the map's string form with ParamSigner. Numbers arrive from JavaScript as Double, so 5
     * is signed as "5.0".
     */
    @ReactMethod
    public void getIdentifier(ReadableMap params, Callback callback) {
        // Each non-null value is converted to its String form; null values are kept as null.
        HashMap<String, Object> map = (HashMap<String, Object>) params.toHashMap();
        Map<String, String> newMap = new HashMap<>();
        for (Map.Entry<String, Object> entity : map.entrySet()) {
            Object value = entity.getValue();
            newMap.put(entity.getKey(), value == null ? null : String.valueOf(value));
        }
        String sign = ParamSigner.sign(newMap);
        callback.invoke(sign);
    }

    @ReactMethod
    public void jumpToSelectDate(String currentTime, Callback callback) {
        selectDateCallback = callback;
        Intent intent = new Intent(mContext, SelectDateActivity.class);
        intent.putExtra("time", currentTime);
        // The chosen date comes back through onActivityResult.
        mContext.startActivityForResult(intent, REQUEST_SELECT_TIME, new Bundle());
    }

    public static Callback getSelectDateCallback() {
        return selectDateCallback;
    }

    /**
     * 发送数据到RN
     *
     * @param msg       消息内容
     * @param eventName 事件名称
     */
    private void sendMsgToRN(String msg, String eventName) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, msg);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here: any non-null data carrying this request code is read.
        if (null != data && REQUEST_SELECT_TIME == requestCode) {
            int year = data.getIntExtra("year", -1);
            int month = data.getIntExtra("month", -1);
            int day = data.getIntExtra("day", -1);
            // A missing year, month or day ends handling without invoking the callback.
            if (-1 == year || -1 == month || -1 == day) {
                return;
            }

            // Month and day are zero-padded below 10, so year y, month 3 and day 12 give
            // "y-03-12"; month is used exactly as received.
            String selectedDate = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
            if (null != selectDateCallback) {
                selectDateCallback.invoke(selectedDate);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    /*
     * showtimepickervew
     */
    @ReactMethod
    public void showTimePicker(String currentTime, final Callback callback) {
        Log.i("SplashScreenModule", "成功调用");
        try {
            // currentTime must match "yyyy-MM". Otherwise parse throws, the catch below runs, and
            // no picker is shown.
            mFormat.applyPattern("yyyy-MM");
            pickerView = new TimePickerView(getCurrentActivity(), TimePickerView.Type.YEAR_MONTH);
            pickerView.setCancelable(true);

            Date date = mFormat.parse(currentTime);
            Calendar selectedDate = Calendar.getInstance();
            if (date == null) {
                selectedDate.setTimeInMillis(System.currentTimeMillis());
            } else {
                selectedDate.setTime(date);
            }

            int year = selectedDate.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero and is passed to setDate without adjustment.
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            int minute = selectedDate.get(Calendar.MINUTE);
            // 分钟加一，59 分时不再增加
            if (minute < 59) {
                minute = minute + 1;
            }


            pickerView.setDate(year, month, day, hour, minute);

            // 时间选择后回调
            pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The pattern is set again because the formatter is a shared field.
                    mFormat.applyPattern("yyyy-MM");
                    String selectedDate = mFormat.format(date);
                    // The callback receives the selection as "yyyy-MM".
                    callback.invoke(selectedDate);
                }
            });

            pickerView.show();

        } catch (Exception ignore) {
            // Failures are only printed; the callback is not invoked.
            ignore.printStackTrace();
        }
    }

    @ReactMethod
    public void print(String currentTime, Callback callback) {
        selectDateCallback = callback;
        Intent intent = new Intent(mContext, SelectDateActivity.class);
        intent.putExtra("time", currentTime);
        mContext.startActivityForResult(intent, REQUEST_SELECT_TIME, new Bundle());
    }


}
