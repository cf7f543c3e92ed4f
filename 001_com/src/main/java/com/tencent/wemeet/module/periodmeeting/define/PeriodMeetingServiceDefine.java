/*
 * Declares the integer ids used to address this module's service calls and event listeners.
 */
package com.tencent.wemeet.module.periodmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 模块服务的事件监听、服务调用的定义
 */
public class PeriodMeetingServiceDefine {


    /**
     * 服务调用定义
     */
    @IntDef({
            kCallFuncTest,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallFunc {
    }

    /**
     * 服务调用方法的id定义
     */
    public static final int kCallFuncTest = 0;


    /**
     * 事件监听定义
     */
    @IntDef({
            // Shares the value 0 with kCallFuncTest, but it sits in a separate IntDef, so call ids
            // and event ids form independent number spaces.
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    /**
     * 事件监听
     */
    public static final int kEventTestProperty = 0;


}
