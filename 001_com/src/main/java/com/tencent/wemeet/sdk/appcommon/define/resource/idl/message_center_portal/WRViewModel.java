/*
 * Holds the MessageCenterPortal ids, one Boolean property and one action with no recorded payload,
 * as compile-time constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center_portal;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is Boolean
    public final static int Prop_MessageCenterPortal_kBooleanMessageCenterPortalEnable = 0x00041e90;

    public final static int Action_MessageCenterPortal_kMessageCenterPortalClick = 0x0001d7c2;


}
