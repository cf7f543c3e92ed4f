/*
 * Sends text, images, files, links and mini-program cards to WeChat by handing each call to the
 * ShareUtil instance built from the application context. Calls that take no scene use the
 * chat-session scene. Launching a mini program works differently: it builds its own IWXAPI from
 * the context stored by init, so init has to run first. The optional Observer then hears false at
 * once if WeChat is missing. Otherwise, two seconds after the request is sent, it gets whatever
 * ActivityManager reports for the front state.
 */
package com.sysarix.kuasheng.share.impl;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.api.IWxShareService;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.share.ShareUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareServiceImpl implements IWxShareService {

    /**
     * Set only by init and read only by openWXLaunchMiniProgram, both for the API object and for
     * the main looper.
     */
    private Context context;

    @Override
    public void shareTextToWx(String text) {
        ShareUtil.getInstance(AppGlobals.get()).shareTextToWx(text, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareTextToWx(String text, int scene) {
        ShareUtil.getInstance(AppGlobals.get()).shareTextToWx(text, scene);
    }

    @Override
    public void shareImageToWx(String url) {
        ShareUtil.getInstance(AppGlobals.get()).shareImageUrlToWx(url, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareImagePathToWx(String path) {
        // The trailing true marks the argument as a local file path, unlike
        // shareImageToWx(String), which shares the same scene without the flag.
        ShareUtil.getInstance(AppGlobals.get()).shareImageUrlToWx(path, SendMessageToWX.Req.WXSceneSession, true);
    }

    @Override
    public void shareImageToWx(String url, String title, int sceneSession, boolean localPath) {
        // The title argument is not passed on; only the url, the scene and the local-path flag
        // reach ShareUtil.
        ShareUtil.getInstance(AppGlobals.get()).shareImageUrlToWx(url, sceneSession, localPath);
    }

    @Override
    public void shareFileToWx(String filePath, String fileName) {
        ShareUtil.getInstance(AppGlobals.get()).shareFileToWx(filePath, fileName);
    }

    @Override
    public void shareLinkToWx(String url, String title, String desc, String localPath, int scene) {
        ShareUtil.getInstance(AppGlobals.get()).shareUrlToWx(url, title, desc, localPath, scene);
    }

    @Override
    public void shareMiniProgramToWx(String miniPgmOriId, String miniPgmPath, String title, String text, String imgPath, String url) {
        ShareUtil.getInstance(AppGlobals.get()).shareMiniProgram(miniPgmOriId, miniPgmPath, title, text, imgPath, url);
    }

    @Override
    public void openWXLaunchMiniProgram(String miniPgmAppId, String miniPgmPath, String miniPgmOriId, int miniProgramType, Observer observer) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareUtil.getAppId(), false);
        // With no WeChat installed, nothing is sent: the user sees a warning and the observer, if
        // any, receives false.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showWarn("未安装微信");
            if (observer != null) {
                observer.onChanged(false);
            }
            return;
        }
        // The Handler is bound to the context's main looper, so the delayed observer callback
        // always runs on the main thread.
        Handler handler = new Handler(context.getMainLooper());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniPgmOriId;
        req.path = miniPgmPath;
        // only release (0), test (1) and preview (2) are accepted; anything else falls back to release
        if (miniProgramType != 0
                && miniProgramType != 1
                && miniProgramType != 2) {
            miniProgramType = 0;
        }
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
        // The callback fires 2000 ms after sendReq, whether or not WeChat opened; the observer
        // gets the value of getFront() at that moment.
        handler.postDelayed(() -> {
            if (observer != null) {
                observer.onChanged(ActivityManager.getInstance().getFront());
            }
        }, 2000);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
