/*
 * Exposes a JS module named "KYEAddressBrigeModule" with an entry point for picking a phone number
 * through a callback, plus static helpers that read contact data from a Cursor. The constructor
 * registers the module for activity results from the React context.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.List;

/**
 * 地址
 *
 */
public class KYEAddressBrigeModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private final static int INTENT_SM_CONTACTS_ACTIVITY_RESULT_CODE = 1001;

    private Callback mCallback;

    public KYEAddressBrigeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // After this, onActivityResult is called for every activity result in this React context,
        // whatever the request code.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reads the display name from the cursor's current row, so the cursor must already be moved
     * onto a row and include the PhoneLookup.DISPLAY_NAME column.
     */
    public static String getContactName(Cursor cursor) {
        int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
        return cursor.getString(nameFieldColumnIndex);
    }

    public static List<String> getContactPhone(Context context, Cursor cursor) {
        return null;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public String getName() {
        return "KYEAddressBrigeModule";
    }

    @ReactMethod
    public void selectAdressPhoneNumber(Callback callback) {
    }

}
