/*
 * Holds the "contributes:" id for third-party apps and two "extension:" values under
 * appbox.third_part_icon, the second adding a _type suffix.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ThirdPartyApp {
    public static final String kThirdPartAppContributesId = "contributes:app.third_app";
    public static final String kThirdPartyIconExtensionId = "extension:appbox.third_part_icon";
    public static final String kThirdPartyIconExtensionType = "extension:appbox.third_part_icon_type";
}
