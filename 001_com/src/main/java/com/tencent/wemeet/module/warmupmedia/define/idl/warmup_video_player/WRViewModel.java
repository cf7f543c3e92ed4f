/*
 * Holds the int identifiers for the warmup video player view model's actions and its UI data
 * property, plus String keys named as fields of the map-valued entries. As with the warmup media
 * ids, each key's text is its constant name with the leading Action_ or Prop_ removed and the
 * group name joined to the next word, and all int values in the class are distinct.
 */
package com.tencent.wemeet.module.warmupmedia.define.idl.warmup_video_player;

public class WRViewModel {
    public static final int Action_WarmupMediaVideoPlayer_kStart = 595240;
    public static final int Action_WarmupMediaVideoPlayer_kStop = 1075080;
    /**
     * The video info map has one String field key for the video URL, and the volume adjust map
     * that follows has one Boolean mute key.
     */
    public static final int Action_WarmupMediaVideoPlayer_kMapVideoInfo = 822878;
    public static final String Action_WarmupMediaVideoPlayer_VideoInfoFields_kStringWarmupVideoUrl = "WarmupMediaVideoPlayerVideoInfoFields_kStringWarmupVideoUrl";
    public static final int Action_WarmupMediaVideoPlayer_kMapVolumeAdjust = 1044672;
    public static final String Action_WarmupMediaVideoPlayer_VolumeAdjustFields_kBooleanMute = "WarmupMediaVideoPlayerVolumeAdjustFields_kBooleanMute";
    public static final int Action_WarmupMediaVideoPlayer_kMapCallFuncSDKNetStatus = 923034;
    public static final int Action_WarmupMediaVideoPlayer_kPause = 428773;
    public static final int Action_WarmupMediaVideoPlayer_kResume = 376044;
    public static final int Action_WarmupMediaVideoPlayer_kMapVideoSizeAdjust = 249501;
    public static final String Action_WarmupMediaVideoPlayer_VideoSizeAdjustFields_kBooleanFullScreen = "WarmupMediaVideoPlayerVideoSizeAdjustFields_kBooleanFullScreen";

    /**
     * The play event map carries two keys: a String meeting id and an Integer event id.
     */
    public static final int Action_WarmupMediaVideoPlayer_kMapCallFuncSDKPlayEvent = 876506;
    public static final String Action_WarmupMediaVideoPlayer_CallFuncSDKPlayEventFields_kStringMeetingId = "WarmupMediaVideoPlayerCallFuncSDKPlayEventFields_kStringMeetingId";
    public static final String Action_WarmupMediaVideoPlayer_CallFuncSDKPlayEventFields_kIntegerEventId = "WarmupMediaVideoPlayerCallFuncSDKPlayEventFields_kIntegerEventId";

    // prop
    public static final int Prop_WarmupMediaVideoPlayer_kMapUiData = 978546;
    /**
     * The loading text and the reload text are the two String fields of the UI data map.
     */
    public static final String Prop_WarmupMediaVideoPlayer_UiDataFields_kStringLoadingContent = "WarmupMediaVideoPlayerUiDataFields_kStringLoadingContent";
    public static final String Prop_WarmupMediaVideoPlayer_UiDataFields_kStringReloadContent = "WarmupMediaVideoPlayerUiDataFields_kStringReloadContent";

}
