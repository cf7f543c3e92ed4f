/*
 * Holds three consecutive int property ids for the red packet gallery, 320000 to 320002, beside an
 * empty annotation whose source retention leaves nothing at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.red_packets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    // Module: RedPacketGalleryVM

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRedPacketGalleryVMRedPacketGalleryVM {
    }

    public static final int RedPacketGalleryVM_kRedPacketList = 320000;
    public static final int RedPacketGalleryVM_kRedPacketUIData = 320001;
    public static final int RedPacketGalleryVM_kRedPacketOpenTips = 320002;

}
