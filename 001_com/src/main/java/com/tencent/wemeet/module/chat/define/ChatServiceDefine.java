/*
 * Declares the chat module's service event ids, with one value under a source-only @IntDef.
 */
package com.tencent.wemeet.module.chat.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Service of chat module
 */
public class ChatServiceDefine {

    /**
     * Lint accepts only kEventTestProperty, which is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({kEventTestProperty})
    public @interface Event {
    }

    /**
     * 测试用参数
     */
    public static final int kEventTestProperty = 0;
}
