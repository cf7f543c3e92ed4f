/*
 * Converts a list of AtUser entries to JSON text and back through GsonUtils.
 */
package com.sysarix.kuasheng.func.imsdk.read;

import com.google.gson.reflect.TypeToken;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;

import java.util.List;

public class MsgReadConverter {
    public String objectToString(List<MsgReadBean.AtUser> conversionInfoList) {
        return GsonUtils.toJson(conversionInfoList);
    }

    public List<MsgReadBean.AtUser> stringToObject(String conversionInfoString) {
        // The anonymous TypeToken keeps the element type, so Gson rebuilds AtUser objects.
        return GsonUtils.fromJson(conversionInfoString, new TypeToken<List<MsgReadBean.AtUser>>() {
        }.getType());
    }
}
