/*
 * Lists ids and field keys for a room-code input screen that covers casting, an extend-screen
 * option, a rooms password dialog, guide views, and error and completion reports. Int constants
 * identify properties (Prop_) and actions (Action_), and each String constant names one field
 * inside a map-valued property or action. A field group shares its owner's infix, so UiDataFields
 * keys belong to kMapUiData (149161), and the key text drops the Prop_ or Action_ prefix.
 * Declaration order does not tie a group to its owner: the password-dialog keys come many
 * declarations before their map id. Values are compile-time constants inlined into readers, so any
 * edit needs those readers recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.input_rooms_code;

public class WRViewModel {

  /**
   * This is the largest group: the thirty-eight keys that follow, up to the quick-cast read-more
   * key, all carry the UiDataFields infix.
   */
  public final static int Prop_InputRoomsCode_kMapUiData = 149161;

  /**
   * Only this checkbox key has an Integer tag; the two keys after it are String keys for the
   * checkbox's text and subtext.
   */
  public final static String Prop_InputRoomsCode_UiDataFields_kIntegerExtendScreenCheckbox = "InputRoomsCodeUiDataFields_kIntegerExtendScreenCheckbox";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringExtendScreenCheckboxText = "InputRoomsCodeUiDataFields_kStringExtendScreenCheckboxText";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringExtendScreenCheckboxSubText = "InputRoomsCodeUiDataFields_kStringExtendScreenCheckboxSubText";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringHint = "InputRoomsCodeUiDataFields_kStringHint";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringTitle = "InputRoomsCodeUiDataFields_kStringTitle";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringSubtitle = "InputRoomsCodeUiDataFields_kStringSubtitle";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringButtonRoomsVideoIntroduce = "InputRoomsCodeUiDataFields_kStringButtonRoomsVideoIntroduce";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringButtonRoomsFreeTrial = "InputRoomsCodeUiDataFields_kStringButtonRoomsFreeTrial";

  /**
   * Visibility flags such as this one are Boolean-tagged keys in the same map as the texts, so a
   * single UI-data map mixes value kinds.
   */
  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanRoomsGuideVisible = "InputRoomsCodeUiDataFields_kBooleanRoomsGuideVisible";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanQuickCastVisible = "InputRoomsCodeUiDataFields_kBooleanQuickCastVisible";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringButtonCancel = "InputRoomsCodeUiDataFields_kStringButtonCancel";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringButtonOk = "InputRoomsCodeUiDataFields_kStringButtonOk";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringWindowIcon = "InputRoomsCodeUiDataFields_kStringWindowIcon";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringWindowTitle = "InputRoomsCodeUiDataFields_kStringWindowTitle";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringCastGuidePath = "InputRoomsCodeUiDataFields_kStringCastGuidePath";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringCastDialogPath = "InputRoomsCodeUiDataFields_kStringCastDialogPath";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringCastGuideText = "InputRoomsCodeUiDataFields_kStringCastGuideText";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringCastMobileBgPath = "InputRoomsCodeUiDataFields_kStringCastMobileBgPath";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringSearchRoomsDevice = "InputRoomsCodeUiDataFields_kStringSearchRoomsDevice";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanGuideDescVisible = "InputRoomsCodeUiDataFields_kBooleanGuideDescVisible";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideDesc = "InputRoomsCodeUiDataFields_kStringGuideDesc";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanGuideVideoBtnVisible = "InputRoomsCodeUiDataFields_kBooleanGuideVideoBtnVisible";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideVideoDesc = "InputRoomsCodeUiDataFields_kStringGuideVideoDesc";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideConfirmButton = "InputRoomsCodeUiDataFields_kStringGuideConfirmButton";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringRoomsGuideDesc = "InputRoomsCodeUiDataFields_kStringRoomsGuideDesc";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideTitle = "InputRoomsCodeUiDataFields_kStringGuideTitle";

  /**
   * The four guide subtitles are separate named keys, not an indexed list, so adding another one
   * needs a new constant.
   */
  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideSubTitleFirst = "InputRoomsCodeUiDataFields_kStringGuideSubTitleFirst";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideSubTitleSecond = "InputRoomsCodeUiDataFields_kStringGuideSubTitleSecond";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideSubTitleThird = "InputRoomsCodeUiDataFields_kStringGuideSubTitleThird";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringGuideSubTitleForth = "InputRoomsCodeUiDataFields_kStringGuideSubTitleForth";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringReadMoreText = "InputRoomsCodeUiDataFields_kStringReadMoreText";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanShowReadMore = "InputRoomsCodeUiDataFields_kBooleanShowReadMore";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanShowIntroduce = "InputRoomsCodeUiDataFields_kBooleanShowIntroduce";

  /**
   * Ultrasonic-cast tips, switch and title live in UI data; a separate ultrasonic flag appears
   * again in the update-rooms-code map near the end of the class.
   */
  public final static String Prop_InputRoomsCode_UiDataFields_kStringUltrasonicCastTips = "InputRoomsCodeUiDataFields_kStringUltrasonicCastTips";

  public final static String Prop_InputRoomsCode_UiDataFields_kBooleanUltrasonicCastSwitch = "InputRoomsCodeUiDataFields_kBooleanUltrasonicCastSwitch";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringUltrasonicCastTitle = "InputRoomsCodeUiDataFields_kStringUltrasonicCastTitle";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringQuickCastSubTitle = "InputRoomsCodeUiDataFields_kStringQuickCastSubTitle";

  public final static String Prop_InputRoomsCode_UiDataFields_kStringQuickCastReadMore = "InputRoomsCodeUiDataFields_kStringQuickCastReadMore";

  /**
   * These dialog keys carry the RoomsPwdDialogUIFields infix and belong to kMapRoomsPwdDialogUI
   * (523547), which is declared further down; the infix links them, not their position.
   */
  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogTitle = "InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogTitle";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogPositiveText = "InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogPositiveText";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogNegativeText = "InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogNegativeText";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogEdittextHint = "InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogEdittextHint";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogErrPwd = "InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogErrPwd";

  /**
   * Error text, loading view, both buttons' enable state and the dialog's own visibility each get
   * a separate Boolean key, so each can be set independently.
   */
  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible = "InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogLoadingVisible = "InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogLoadingVisible";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogNegativeEnable = "InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogNegativeEnable";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogPositiveEnable = "InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogPositiveEnable";

  public final static String Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogVisible = "InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogVisible";

  /**
   * This key belongs to the loading-status map 447514 declared just after it, not to the password
   * dialog above.
   */
  public final static String Prop_InputRoomsCode_InputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus = "InputRoomsCodeInputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus";

  public final static int Prop_InputRoomsCode_kMapInputRoomsLoadingStatusChange = 447514;

  /**
   * Key derivation works the same for actions:
   * Action_InputRoomsCode_ActionInputRoomsCodeFields_kStringRoomsCode becomes
   * "InputRoomsCodeActionInputRoomsCodeFields_kStringRoomsCode".
   */
  public final static int Action_InputRoomsCode_kMapActionInputRoomsCode = 166483;

  public final static String Action_InputRoomsCode_ActionInputRoomsCodeFields_kStringRoomsCode = "InputRoomsCodeActionInputRoomsCodeFields_kStringRoomsCode";

  public final static int Action_InputRoomsCode_kClickTrialRooms = 161894;

  /**
   * Several map-tagged actions in this run have no field-key constants in this class.
   */
  public final static int Action_InputRoomsCode_kMapClickShowGuide = 1045060;

  public final static int Action_InputRoomsCode_kMapClickIntroduceVideo = 992653;

  public final static int Action_InputRoomsCode_kMapClickQuickCastReadMore = 972827;

  public final static int Action_InputRoomsCode_kMapExtendScreenTipEnter = 950974;

  public final static int Action_InputRoomsCode_kMapExtendScreenTipLeave = 621432;

  /**
   * Unlike its neighbours, this action carries a Boolean tag rather than a Map tag.
   */
  public final static int Action_InputRoomsCode_kBooleanPullupWecastStatus = 675644;

  public final static int Action_InputRoomsCode_kMapClickReadMore = 637602;

  /**
   * The text-changed action has one field, the password string, keyed by the constant that
   * follows.
   */
  public final static int Action_InputRoomsCode_kMapOnPasswordTextChanged = 476767;

  public final static String Action_InputRoomsCode_OnPasswordTextChangedFields_kStringPassword = "InputRoomsCodeOnPasswordTextChangedFields_kStringPassword";

  public final static int Action_InputRoomsCode_kMapClickLearnMore = 522832;

  /**
   * OK and cancel on the permission-setting step are separate actions with no keys of their own
   * here.
   */
  public final static int Action_InputRoomsCode_kMapCastToPermissionSettingOK = 116415;

  public final static int Action_InputRoomsCode_kMapCastToPermissionSettingCancel = 995561;

  public final static int Action_InputRoomsCode_kMapClickPasswordDialogNegative = 123116;

  /**
   * This map has five String keys: a type, a guide title, guide text, and the cancel and confirm
   * button texts.
   */
  public final static int Prop_InputRoomsCode_kMapShowMediaNotAccessible = 215796;

  public final static String Prop_InputRoomsCode_ShowMediaNotAccessibleFields_kStringType = "InputRoomsCodeShowMediaNotAccessibleFields_kStringType";

  public final static String Prop_InputRoomsCode_ShowMediaNotAccessibleFields_kStringGuideTitle = "InputRoomsCodeShowMediaNotAccessibleFields_kStringGuideTitle";

  public final static String Prop_InputRoomsCode_ShowMediaNotAccessibleFields_kStringGuideText = "InputRoomsCodeShowMediaNotAccessibleFields_kStringGuideText";

  public final static String Prop_InputRoomsCode_ShowMediaNotAccessibleFields_kStringCancelButtonText = "InputRoomsCodeShowMediaNotAccessibleFields_kStringCancelButtonText";

  public final static String Prop_InputRoomsCode_ShowMediaNotAccessibleFields_kStringConfirmButtonText = "InputRoomsCodeShowMediaNotAccessibleFields_kStringConfirmButtonText";

  /**
   * A pointer-tagged property with no field keys in this class.
   */
  public final static int Prop_InputRoomsCode_kPtrInputRoomsSupportWecastCode = 521032;

  /**
   * Tip content and an is-show flag share one map, so showing and hiding both use this single id.
   */
  public final static int Prop_InputRoomsCode_kMapShowExtendScreenTip = 869040;

  public final static String Prop_InputRoomsCode_ShowExtendScreenTipFields_kStringTipContent = "InputRoomsCodeShowExtendScreenTipFields_kStringTipContent";

  public final static String Prop_InputRoomsCode_ShowExtendScreenTipFields_kBooleanIsShow = "InputRoomsCodeShowExtendScreenTipFields_kBooleanIsShow";

  public final static int Prop_InputRoomsCode_kMapCastGuide = 689777;

  public final static String Prop_InputRoomsCode_CastGuideFields_kBooleanVisibility = "InputRoomsCodeCastGuideFields_kBooleanVisibility";

  public final static int Prop_InputRoomsCode_kMapCastWindowVisible = 994580;

  public final static String Prop_InputRoomsCode_CastWindowVisibleFields_kBooleanVisible = "InputRoomsCodeCastWindowVisibleFields_kBooleanVisible";

  /**
   * The error map pairs an Integer result with a String message; the complete map pairs a
   * scheme-URL string with a pointer-tagged meeting item.
   */
  public final static int Prop_InputRoomsCode_kMapActionError = 444546;

  public final static String Prop_InputRoomsCode_ActionErrorFields_kIntegerResult = "InputRoomsCodeActionErrorFields_kIntegerResult";

  public final static String Prop_InputRoomsCode_ActionErrorFields_kStringErrorMsg = "InputRoomsCodeActionErrorFields_kStringErrorMsg";

  public final static int Prop_InputRoomsCode_kMapActionComplete = 727554;

  public final static String Prop_InputRoomsCode_ActionCompleteFields_kStringSchemeUrl = "InputRoomsCodeActionCompleteFields_kStringSchemeUrl";

  public final static String Prop_InputRoomsCode_ActionCompleteFields_kPtrMeetingItem = "InputRoomsCodeActionCompleteFields_kPtrMeetingItem";

  /**
   * The hover action has two Boolean keys: the hover state, and whether the hover came from the
   * icon.
   */
  public final static int Action_InputRoomsCode_kMapGuideViewHover = 217129;

  public final static String Action_InputRoomsCode_GuideViewHoverFields_kBooleanHoverFlag = "InputRoomsCodeGuideViewHoverFields_kBooleanHoverFlag";

  public final static String Action_InputRoomsCode_GuideViewHoverFields_kBooleanFromIcon = "InputRoomsCodeGuideViewHoverFields_kBooleanFromIcon";

  public final static int Prop_InputRoomsCode_kMapRoomsPwdDialogUI = 523547;

  public final static int Prop_InputRoomsCode_kMapCodeGuideDialog = 969720;

  public final static String Prop_InputRoomsCode_CodeGuideDialogFields_kBooleanShowGuideDialog = "InputRoomsCodeCodeGuideDialogFields_kBooleanShowGuideDialog";

  /**
   * The rooms-code field name appears in three groups (the input action, this query and the update
   * map), yet each key string differs because the group infix differs, so the keys are not
   * interchangeable.
   */
  public final static int Action_InputRoomsCode_kMapQueryCastMeeting = 247972;

  public final static String Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsCode = "InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode";

  /**
   * The Integer extend-screen selection here matches the Integer tag of the UI-data checkbox key,
   * not a Boolean.
   */
  public final static String Action_InputRoomsCode_QueryCastMeetingFields_kIntegerExtendScreenSelect = "InputRoomsCodeQueryCastMeetingFields_kIntegerExtendScreenSelect";

  public final static String Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsPassword = "InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword";

  public final static int Action_InputRoomsCode_kMapClickExtendScreen = 961968;

  /**
   * The switch-change action has no keys here, while the state and visibility below are separate
   * maps, each with one Boolean key.
   */
  public final static int Action_InputRoomsCode_kMapQuickCastSwitchChange = 549623;

  public final static int Prop_InputRoomsCode_kMapQuickCastSwitchState = 551488;

  public final static String Prop_InputRoomsCode_QuickCastSwitchStateFields_kBooleanSwitchOn = "InputRoomsCodeQuickCastSwitchStateFields_kBooleanSwitchOn";

  public final static int Prop_InputRoomsCode_kMapQuickCastSwitchVisible = 933774;

  public final static String Prop_InputRoomsCode_QuickCastSwitchVisibleFields_kBooleanVisible = "InputRoomsCodeQuickCastSwitchVisibleFields_kBooleanVisible";

  /**
   * This map has one Boolean key, the state of the make-sure button.
   */
  public final static int Prop_InputRoomsCode_kMapInputRoomsCastUpdateUi = 670412;

  public final static String Prop_InputRoomsCode_InputRoomsCastUpdateUiFields_kBooleanMakeSureButtonState = "InputRoomsCodeInputRoomsCastUpdateUiFields_kBooleanMakeSureButtonState";

  /**
   * The password-filter map has a Boolean English-letter flag plus two String keys, a
   * match-regular string and a pattern string; their text is not defined in this class.
   */
  public final static int Prop_InputRoomsCode_kMapRoomsPasswordFilterLetter = 403494;

  public final static String Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kBooleanEnLetterEnable = "InputRoomsCodeRoomsPasswordFilterLetterFields_kBooleanEnLetterEnable";

  public final static String Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringMatchRegular = "InputRoomsCodeRoomsPasswordFilterLetterFields_kStringMatchRegular";

  public final static String Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringPattern = "InputRoomsCodeRoomsPasswordFilterLetterFields_kStringPattern";

  /**
   * The update-rooms-code map carries a rooms-code string and a Boolean ultrasonic-cast flag under
   * its own infix.
   */
  public final static int Prop_InputRoomsCode_kMapUpdateRoomsCode = 343661;

  public final static String Prop_InputRoomsCode_UpdateRoomsCodeFields_kStringRoomsCode = "InputRoomsCodeUpdateRoomsCodeFields_kStringRoomsCode";

  public final static String Prop_InputRoomsCode_UpdateRoomsCodeFields_kBooleanIsUltrasonicCast = "InputRoomsCodeUpdateRoomsCodeFields_kBooleanIsUltrasonicCast";

}
