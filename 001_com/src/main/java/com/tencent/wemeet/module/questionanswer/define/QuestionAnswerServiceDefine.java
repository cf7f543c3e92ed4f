/*
 * Declares event codes as ints; the @IntDef is source-retained, so only lint limits annotated
 * values to kEventTestProperty, which is 0.
 */
package com.tencent.wemeet.module.questionanswer.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuestionAnswerServiceDefine {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            kEventTestProperty
    })
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;

}
