/*
 * Lets the web page pick one phone contact and get back that contact's name and a phone number.
 * execute registers the action with JsActionManager and asks for READ_CONTACTS. With the
 * permission it opens the system contact picker, and the pick comes back through onActivityResult.
 * There the chosen contact is read with getContactName and getContactPhone. The result is
 * serialized as a PhoneContact and returned to the page through mJsApi.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.impl.OnDataListener;
import com.sysarix.kuasheng.biz.h5.model.PhoneContact;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectByPhoneAction extends JsAction {

    public ContactSelectByPhoneAction() {
        // onActivityResultData checks against the literal 9, not this field, so changing one value
        // means changing the other.
        requestCode = 9;
    }

    @Override
    public void execute() {
        // Registration happens before the permission request and the picker launch, so the action
        // is already registered by the time the picker returns.
        JsActionManager.addAction(this);
        // If the permission is denied, the user only sees a toast and the page never gets a
        // callback.
        RxPermissionsManager.get(hasPermissions -> {
            if (hasPermissions) {
                selectPhoneNumber(activity, requestCode);
            } else {
                ToastUtil.showWarn("无联系人权限！");
            }
        }, new String[]{Manifest.permission.READ_CONTACTS});
    }

    public void selectPhoneNumber(Activity mActivity, int requestCode) {
        KyLog.i("ContactSelectByPhoneAction", "selectPhoneNumber: start CONTENT_URI", true);
        // ACTION_PICK on Contacts.CONTENT_URI returns the chosen contact's URI as the result
        // Intent's data, which onActivityResultData queries.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        Bundle bundle = new Bundle();
        mActivity.startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page is answered only when the listener fires, and then always with code 0; every
        // failure path below ends without a callback.
        onActivityResultData(activity, requestCode, resultCode, data, s -> {
            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setData(s);
            jsResult.setCode(0);
            mJsApi.callJS(JSONObject.toJSONString(jsResult));
        });
    }

    public void onActivityResultData(Activity activity, int requestCode, int resultCode, Intent data, OnDataListener onDataListener) {
        // Cancelled picks and results for any other request code are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            try {
                Uri contactsUri = data.getData();
                ContentResolver resolver = activity.getContentResolver();
                // The URI names the single picked contact, so the sort order has no effect on
                // which row is read; row 0 is the chosen contact.
                Cursor cursor = resolver.query(contactsUri, null, null, null, "display_name");
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        // A false result means the cursor has no rows, and the user is then shown
                        // the permission warning.
                        boolean status = cursor.moveToPosition(0);
                        if (status) {
                            //查询手机号
                            List<String> mPhoneNum = getContactPhone(activity, cursor);
                            String contactName = getContactName(cursor);

                            // With several numbers only the first one is sent, e.g.
                            // ["13800138000","01012345678"] sends 13800138000. With zero numbers
                            // neither branch runs and the page gets nothing.
                            if (mPhoneNum.size() > 1) {
                                PhoneContact contact = new PhoneContact();
                                contact.setName(contactName);
                                contact.setPhoneNum(mPhoneNum.get(0));
                                onDataListener.onData(JSONObject.toJSONString(contact));
                            } else if (mPhoneNum.size() == 1) {
                                PhoneContact contact = new PhoneContact();
                                contact.setName(contactName);
                                contact.setPhoneNum(mPhoneNum.get(0));
                                onDataListener.onData(JSONObject.toJSONString(contact));
                            }
                        } else {
                            ToastUtil.showWarn("请允许读取联系人权限");
                        }
                    } finally {
                        // Closing in finally releases the cursor even when reading the name or the
                        // numbers throws.
                        cursor.close();
                    }
                } else {
                    ToastUtil.showWarn("请允许读取联系人权限");
                }
            } catch (Exception e) {
                // A null result Intent or a failed query ends up here and is only logged.
                KyLog.e(TAG, "e:" + e);
            }
        }
    }

    /**
     * Reads HAS_PHONE_NUMBER from the cursor's current row, which must already be positioned. Only
     * when it is positive does it query the Phone rows whose CONTACT_ID equals that row's _id.
     * Each number has spaces and hyphens stripped, e.g. "138 0013-8000" becomes "13800138000". It
     * returns an empty list, never null, when the contact has no numbers.
     */
    public static List<String> getContactPhone(Context context, Cursor cursor) {
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        List<String> temp = new ArrayList<>();
        //不存在电话号码直接取值为空
        if (hasPhone > 0) {
            // 获取该联系人的id
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            // where这个参数是指根据id来查询
            Cursor phones = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                            + contactId, null, null);
            try {
                // Walks every Phone row from the first until the cursor passes the last one.
                if (phones.moveToFirst()) {
                    while (!phones.isAfterLast()) {
                        // 遍历所有电话号码
                        // 电话号码的字段
                        int dindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        // 电话类型的字段
                        int typeindex = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // 取得指定列中的值
                        temp.add(phones.getString(dindex).replaceAll(" ", "").replaceAll("-", ""));
                        phones.moveToNext();
                    }
                }
            } finally {
                //关闭游标
                if (!phones.isClosed()) {
                    // The finally block closes the phone cursor even if reading a row throws.
                    phones.close();
                }
            }
        }
        return temp;
    }

    /**
     * Returns DISPLAY_NAME from whatever row the cursor is currently on, so the caller must
     * position it first.
     */
    public static String getContactName(Cursor cursor) {
        int i = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        return cursor.getString(i);
    }
}
