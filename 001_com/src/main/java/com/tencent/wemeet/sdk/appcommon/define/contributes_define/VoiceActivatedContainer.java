/*
 * Holds ids for a voice-activated container: its "contributes:" value has no dotted part after the
 * colon, and its four "extension:" ids all sit under mini_toolbar.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class VoiceActivatedContainer {
    public static final String kVoiceActivatedContainerContributesId = "contributes:voice_activated_container_contributes";

    public static final String kMiniToolbarAudioExtensionId = "extension:mini_toolbar.audio";
    public static final String kMiniToolbarChangeWndExtensionId = "extension:mini_toolbar.change_wnd";
    public static final String kMiniToolbarVideoExtensionId = "extension:mini_toolbar.video";
    public static final String kMiniToolbarBackMeetingExtensionId = "extension:mini_toolbar.back_meeting";
}
