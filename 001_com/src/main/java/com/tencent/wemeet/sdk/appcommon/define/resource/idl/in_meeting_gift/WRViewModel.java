/*
 * Groups identifiers for an in-meeting like feature: int constants name actions and properties,
 * and String constants name the keys of fields inside the map-valued properties. Every member is a
 * public static final constant set from a literal, so Java inlines its value into any class that
 * reads it; a changed number or key reaches those classes only after they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_gift;

public class WRViewModel {

  /**
   * The end and start long-press actions carry separate ids, and the values are not sequential
   * (end is 528413, start is 1072382), so they can only be told apart by exact value.
   */
  public final static int Action_InMeetingGift_kLikeEndLongPress = 528413;

  public final static int Action_InMeetingGift_kLikeStartLongPress = 1072382;

  public final static int Action_InMeetingGift_kBooleanLikeAnimationComplete = 1068018;

  public final static int Prop_InMeetingGift_kMapTextColor = 481620;

  /**
   * Each key string is its constant name with "Prop_" dropped and the underscore after the module
   * name removed: Prop_InMeetingGift_TextColorFields_kStringColor becomes
   * "InMeetingGiftTextColorFields_kStringColor".
   */
  public final static String Prop_InMeetingGift_TextColorFields_kStringColor = "InMeetingGiftTextColorFields_kStringColor";

  public final static String Prop_InMeetingGift_TextColorFields_kBooleanIsHight = "InMeetingGiftTextColorFields_kBooleanIsHight";

  public final static int Prop_InMeetingGift_kStringLikeCountUpdate = 897189;

  public final static int Prop_InMeetingGift_kBooleanLikeIconDisable = 1019520;

  public final static int Prop_InMeetingGift_kBooleanLikeAllEntranceVisible = 650355;

  public final static int Prop_InMeetingGift_kBooleanLikeEnableLog = 770710;

  public final static int Prop_InMeetingGift_kMapLikeMsg = 193334;

  /**
   * Twelve keys, from here to the instance-id key, share the LikeMsgFields infix of the
   * like-message map 193334; the type tag in each name (String, Boolean, Integer) is not checked
   * by anything in this class.
   */
  public final static String Prop_InMeetingGift_LikeMsgFields_kBooleanShowAvatar = "InMeetingGiftLikeMsgFields_kBooleanShowAvatar";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringAvatarToken = "InMeetingGiftLikeMsgFields_kStringAvatarToken";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringAppId = "InMeetingGiftLikeMsgFields_kStringAppId";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringAvatarName = "InMeetingGiftLikeMsgFields_kStringAvatarName";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringImagePath = "InMeetingGiftLikeMsgFields_kStringImagePath";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringLottieJson = "InMeetingGiftLikeMsgFields_kStringLottieJson";

  public final static String Prop_InMeetingGift_LikeMsgFields_kStringAppUid = "InMeetingGiftLikeMsgFields_kStringAppUid";

  public final static String Prop_InMeetingGift_LikeMsgFields_kIntegerDeviceType = "InMeetingGiftLikeMsgFields_kIntegerDeviceType";

  public final static String Prop_InMeetingGift_LikeMsgFields_kIntegerUserType = "InMeetingGiftLikeMsgFields_kIntegerUserType";

  public final static String Prop_InMeetingGift_LikeMsgFields_kIntegerUserDistrict = "InMeetingGiftLikeMsgFields_kIntegerUserDistrict";

  public final static String Prop_InMeetingGift_LikeMsgFields_kIntegerAvatarType = "InMeetingGiftLikeMsgFields_kIntegerAvatarType";

  public final static String Prop_InMeetingGift_LikeMsgFields_kIntegerInstanceId = "InMeetingGiftLikeMsgFields_kIntegerInstanceId";

}
