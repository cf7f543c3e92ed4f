package com.sysarix.kuasheng.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares text, pictures, files, links and mini programs to WeChat through the WeChat OpenSDK
 * (WxShareServiceImpl); also names the app's WeChat app id for the SDK's other users
 * (WXEntryActivity, the invoice picker).
 */
public final class ShareUtil {

    /** The app's WeChat open-platform app id; the placeholder must be replaced before release. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String TAG = "ShareUtil";
    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_SIZE = 150;

    private static volatile ShareUtil instance;

    private final Context context;
    private final IWXAPI api;

    private ShareUtil(Context context) {
        this.context = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static ShareUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil(context);
                }
            }
        }
        return instance;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public void shareTextToWx(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;
        send("text", msg, scene);
    }

    public void shareImageUrlToWx(String url, int scene) {
        shareImageUrlToWx(url, scene, false);
    }

    /** A picture by URL, or by file path when {@code localPath}; loaded off the main thread. */
    public void shareImageUrlToWx(String url, int scene, boolean localPath) {
        KyExecutor.INSTANCE.execute(0, () -> {
            Bitmap bitmap = localPath ? BitmapFactory.decodeFile(url) : download(url);
            if (bitmap == null) {
                ToastUtil.showWarn("图片加载失败");
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            msg.thumbData = thumb(bitmap);
            send("img", msg, scene);
        });
    }

    public void shareFileToWx(String filePath, String fileName) {
        WXFileObject fileObject = new WXFileObject(filePath);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = TextUtils.isEmpty(fileName) ? filePath.substring(filePath.lastIndexOf('/') + 1) : fileName;
        send("file", msg, SendMessageToWX.Req.WXSceneSession);
    }

    /** A web page link; its thumbnail from the local picture {@code localPath} when there is one. */
    public void shareUrlToWx(String url, String title, String desc, String localPath, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (!TextUtils.isEmpty(localPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
            if (bitmap != null) {
                msg.thumbData = thumb(bitmap);
            }
        }
        send("webpage", msg, scene);
    }

    /** A mini program card (to a chat); {@code url} is the page older WeChat versions open instead. */
    public void shareMiniProgram(String miniPgmOriId, String miniPgmPath, String title, String text, String imgPath, String url) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = miniPgmOriId;
        miniProgram.path = miniPgmPath;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = text;
        if (!TextUtils.isEmpty(imgPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null) {
                msg.thumbData = thumb(bitmap);
            }
        }
        send("miniProgram", msg, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showWarn("未安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        boolean sent = api.sendReq(req);
        KyLog.i(TAG, "share " + type + " to WeChat scene=" + scene + " sent=" + sent);
    }

    private Bitmap download(String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            KyLog.e(TAG, "download " + url + " failed: " + e);
            return null;
        }
    }

    private static byte[] thumb(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
