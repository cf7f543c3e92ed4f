/*
 * Holds one map property ID for the share button and its single Boolean loading-status field key.
 */
package com.tencent.wemeet.module.screenshare.define.idl.screen_share_button;

public class WRViewModel {
    public static final int Prop_ScreenShareButton_kMapExtendScreenLoadingStatusChange = 882846;

    public static final String Prop_ScreenShareButton_ExtendScreenLoadingStatusChangeFields_kBooleanLoadingStatus = "ScreenShareButtonExtendScreenLoadingStatusChangeFields_kBooleanLoadingStatus";
}
