/*
 * Turns Android call-state callbacks into updates on the KYEPhoneStateHelper singleton, recording
 * the current number, the call direction and a display state. Idle clears everything and hides.
 * Ringing records an incoming call. Off-hook records an outgoing call unless a ringing event has
 * already marked the call as incoming.
 */
package com.sysarix.kuasheng.biz.kyephone.call;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class KYEPhoneStateListener extends PhoneStateListener {

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: // 挂电话/未通话
                KYEPhoneStateHelper.getInstance().setCurCallOutPhoneNum("");
                KYEPhoneStateHelper.getInstance().setCurCallInPhoneNum("");
                KYEPhoneStateHelper.getInstance().setCurPhoneType("");
                KYEPhoneStateHelper.getInstance().setState(KYEPhoneConfig.STATE_HIDE);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话（接听或者拨打）
                // Off-hook also follows answering a ringing call, so when the type is already
                // incoming the stored incoming number and type are kept and nothing changes.
                if((!TextUtils.isEmpty(KYEPhoneStateHelper.getInstance().getCurPhoneType()))
                    && KYEPhoneStateHelper.getInstance().getCurPhoneType().equals(KYEPhoneConfig.PHONE_TYPE_IN)) {
                    return;
                }
                // Only the first off-hook number is kept: with "" stored, the callback's number is
                // saved, but a number set earlier is not overwritten by a later off-hook event.
                if(TextUtils.isEmpty(KYEPhoneStateHelper.getInstance().getCurCallOutPhoneNum())) {
                    KYEPhoneStateHelper.getInstance().setCurCallOutPhoneNum(incomingNumber);
                }
                KYEPhoneStateHelper.getInstance().setCurCallInPhoneNum("");
                KYEPhoneStateHelper.getInstance().setCurPhoneType(KYEPhoneConfig.PHONE_TYPE_OUT);
                KYEPhoneStateHelper.getInstance().setState(KYEPhoneConfig.STATE_LOADING);
                break;
            case TelephonyManager.CALL_STATE_RINGING: // 来电
                KYEPhoneStateHelper.getInstance().setCurCallInPhoneNum(incomingNumber);
                KYEPhoneStateHelper.getInstance().setCurCallOutPhoneNum("");
                KYEPhoneStateHelper.getInstance().setCurPhoneType(KYEPhoneConfig.PHONE_TYPE_IN);
                KYEPhoneStateHelper.getInstance().setState(KYEPhoneConfig.STATE_LOADING);
                break;
        }
    }
}
