/*
 * Repeats a warning toast with the call tip every 3.5 seconds on a Timer until hide is called.
 * show stores the latest text and starts the timer only once. The task reads mPhoneFrom and
 * mSellAccount on each run, so later show calls change the text without restarting the timer. hide
 * cancels and drops both the task and the timer so the next show creates new ones.
 */
package com.sysarix.kuasheng.biz.kyephone.call.view;

import com.sysarix.kuasheng.biz.kyephone.R;
import com.sysarix.kuasheng.biz.kyephone.call.KYEPhoneConfig;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class KYEPhoneToast {

    private boolean mNeedShow = false;

    private String mPhoneFrom;
    private String mSellAccount;

    private Timer mTimer;
    private TimerTask mTimerTask;

    public void show(String phoneFrom, String sellAccount, String phoneType) {
        setTips(phoneFrom, sellAccount);
        if(!mNeedShow) {
            mNeedShow = true;
            if(mTimerTask == null && mTimer == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if(mNeedShow) {
                            // phoneType is the one captured by the show call that created the
                            // task; later show calls with another type do not change it.
                            int stringId = phoneType.equals(KYEPhoneConfig.PHONE_TYPE_IN) ? R.string.phone_floating_tips_in : R.string.phone_floating_tips;
                            ToastUtil.showWarn(String.format(AppGlobals.get().getString(stringId), mSellAccount, mPhoneFrom));
                        }
                    }
                };
                mTimer = new Timer();
                mTimer.schedule(mTimerTask, 0L, 3500); // 3500ms 循环
            }
        }
    }

    public void hide() {
        mNeedShow = false;
        if(mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setTips(String phoneFrom, String sellAccount) {
        mPhoneFrom = phoneFrom == null ? "" : phoneFrom;
        mSellAccount = sellAccount == null ? "" : sellAccount;
    }
}
