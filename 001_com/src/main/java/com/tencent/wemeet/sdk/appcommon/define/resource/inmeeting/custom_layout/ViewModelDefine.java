/*
 * Declares several small int code sets used by the layout-switching and presenter-layout views,
 * such as predefined layout ids, button modes, item states and list types. Each set pairs its
 * constants with a source-only @IntDef, so lint checks annotated ints while the runtime sees plain
 * ints. Every set starts at 0, and the numbers are reused across sets.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    /**
    * SwitchDefaultLayout预定义布局ID
    **/
    @IntDef({
        SwitchDefaultLayout_kDefaultLayoutIdTileLow,
        SwitchDefaultLayout_kDefaultLayoutIdTileHigh,
        SwitchDefaultLayout_kDefaultLayoutIdGalleryRight,
        SwitchDefaultLayout_kDefaultLayoutIdGalleryTop,
        SwitchDefaultLayout_kDefaultLayoutIdFloat,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchDefaultLayoutLayoutId {}
    /**
     * Predefined layout ids run from 0 to 4, with the gallery layouts at 2 (right) and 3 (top). In
     * the gallery position set below, right is 0 and top is 1, so a value from one set cannot
     * stand in for the other without mapping.
     */
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTileLow = 0;// 低帧率宫格布局
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTileHigh = 1;// 高帧率宫格布局
    public static final int SwitchDefaultLayout_kDefaultLayoutIdGalleryRight = 2;// 右侧边栏布局
    public static final int SwitchDefaultLayout_kDefaultLayoutIdGalleryTop = 3;// 顶部边栏布局
    public static final int SwitchDefaultLayout_kDefaultLayoutIdFloat = 4;// 悬浮布局
    /**
    * SwitchLayoutButton的模式类型
    **/
    @IntDef({
        SwitchLayoutButton_kLayoutModeUnknown,
        SwitchLayoutButton_kLayoutModeGallery,
        SwitchLayoutButton_kLayoutModeTile,
        SwitchLayoutButton_kLayoutModeCustom,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutButtonLayoutMode {}
    /**
     * Unknown is 0 in the layout mode set, so an int field that was never set reads as Unknown
     * rather than as a real mode.
     */
    public static final int SwitchLayoutButton_kLayoutModeUnknown = 0;
    public static final int SwitchLayoutButton_kLayoutModeGallery = 1;
    public static final int SwitchLayoutButton_kLayoutModeTile = 2;
    public static final int SwitchLayoutButton_kLayoutModeCustom = 3;
    /**
    * SwitchLayoutButton的按钮类型, 用于单次点击
    **/
    @IntDef({
        SwitchLayoutButton_kButtonTypeUnknown,
        SwitchLayoutButton_kButtonTypeSwitchLayout,
        SwitchLayoutButton_kButtonTypeSwitchShare,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutButtonButtonType {}
    public static final int SwitchLayoutButton_kButtonTypeUnknown = 0;
    public static final int SwitchLayoutButton_kButtonTypeSwitchLayout = 1;
    public static final int SwitchLayoutButton_kButtonTypeSwitchShare = 2;
    /**
    * SwitchLayoutItem预设布局列表的item状态
    **/
    @IntDef({
        SwitchLayoutItem_kStateNormal,
        SwitchLayoutItem_kStateSelect,
        SwitchLayoutItem_kStateDisable,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutItemState {}
    /**
     * Item states are single values, not flags. Combining selected (1) and disabled (2) bitwise
     * would give 3, which is outside the set.
     */
    public static final int SwitchLayoutItem_kStateNormal = 0;
    public static final int SwitchLayoutItem_kStateSelect = 1;
    public static final int SwitchLayoutItem_kStateDisable = 2;
    /**
    * PresenterLayout 画廊的位置类型
    **/
    @IntDef({
        PresenterLayout_kGalleryPositionTypeRight,
        PresenterLayout_kGalleryPositionTypeTop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutGalleryPositionType {}
    public static final int PresenterLayout_kGalleryPositionTypeRight = 0;
    public static final int PresenterLayout_kGalleryPositionTypeTop = 1;
    /**
    * 自定义排序列表中条目类型
    **/
    @IntDef({
        MeetingCustomLayoutStoredList_kUnknownItem,
        MeetingCustomLayoutStoredList_kCustomItem,
        MeetingCustomLayoutStoredList_kTogetherModeItem,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutStoredListItemType {}
    /**
     * The unknown item type is 0, so it is what an uninitialised int reads as.
     */
    public static final int MeetingCustomLayoutStoredList_kUnknownItem = 0; // 未知
    public static final int MeetingCustomLayoutStoredList_kCustomItem = 1; // 自定义
    public static final int MeetingCustomLayoutStoredList_kTogetherModeItem = 2; // 合屏
    /**
    * 自定义排序列表类型
    **/
    @IntDef({
        MeetingCustomLayoutStoredList_kNoPermission,
        MeetingCustomLayoutStoredList_kCustom,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutStoredListType {}
    /**
     * List type 0 is the no-permission case, so a zero default means no permission rather than a
     * custom list.
     */
    public static final int MeetingCustomLayoutStoredList_kNoPermission = 0; // 无权限
    public static final int MeetingCustomLayoutStoredList_kCustom = 1; // 自定义列表
    /**
    * 拉流列表的对齐类型
    **/
    @IntDef({
        PresenterVideoList_kTypeHorizontal,
        PresenterVideoList_kTypeVertical,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterVideoListType {}
    public static final int PresenterVideoList_kTypeHorizontal = 0;
    public static final int PresenterVideoList_kTypeVertical = 1;
}
