/*
 * Declares the two tab-type codes of the chat/Q&A module as plain ints, with an @IntDef kept only
 * in source so lint can check annotated uses.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat_qa;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 问答tab定义
 **/
public class ViewModelDefine {
    /**
    * 问答模块tab类型
    **/
    @IntDef({
        ChatQa_kTabTypeIM,
        ChatQa_kTabTypeQA,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatQaTabType {}
    public static final int ChatQa_kTabTypeIM = 0;
    public static final int ChatQa_kTabTypeQA = 1;
}
