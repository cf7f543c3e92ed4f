/*
 * Holds the identifiers used by the watermark view model: int codes for actions (Action_) and
 * properties (Prop_), plus String keys that name the entries of map payloads. Each String key's
 * value is its constant name with the leading Action_ or Prop_ dropped and the underscore after
 * WaterMark removed, so Prop_WaterMark_WaterMarkInfoFields_kStringTitle holds
 * WaterMarkWaterMarkInfoFields_kStringTitle. Each key group is named after the kMap code it
 * belongs beside, such as WaterMarkInfoFields beside Prop_WaterMark_kMapWaterMarkInfo. There is no
 * state and there are no methods; every member is a static final compile-time constant, so callers
 * inline the values and must be recompiled after a value changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watermark;

/**
 * All thirteen int codes declared here are distinct from one another; a new code should also
 * differ from every existing one, or an action and a property could not be told apart by value.
 */
public class WRViewModel {
    //WaterMarkViewModel
    public static final int Action_WaterMark_kBooleanOnCheckNotesScreenshot = 131873; //数字水印check是否可以录屏回调
    public static final int Action_WaterMark_kBooleanOnOpenWaterMark = 1021020; //决定是否打开水印
    public static final int Action_WaterMark_kIntegerOnChoiceWatermarkType = 1096207; //点击切换tab
    /**
     * The map sent with this action is keyed by the three OnApplicationWaterMarkFields strings
     * below: the open flag, the watermark type and the screenshot state.
     */
    public static final int Action_WaterMark_kMapOnApplicationWaterMark = 651377; //主动关闭水印传参
    /**
     * Its map payload uses the OnUpdateWatermarkInfoFields keys, which repeat the three entries of
     * the application group and add a lock flag and two kString entries.
     */
    public static final int Action_WaterMark_kMapOnUpdateWatermarkInfo = 753778; //水印信息状态更新
    /**
     * The three kPtr actions have no Fields key group in this class, so no map key constants
     * belong to them.
     */
    public static final int Action_WaterMark_kPtrOnCancelWaterMark = 400742; //关闭当前水印弹窗
    public static final int Action_WaterMark_kPtrOnClickUpgradeButton = 634243; //点击升级按钮传参
    public static final int Action_WaterMark_kPtrOnClickWindowClose = 1037559; //点击Window关闭按钮回调
    /**
     * It sits after the alphabetical run of actions above; declaration order has no effect because
     * each constant is referenced by name.
     */
    public static final int Action_WaterMark_kBooleanOnEnableNotesScreenshot = 817147; // 开关按钮check改变msg
    /**
     * A plain kBoolean property rather than a map, so it has no Fields key group.
     */
    public static final int Prop_WaterMark_kBooleanDismissWatermarkView = 479078; //关闭当前视图
    /**
     * Its entries are named by the two ApplicationWaterMarkStateFields keys at the end of the
     * class.
     */
    public static final int Prop_WaterMark_kMapApplicationWaterMarkState = 638212; // 主动关闭水印相关状态
    /**
     * Its entries are named by the five NotesScreenshotEnableStateFields keys.
     */
    public static final int Prop_WaterMark_kMapNotesScreenshotEnableState = 852162; // 录屏允许状态
    /**
     * The largest payload: the WaterMarkInfoFields group holds twenty-nine keys, from the title
     * text through the router target.
     */
    public static final int Prop_WaterMark_kMapWaterMarkInfo = 560314;// 水印信息

    //Action_WaterMark_OnApplicationWaterMarkFields 主动关闭水印相关字段
    public static final String Action_WaterMark_OnApplicationWaterMarkFields_kBooleanIsOpenWatermark = "WaterMarkOnApplicationWaterMarkFields_kBooleanIsOpenWatermark";
    /**
     * The group name inside each value keeps keys with the same field name apart;
     * IsScreenshotState appears in the application, update and info groups, and the three values
     * differ only by their group prefix.
     */
    public static final String Action_WaterMark_OnApplicationWaterMarkFields_kIntegerWatermarkType = "WaterMarkOnApplicationWaterMarkFields_kIntegerWatermarkType";
    // 是否录屏与否
    public static final String Action_WaterMark_OnApplicationWaterMarkFields_kBooleanIsScreenshotState = "WaterMarkOnApplicationWaterMarkFields_kBooleanIsScreenshotState";

    //更新水印信息状态_单行双行选择
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kIntegerWatermarkType = "WaterMarkOnUpdateWatermarkInfoFields_kIntegerWatermarkType";
    //是否允许录屏
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsScreenshotState = "WaterMarkOnUpdateWatermarkInfoFields_kBooleanIsScreenshotState";
    //是否开启数字水印
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsOpenWatermark = "WaterMarkOnUpdateWatermarkInfoFields_kBooleanIsOpenWatermark";
    //数字水印锁定
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanWatermarkInfoLock = "WaterMarkOnUpdateWatermarkInfoFields_kBooleanWatermarkInfoLock";
    /**
     * These two kString entries exist only in the update group, not in the application group
     * above.
     */
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromWhere = "WaterMarkOnUpdateWatermarkInfoFields_kStringFromWhere";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromPort = "WaterMarkOnUpdateWatermarkInfoFields_kStringFromPort";

    //Prop_WaterMark_WaterMarkInfoFields 水印相关属性
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringTitle = "WaterMarkWaterMarkInfoFields_kStringTitle";
    //是否锁定
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanWatermarkInfoLock = "WaterMarkWaterMarkInfoFields_kBooleanWatermarkInfoLock";
    //是否显示水印按钮
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowWatermarkBtn = "WaterMarkWaterMarkInfoFields_kBooleanIsShowWatermarkBtn";
    //是否是录屏状态
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsScreenshotState = "WaterMarkWaterMarkInfoFields_kBooleanIsScreenshotState";
    //是否真正开启水印
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsOpenWatermark = "WaterMarkWaterMarkInfoFields_kBooleanIsOpenWatermark";
    //水印类型
    public static final String Prop_WaterMark_WaterMarkInfoFields_kIntegerWatermarkType = "WaterMarkWaterMarkInfoFields_kIntegerWatermarkType";
    //多行水印提示
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringMultiTips = "WaterMarkWaterMarkInfoFields_kStringMultiTips";
    //isShowMultiTips
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowMultiTips = "WaterMarkWaterMarkInfoFields_kBooleanIsShowMultiTips";
    /**
     * The Java identifier and the string value are independent, so renaming the constant leaves
     * the key unchanged; only editing the string changes the key that is actually sent or read.
     */
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanMultiLayoutVisible = "WaterMarkWaterMarkInfoFields_kBooleanMultiLayoutVisible";
    //多行水印效果展示
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringMultiText = "WaterMarkWaterMarkInfoFields_kStringMultiText";
    //单行水印效果展示
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringSingleText = "WaterMarkWaterMarkInfoFields_kStringSingleText";
    //多行水印表现样式提示
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringMultipleRowPreviewText = "WaterMarkWaterMarkInfoFields_kStringMultipleRowPreviewText";
    //单行水印表现样式提示
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringSingleRowPreviewText = "WaterMarkWaterMarkInfoFields_kStringSingleRowPreviewText";

    //开启水印标题文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringOpenWatermarkTitleText = "WaterMarkWaterMarkInfoFields_kStringOpenWatermarkTitleText";
    //水印描述文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringWatermarkDescText = "WaterMarkWaterMarkInfoFields_kStringWatermarkDescText";
    //水印类型文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringWatermarkTypeText = "WaterMarkWaterMarkInfoFields_kStringWatermarkTypeText";
    //开启水印按钮文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringOpenWatermarkBtnText = "WaterMarkWaterMarkInfoFields_kStringOpenWatermarkBtnText";
    //取消按钮文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringCancelText = "WaterMarkWaterMarkInfoFields_kStringCancelText";
    //是否禁用多行水印
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsKeepMultiRowsDisable = "WaterMarkWaterMarkInfoFields_kBooleanIsKeepMultiRowsDisable";

    // 是否让数字水印允许录屏
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsScreenShotEnable = "WaterMarkWaterMarkInfoFields_kBooleanIsScreenShotEnable";

    // 是否禁止点击应用
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsDisableClickApplication = "WaterMarkWaterMarkInfoFields_kBooleanIsDisableClickApplication";
    // 应用字样文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringApplicationText = "WaterMarkWaterMarkInfoFields_kStringApplicationText";
    // 是否显示升级视图
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowUpgradeView = "WaterMarkWaterMarkInfoFields_kBooleanIsShowUpgradeView";
    // 升级视图提示文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringUpgradePromptText = "WaterMarkWaterMarkInfoFields_kStringUpgradePromptText";

    // 版本信息
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringVersionInfo = "WaterMarkWaterMarkInfoFields_kStringVersionInfo";
    // 升级按钮文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringUpgradeBtnText = "WaterMarkWaterMarkInfoFields_kStringUpgradeBtnText";
    // 锁定提示文案
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringLockTipText = "WaterMarkWaterMarkInfoFields_kStringLockTipText";
    // 是否显示版本信息
    public static final String Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowVersionInfo = "WaterMarkWaterMarkInfoFields_kBooleanIsShowVersionInfo";
    // 路由需要跳转的位置
    public static final String Prop_WaterMark_WaterMarkInfoFields_kStringRouterJumpTo = "WaterMarkWaterMarkInfoFields_kStringRouterJumpTo";


    // 数字水印是否允许录屏状态
    public static final String Prop_WaterMark_NotesScreenshotEnableStateFields_kBooleanIsScreenShotEnable = "WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotEnable";
    // 开关按钮文案
    public static final String Prop_WaterMark_NotesScreenshotEnableStateFields_kStringScreenShotCheckboxText = "WaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxText";
    // 开关按钮状态
    public static final String Prop_WaterMark_NotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxSwitchOn = "WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxSwitchOn";
    // 开关按钮是否显示状态
    public static final String Prop_WaterMark_NotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxVisible = "WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxVisible";
    // 下面文案提示
    public static final String Prop_WaterMark_NotesScreenshotEnableStateFields_kStringScreenShotCheckboxTips = "WaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxTips";

    // 主动关闭水印相关属性
    public static final String Prop_WaterMark_ApplicationWaterMarkStateFields_kBooleanIsDisableClickApplication = "WaterMarkApplicationWaterMarkStateFields_kBooleanIsDisableClickApplication";
    /**
     * This is the last key of the class; new keys in any group should follow the same
     * name-to-value rule so that the value can still be derived from the constant name.
     */
    public static final String Prop_WaterMark_ApplicationWaterMarkStateFields_kStringApplicationDisableTipsText = "WaterMarkApplicationWaterMarkStateFields_kStringApplicationDisableTipsText";

}
