// Stand-in for Tencent Push (XG/TPNS, not served): the receiver an app extends to hear the push service's
// results and messages. The service broadcasts nothing here (there is no push server), so only what a
// sender puts in an explicit call reaches these methods.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public void onSetAccountResult(Context context, int errorCode, String accountName) {
    }

    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
    }

    public void onSetAttributeResult(Context context, int errorCode, String attributeKey) {
    }

    public void onDeleteAttributeResult(Context context, int errorCode, String attributeKey) {
    }

    public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {
    }
}
