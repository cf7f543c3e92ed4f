/*
 * Holds plain int codes for view-model types, question-tip directions, pages and button styles,
 * with one source-retained @IntDef for the tip directions.
 */
package com.tencent.wemeet.module.questionanswer.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuestionAnswerViewModelDefine {
    public static final int kViewModelQuestionAnswerIcon = 1;
    public static final int kViewModelChatQaIcon = 2;
    public static final int kViewModelQuestionAnswerTabForSidebar = 3;
    public static final int kViewModelChatQa = 4;

    public static final int kEventQuestionTipsTypeUp = 1;
    public static final int kEventQuestionTipsTypeDown = 2;

    /**
     * Page codes 0 to 2 reuse the values of the button-style codes below, so an int alone does not
     * say which group it belongs to.
     */
    public static final int kMainPage = 0;
    public static final int kSettingPage = 1;
    public static final int kSortPage = 2;

    /**
     * At 3, kSort clashes with neither the page codes nor the button-style codes.
     */
    public static final int kSort = 3;

    public static final int kNone = 0;
    public static final int kSetting = 1;
    public static final int kReturn = 2;


    /**************枚举开始****************/
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionAnswerViewModelType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionAnswerPage {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonStyle {
    }


    /**
     * Lint accepts only 1 or 2 where this annotation is applied; with source retention, nothing
     * checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            kEventQuestionTipsTypeUp,
            kEventQuestionTipsTypeDown
    })
    public @interface QuestionTipsType {
    }

    /**************枚举结束****************/
}
