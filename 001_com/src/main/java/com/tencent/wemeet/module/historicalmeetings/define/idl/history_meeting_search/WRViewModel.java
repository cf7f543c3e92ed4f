/*
 * Declares the int ids used for the history-meeting search actions and properties, plus two String
 * keys for fields of the clipboard content result. Every int value here is distinct, so any one of
 * them can be matched alone in a switch or map lookup. The two strings are keys into the map held
 * under the map-typed clipboard result property, whose name ends in kMap.
 */
package com.tencent.wemeet.module.historicalmeetings.define.idl.history_meeting_search;

public class WRViewModel {

    /** 剪切板内容 */
    public static final int Action_HistoryMeetingSearch_kStringClipBoardContent = 130111;
    /** 结束搜索 */
    public static final int Action_HistoryMeetingSearch_kEndSearch = 1004724;
    /** 上报数据 */
    public static final int Action_HistoryMeetingSearch_kReportData = 629205;
    /** 搜索内容 */
    public static final int Action_HistoryMeetingSearch_kStringSearch = 787942;
    /** 剪切板解析结果 */
    public static final int Prop_HistoryMeetingSearch_kMapClipBoardContentResult = 230421;
    /** 提示词 */
    public static final int Prop_HistoryMeetingSearch_kStringHintText = 279046;
    /** 原始消息 */
    public static final String Prop_HistoryMeetingSearch_ClipBoardContentResultFields_kStringClipBoardContentRecognitionResultOriginalMsg =
            "HistoryMeetingSearchClipBoardContentResultFields_kStringClipBoardContentRecognitionResultOriginalMsg";
    /** 是否识别成功 */
    public static final String Prop_HistoryMeetingSearch_ClipBoardContentResultFields_kBooleanClipBoardContentRecognitionResultRecognitionSuccess =
            "HistoryMeetingSearchClipBoardContentResultFields_kBooleanClipBoardContentRecognitionResultRecognitionSuccess";
}
