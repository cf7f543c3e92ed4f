/*
 * Decodes a QR code from an image supplied by the H5 page, given either as a file path or as
 * Base64 data, using the scan plugin service. The decoded text is sent to JS with code 0. If the
 * input does not decode to a bitmap, or no code is found, no reply is sent.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.sysarix.kuasheng.api.IScanService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class ScanImageQrCodeRecognitionAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String base64Image = jsonObject.optString("base64Image");
            String path = jsonObject.optString("path");
            // path wins when both inputs are given. optString returns an empty string for a
            // missing key, so an absent path falls through to base64Image.
            if (!TextUtils.isEmpty(path)) {
                //扫描原图
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                decodeBitmap(bitmap);
            } else if (!TextUtils.isEmpty(base64Image)) {
                //扫描base64
                byte[] byteBase64 = Base64.decode(base64Image, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and decodeBitmap
                // then logs and drops it.
                Bitmap bitmapStr = BitmapFactory.decodeByteArray(byteBase64, 0, byteBase64.length);
                decodeBitmap(bitmapStr);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    private void decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            KyLog.i(TAG, "ImageQRcodeRecognitionAction bitmap is null by path", true);
            return;
        }
        String decodeWithBitmapGetOriginalValue = PluginService.getService(IScanService.class).decodeWithBitmapGetOriginalValue(activity, bitmap);
        // An empty or null result means nothing was recognized, and it is not reported.
        if(!TextUtils.isEmpty(decodeWithBitmapGetOriginalValue)){
            JsResult<String> result = JsResult.create(jsMessage);
            result.setData(decodeWithBitmapGetOriginalValue);
            result.setCode(0);
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(result));
        }
    }
}
