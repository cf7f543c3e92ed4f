/*
 * Holds the MessageCenterEntrance ids, two Boolean properties and one action, as compile-time
 * constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center_entrance;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is Boolean
    public final static int Prop_MessageCenterEntrance_kBooleanMessageCenterEnable = 0x000720ef;

    // payload is Boolean
    public final static int Prop_MessageCenterEntrance_kBooleanHasUnreadMessage = 0x000cfaf0;

    /**
     * No payload type is recorded for this action id.
     */
    public final static int Action_MessageCenterEntrance_kMessageCenterClick = 0x000343c9;


}
