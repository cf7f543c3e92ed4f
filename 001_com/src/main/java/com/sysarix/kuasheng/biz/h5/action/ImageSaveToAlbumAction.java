/*
 * Saves an image to the photo album from a base64 string or, failing that, from a URL, and reports
 * the outcome to the page. A shared Observer turns the save result into code 0 or -1, sent as both
 * the code and the data. Decoding and downloading run on KyExecutor. A failed decode is reported
 * back on the main looper.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.BitmapUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageSaveToAlbumAction extends JsAction {

    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String base64 = jsonObject.optString("base64");
            String url = jsonObject.optString("url");
            // The toast flag defaults to true when the page omits it.
            boolean needToast = jsonObject.optBoolean("needToast", true);
            Observer<Boolean> listener = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    int code = aBoolean ? 0 : -1;
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setCode(code);
                    jsResult.setData(code);
                    mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                }
            };
             // A non-empty base64 wins over url when both are given.
             if (!TextUtils.isEmpty(base64)){
                 KyExecutor.INSTANCE.execute(0, () -> {
                     Bitmap bitmap = BitmapUtils.base64ToBitmap(base64);
                     if(bitmap != null ){
                         BitmapUtils.saveImageToPhotos(AppGlobals.get(), bitmap, needToast, listener);
                     }else{
                         // A failed decode posts false to the main looper, so the listener runs on
                         // the main thread as a callback from the UI would.
                         new Handler(Looper.getMainLooper()).post(() -> listener.onChanged(false));
                     }
                 });
             }else if(!TextUtils.isEmpty(url)){
                 // Fetches the bitmap from the URL on the background executor and passes it
                 // straight to the save.
                 KyExecutor.INSTANCE.execute(0, () -> {
                     Bitmap bitmap = BitmapUtils.returnBitMap(url);
                     BitmapUtils.saveImageToPhotos(AppGlobals.get(), bitmap, needToast, listener);
                 });
             }else{
                 // With neither input, the warning toast shows and the page gets -1 right away on
                 // the calling thread.
                 ToastUtil.showWarn("参数不合法");
                 listener.onChanged(false);
             }
        } catch (JSONException e) {
            // Unparsable params are only printed, and no result reaches the page.
            e.printStackTrace();
        }
    }
}
