/*
 * Receives the WeChat SDK's callbacks. onCreate builds an IWXAPI with ShareUtil's app id and
 * passes it the launching intent. onNewIntent does the same for each later intent. The SDK then
 * calls onReq or onResp. When a card-package choice comes back, its card item list goes to
 * WXInvoiceHelper's listener, and every response closes the activity.
 */
package com.sysarix.kuasheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.hepler.WXInvoiceHelper;
import com.sysarix.kuasheng.share.ShareUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which runs before onNewIntent can be called, so onNewIntent can use it
     * without a null check.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.0 上不设置屏幕方向
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        KyLog.i("WXEntryActivity", "onCreate APP_ID=" + ShareUtil.getAppId(), true);
        iwxapi = WXAPIFactory.createWXAPI(this, ShareUtil.getAppId(), true);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KyLog.i("WXEntryActivity", "onNewIntent", true);
        // Replacing the stored intent makes later getIntent calls return this intent rather than
        // the one that first launched the activity.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // onReq only logs and, unlike onResp, does not finish the activity.
        KyLog.i("WXEntryActivity", "onReq openId=" + baseReq.openId + ",transaction=" + baseReq.transaction, true);
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        KyLog.i("WXEntryActivity", "onResp errCode" + baseResp.errCode + ",errStr=" + baseResp.errStr, true);
        // 从微信卡包选择发票的结果
        if (baseResp instanceof ChooseCardFromWXCardPackage.Resp) {
            ChooseCardFromWXCardPackage.Resp cardResp = (ChooseCardFromWXCardPackage.Resp) baseResp;
            KyLog.i("WXEntryActivity","onResp cardResp.cardItemList = " + cardResp.cardItemList, true);
            // With no listener registered, the card list is only logged and then dropped.
            if(WXInvoiceHelper.getInstance().getOnResultListener() != null){
                WXInvoiceHelper.getInstance().getOnResultListener().onResult(cardResp.cardItemList);
            }
        }
        // Runs for every response type, errors included, so the activity closes after any
        // response.
        finish();
    }
}
