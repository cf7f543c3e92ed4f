/*
 * Constant ids for an invite tab container: one "contributes:" id and five "extension:" ids.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InviteTabContainer {
    public static final String kInviteTabContainerContributesId = "contributes:app.invite_tab_container";

    /**
     * These values have no dotted feature segment; each is a single name ending in _invite.
     */
    public static final String kCopyInviteExtensionId = "extension:copy_invite";
    public static final String kDialInviteExtensionId = "extension:dial_invite";
    public static final String kDialSipInviteExtensionId = "extension:dial_sip_invite";
    public static final String kQrCodeInviteExtensionId = "extension:qr_code_invite";
    public static final String kMraDeviceInviteExtensionId = "extension:mra_device_invite";
}
