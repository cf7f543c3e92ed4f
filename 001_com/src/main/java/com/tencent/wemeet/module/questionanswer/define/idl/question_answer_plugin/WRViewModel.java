/*
 * Holds identifiers for the QuestionAnswerPlugin view model: one int action id, one int map prop
 * id, and three String constants whose text is the constant name without "Prop_" and with the
 * underscore after QuestionAnswerPlugin removed.
 */
package com.tencent.wemeet.module.questionanswer.define.idl.question_answer_plugin;

public class WRViewModel {
    public final static int Action_QuestionAnswerPlugin_kClickLeftButton = 0x000E9306;

    // “标题”字段
    public final static String Prop_QuestionAnswerPlugin_UIInfoFields_kStringTitle = "QuestionAnswerPluginUIInfoFields_kStringTitle";
    // “左边第一个按钮样式”字段
    public final static String Prop_QuestionAnswerPlugin_UIInfoFields_kIntegerLeftButtonStyle = "QuestionAnswerPluginUIInfoFields_kIntegerLeftButtonStyle";
    // “左边第二个按钮样式”字段
    public final static String Prop_QuestionAnswerPlugin_UIInfoFields_kIntegerLeftSecondButtonStyle = "QuestionAnswerPluginUIInfoFields_kIntegerLeftSecondButtonStyle";
    // 信息字段（Props）
    public final static int Prop_QuestionAnswerPlugin_kMapUIInfo = 0x000B680D;

    public WRViewModel() {
    }
}
