/*
 * Holds the constants for a whiteboard page turner view model. Seven String field keys are grouped
 * by name under the kMapUpdateUi property. Int codes cover that map and a boolean property, plus
 * four button actions.
 */
package com.tencent.wemeet.module.screenshare.define.idl.whiteboard_page_turner;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    // The keys come in enable and tips pairs for the left, right and add buttons, followed by a
    // single page-info string.
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kBooleanLeftEnable = "WhiteboardPageTurnerUpdateUiFields_kBooleanLeftEnable";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kStringLeftTips = "WhiteboardPageTurnerUpdateUiFields_kStringLeftTips";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kBooleanRightEnable = "WhiteboardPageTurnerUpdateUiFields_kBooleanRightEnable";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kStringRightTips = "WhiteboardPageTurnerUpdateUiFields_kStringRightTips";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kBooleanAddEnable = "WhiteboardPageTurnerUpdateUiFields_kBooleanAddEnable";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kStringAddTips = "WhiteboardPageTurnerUpdateUiFields_kStringAddTips";
    public static final String Prop_WhiteboardPageTurner_UpdateUiFields_kStringPageInfo = "WhiteboardPageTurnerUpdateUiFields_kStringPageInfo";
    public static final int Prop_WhiteboardPageTurner_kBooleanMobilePageTurnerShow = 1079515;
    public static final int Prop_WhiteboardPageTurner_kMapUpdateUi = 1008779;
    // kButtonPressed has its own code, separate from the three per-button click actions below it.
    // All four action values are distinct.
    public static final int Action_WhiteboardPageTurner_kButtonPressed = 1017583;
    public static final int Action_WhiteboardPageTurner_kLeftButtonClicked = 750435;
    public static final int Action_WhiteboardPageTurner_kRightButtonClicked = 125046;
    public static final int Action_WhiteboardPageTurner_kAddButtonClicked = 175755;
}
