/*
 * Three int identifiers, one named as an action and two as properties, with large values that
 * follow no sequence.
 */
package com.tencent.wemeet.module.audio.define.idl.mini_toolbar_mic;

public class WRViewModel {
    public static final int Action_MiniToolbarAudio_kMicButtonClicked = 142751;
    public static final int Prop_MiniToolbarAudio_kButtonTips = 802907;
    public static final int Prop_MiniToolbarAudio_kBooleanState = 1032040;
}
