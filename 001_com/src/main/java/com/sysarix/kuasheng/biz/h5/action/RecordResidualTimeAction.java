/*
 * Replies to JS with the remaining recording time reported by AudioManger, converted to a string
 * inside a RecordResidua, with code 0.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.RecordResidua;
import com.sysarix.kuasheng.biz.h5.tools.AudioManger;

public class RecordResidualTimeAction extends JsAction {

    @Override
    public void execute() {
        try {
            JsResult<RecordResidua> result = JsResult.create(jsMessage);
            result.setData(new RecordResidua(String.valueOf(AudioManger.getInstance().getRecordResidualTime())));
            result.setCode(0);
            mJsApi.callJS(JSONObject.toJSONString(result));
        } catch (Exception e) {
            // Failures are only printed, so JS receives no reply in that case.
            e.printStackTrace();
        }
    }
}
