/*
 * Runs the face-check plugin on the host activity, which must be a FragmentActivity or the cast
 * throws. The callback's first value is the captured image as base64. The third value is an
 * observer that receives a (code, title, detail) triple for the face flow to display. An empty
 * image reports -2 to that observer only, and the page gets nothing. A non-empty image reports 0
 * and sends {"imageBase64": ...} to the page with code 0.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.api.IFaceService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.router.PluginService;

import java.util.HashMap;

import kotlin.Triple;

public class FaceCollectAction extends JsAction {

    public FaceCollectAction() {
        requestCode = 1004;
    }

    @Override
    public void execute() {
        // Registered with JsActionManager before the face check starts, under requestCode 1004.
        JsActionManager.addAction(this);
        PluginService.getService(IFaceService.class).startFaceCheckDetect((FragmentActivity) activity, null, data -> {
            if (TextUtils.isEmpty(data.getFirst())) {
                data.getThird().onChanged(new Triple<>(-2, "识别失败", "未检测到有效人脸"));
            } else {
                data.getThird().onChanged(new Triple<>(0, "识别成功", "识别成功"));
                String base64 = data.getFirst();
                JsResult result = JsResult.create(jsMessage);
                HashMap<String, String> map = new HashMap<>();
                map.put("imageBase64", base64);
                result.setData(map);
                result.setCode(0);
                mJsApi.callJS(JSONObject.toJSONString(result));
            }
        }, result -> {});
    }
}
