/*
 * Numbers the idea service call functions 0 to 3 and groups them under the ServiceCallFunc IntDef,
 * so lint can flag an int outside that set.
 */
package com.tencent.wemeet.module.idea.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IdeaServiceDefine {
    /** 获取应用沙盒内文件内容的地址信息 */
    public static final int kCallFuncGetLocalRes = 0;
    /** 获取StoreSDK的存储状态 */
    public static final int kCallFuncGetStoreImageInfo = 1;
    /** 获取StoreSDK的预览状态 */
    public static final int kCallFuncGetPreviewImageInfo = 2;
    /** 通过StoreSDK的ThumbId来获取原图地址 */
    public static final int kCallFuncGetOriginImageInfoByThumbId = 3;

    /**
     * SOURCE retention keeps the annotation out of the class file, so it serves only build-time
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            kCallFuncGetLocalRes, kCallFuncGetStoreImageInfo, kCallFuncGetPreviewImageInfo,
            kCallFuncGetOriginImageInfoByThumbId
    })
    public @interface ServiceCallFunc {
    }
}
