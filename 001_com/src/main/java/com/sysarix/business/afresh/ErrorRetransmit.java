/*
 * Reports two kinds of failure to the server over HTTP through HttpHelper. One is business
 * operation failures, built from the cached BaqBusinessData in AppContext plus an error code and
 * message. The other is location failures, tied to the current job and device numbers. Each report
 * checks its preconditions first and is dropped with a warning log if any fails; the result of the
 * post is only logged, with no retry.
 */
package com.sysarix.business.afresh;

import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.BaqiangLocationErrorBean;
import com.sysarix.locationkit.bean.CollectBizFailedInfo;
import com.sysarix.net.http.HttpHelper;
import com.sysarix.net.http.ICallback;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.NaviUtil;
import com.sysarix.utils.NetUtil;

/**
 * @description:错误信息重传业务类
 */
public class ErrorRetransmit {
    private static final String TAG = "ErrorRetransmit";


    /**
     * @description: 上报业务失败信息
     */
    private void sendBizFailedInfo(String errorCode, String errorMsg) {
        // Preconditions run in this order: connectivity, SDK initialisation, then the cached
        // business data. The first one that fails logs a warning and ends the call without
        // posting.
        if (!NetUtil.checkNet(AppContext.getContext())) {
            LogUtil.w(TAG, "!NetUtil.checkNet(AppContext.getContext())");
            return;
        }

        if (!AppContext.isIsInit()) {
            LogUtil.w(TAG, "!AppContext.isIsInit()");
            return;
        }

        BaqBusinessData mBaqBusinessData = AppContext.getBaqBusinessData();
        if (null == mBaqBusinessData) {
            LogUtil.w(TAG, "mBaqBusinessData == null");
            return;
        }

        // Copies the device, job, operator, time, type and waybill fields of the current business
        // snapshot, then adds the caller's error code and message.
        CollectBizFailedInfo info = new CollectBizFailedInfo();
        info.setBqNum(mBaqBusinessData.getBaqNum());
        info.setJobNum(mBaqBusinessData.getJobNum());
        info.setOpName(mBaqBusinessData.getOpName());
        info.setOpTime(mBaqBusinessData.getOpTime());
        info.setOpType(mBaqBusinessData.getOpType());
        info.setWaybillNum(mBaqBusinessData.getWaybillNum());
        info.setErrorCode(errorCode);
        info.setErrorMsg(errorMsg);
        // The post is asynchronous and both callbacks only log, so a report that fails is not kept
        // or sent again.
        HttpHelper.getInstance().post("map.tracloud.bqErrorLog.collectBizFailedInfo", AppContext.getToken(), info, new ICallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, ".bqErrorLog.......................onSuccess: " + result);
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.i(TAG, ".bqErrorLog.................onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * @description:上报定位点位失败或动定变化失败信息
     */
    private void sendLocationError(String locationError, String reason) {
        // Both numbers are required because they go into the bean constructor; a null for either
        // logs and skips the report. Only null is checked, so an empty string passes.
        if (AppContext.getJobNum() == null) {
            LogUtil.w(TAG, "工号为空");
            return;
        }

        if (AppContext.getBaqNum() == null) {
            LogUtil.w(TAG, "巴枪号为空");
            return;
        }

        BaqiangLocationErrorBean bean = new BaqiangLocationErrorBean(AppContext.getJobNum(),AppContext.getBaqNum());
        bean.setLoactionChangedError(locationError);
        bean.setLocationChangeReason(reason);
        // The timestamp is the moment the report is built, formatted by NaviUtil.
        bean.setLocationTime(NaviUtil.timeFormate());
        HttpHelper.getInstance().post("map.tracloud.fixedPosition.collectFailedInfo", AppContext.getToken(), bean, new ICallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess: " + result);

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

}
