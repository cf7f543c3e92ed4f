/*
 * Holds the int ids for the LiveInfoCardViewModel properties and actions, and the String keys of
 * the fields inside the StaticUiData map payload. The values are constant literals, so Java copies
 * them into each class that reads them. All nine int ids in this file are distinct.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.live_info_card;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is StaticUiData
    public final static int Prop_LiveInfoCardViewModel_kMapStaticUiData = 0x000a88c8;

    // payload is String
    public final static int Prop_LiveInfoCardViewModel_kStringLiveRoomTitle = 0x000e055b;

    // payload is String
    public final static int Prop_LiveInfoCardViewModel_kStringLiveDurationText = 0x0003ff2b;

    // payload is String
    public final static int Prop_LiveInfoCardViewModel_kStringLiveAudienceText = 0x00074f2e;

    // payload is Boolean
    public final static int Prop_LiveInfoCardViewModel_kBooleanLiveOnIconVisible = 0x000798ae;

    // payload is Boolean
    public final static int Prop_LiveInfoCardViewModel_kBooleanLiveDynamicInfoVisible = 0x000eeb36;

    /**
     * No payload type is recorded for the three action ids below, and their names carry no
     * value-type tag such as kString or kMap.
     */
    public final static int Action_LiveInfoCardViewModel_kCopyLiveUrl = 0x000252d8;

    public final static int Action_LiveInfoCardViewModel_kRouterToLiveUrl = 0x0003e87a;

    public final static int Action_LiveInfoCardViewModel_kRouterToSettingsView = 0x0006fd0f;

    // StaticUiData field name
    public final static String Prop_LiveInfoCardViewModel_StaticUiDataFields_kStringLiveIsOnText = "LiveInfoCardViewModelStaticUiDataFields_kStringLiveIsOnText";
    public final static String Prop_LiveInfoCardViewModel_StaticUiDataFields_kStringLiveUrlTitle = "LiveInfoCardViewModelStaticUiDataFields_kStringLiveUrlTitle";
    public final static String Prop_LiveInfoCardViewModel_StaticUiDataFields_kStringSettingsButtonTitle = "LiveInfoCardViewModelStaticUiDataFields_kStringSettingsButtonTitle";
    /**
     * The key strings drop the Prop_ prefix and the underscore after LiveInfoCardViewModel that
     * the Java names carry, for example LiveInfoCardViewModel + StaticUiDataFields +
     * _kStringLiveUrlText.
     */
    public final static String Prop_LiveInfoCardViewModel_StaticUiDataFields_kStringLiveUrlText = "LiveInfoCardViewModelStaticUiDataFields_kStringLiveUrlText";


}
