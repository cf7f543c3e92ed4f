package com.tencent.wemeet.module.chat.define.idl.chat_in_live;

/**
 * PropertyIds
 * Get view model property from moduleId
 */
public class WRViewModel {

    /**
     * cpp property
     * kWillLeaveWatchLive
     * com.tencent.wemeet.module.chat.viewmodels:ChatInLiveViewModelProperty:kWillLeaveWatchLive
     * ->r->
     * booleanValue
     */
    public static final int Prop_ChatInLive_kWillLeaveWatchLive = 505554;

    /**
     * cpp property
     * kBooleanSetImmersive
     * com.tencent.wemeet.module.chat.viewmodels:ChatInLiveViewModelProperty:kBooleanSetImmersive
     * ->rw->
     * booleanValue
     */
    public static final int Prop_ChatInLive_kBooleanSetImmersive = 206766;
}
