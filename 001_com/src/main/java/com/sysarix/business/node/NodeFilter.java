/*
 * Decides whether newly pushed node data differs from the copy cached in AppContext, and updates
 * that cache whenever it lets data through.
 */
package com.sysarix.business.node;

import com.google.gson.Gson;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;

public class NodeFilter {

    private static final String TAG = "NodeFilter";

    /**
     * Returns true and caches the data on the first call, or when its Gson JSON differs from the
     * cached copy's. Returns false for null input or identical JSON. Because the comparison is on
     * serialized text, two beans count as equal exactly when every field Gson writes has the same
     * value.
     */
    public boolean filterBaqBusinessData(BaqBusinessData baqBusinessData) {
        if (baqBusinessData == null) { //数据返回为空，不进行下一步的操作
            return false;
        }

        //校验本次推送的节点数据是否与上一次的节点数据相同，如果相同，不进行下一步缓存
        if (AppContext.getBaqBusinessData() == null) {
            LogUtil.w(TAG, "filterBaqBusinessData()     AppContext.getBaqBusinessData() == null");
            AppContext.setBaqBusinessData(baqBusinessData);
            return true;
        } else {
            Gson gson = new Gson();
            String jsonBaqBusinessData = gson.toJson(baqBusinessData);
            LogUtil.i(TAG, "jsonBaqBusinessData: " + jsonBaqBusinessData);
            if (jsonBaqBusinessData == null) {
                LogUtil.w(TAG, "filterBaqBusinessData()     jsonBaqBusinessData == null");
                return false;
            }

            String jsonContextBaqBusinessData = gson.toJson(AppContext.getBaqBusinessData());
            if (jsonContextBaqBusinessData == null) {
                LogUtil.w(TAG, "filterBaqBusinessData()     jsonContextBaqBusinessData == null");
                return false;
            }

            if (jsonBaqBusinessData.equals(jsonContextBaqBusinessData)) {
                LogUtil.w(TAG, "jsonBaqBusinessData  相同的不处理  " + jsonBaqBusinessData);
                return false;
            }
            // The cache is replaced only after the comparison, so the next call compares against
            // this data.
            AppContext.setBaqBusinessData(baqBusinessData);
            return true;
        }
    }

}
