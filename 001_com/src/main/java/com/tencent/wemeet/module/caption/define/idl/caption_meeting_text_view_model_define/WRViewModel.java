package com.tencent.wemeet.module.caption.define.idl.caption_meeting_text_view_model_define;

/**
 * The ids for the caption meeting text view model; their value types are given in each javadoc.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 616960
     * @ValueType string
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingText_kStringCaptionReceive = 616960;

    /**
     * @Identifier 632264
     * @ValueType bool
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingText_kBooleanCaptionBgMaskVisible = 632264;

    /**
     * @Identifier 239320
     * @ValueType bool
     * @Description 是否显示弹出菜单
     */
    public final static int Action_CaptionMeetingText_kSetPopoverMenuVisible = 239320;

    /**
     * @Identifier 655381
     * @ValueType bool
     * @Description 鼠标划入对应开启boolean为true 反之false
     */
    public final static int Action_CaptionMeetingText_kBooleanSetMouseHoverd = 655381;

    /**
     * @Identifier 205589
     * @Description 点击整个字幕窗口
     */
    public final static int Action_CaptionMeetingText_kCaptionTextClicked = 205589;

    /**
     * @Identifier 373256
     */
    public final static int Action_CaptionMeetingText_kCloseButtonClicked = 373256;

    /**
     * @Identifier 507695
     * @ValueType int
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingText_kIntegerCaptionFontSize = 507695;

    /**
     * @Identifier 981240
     * @Notifiable
     * @Description setting showStatus改变。通知对应的view显示隐藏。
     */
    public final static int Prop_CaptionMeetingText_kBooleanCaptionSettingShowStatusUpdate = 981240;

    /**
     * @Identifier 671185
     * @ValueType bool
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingText_kBooleanCaptionShowStatusUpdate = 671185;

    /**
     * @Identifier 177572
     * @ValueType string
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingText_kStringCaptionCloseButtonTips = 177572;
}
