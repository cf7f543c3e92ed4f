/*
 * Holds fixed int ids for one action and two properties of the mini toolbar video view model.
 */
package com.tencent.wemeet.module.video.define.idl.mini_toolbar_video;

public class WRViewModel {

  public static final int Action_MiniToolbarVideo_kCameraButtonClicked = 166265;
  public static final int Prop_MiniToolbarVideo_kButtonTips = 893577;
  public static final int Prop_MiniToolbarVideo_kBooleanState = 239431;
}
