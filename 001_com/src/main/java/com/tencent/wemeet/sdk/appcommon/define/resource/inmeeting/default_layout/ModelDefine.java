/*
 * Declares int call-function and event codes for two layout groups, CommonLayout and
 * PresenterLayout, each as a run of constants with a source-only @IntDef. Lint can check ints
 * annotated with these types, but at run time they are plain ints. Every set restarts at 0, so a
 * number names a member only within its own set. The PresenterLayout call set is the largest here,
 * with 22 ids from 0 to 21.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.default_layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 演讲者视图布局
 **/
/**
* 默认布局
**/
public class ModelDefine {
    /**
    * 方法
    **/
    @IntDef({
        // This member list must stay in step with the constants below. A constant missing from it
        // is flagged by lint wherever the annotation applies.
        CommonLayout_kCallFuncGetLayoutIdWhenFullscreen,
        CommonLayout_kCallFuncSetLayoutIdWhenFullscreen,
        CommonLayout_kCallFuncIsFloatWhenFullscreen,
        CommonLayout_kCallFuncIsOnlyShowSpeakingChecked,
        CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutCallFunc {}
    public static final int CommonLayout_kCallFuncGetLayoutIdWhenFullscreen = 0;// 全屏情况下的layoutId
    public static final int CommonLayout_kCallFuncSetLayoutIdWhenFullscreen = 1;// 设置全屏情况下的layoutId
    public static final int CommonLayout_kCallFuncIsFloatWhenFullscreen = 2;// 全屏情况下是否悬浮
    /**
     * Ids 3 and 4 carry the same existing note. By name, 3 is the Is query and 4 is the Set call
     * for the same only-show-speaking setting.
     */
    public static final int CommonLayout_kCallFuncIsOnlyShowSpeakingChecked = 3;// 「设为 仅演讲者看到的画面」
    public static final int CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked = 4;// 「设为 仅演讲者看到的画面」
    /**
    * 事件
    **/
    @IntDef({
        // There is only one event, with value 0. It shares the number 0 with the first call id, so
        // events and calls must each be read from their own set.
        CommonLayout_kEventLayoutIdWhenFullscreenChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutEvent {}
    public static final int CommonLayout_kEventLayoutIdWhenFullscreenChanged = 0;
    /**
    * 方法
    **/
    @IntDef({
        // Getter and setter ids are not adjacent here. For example, IsUnfoldForRight is 0 and
        // SetIsUnfoldForRight is 2, so a setter's id cannot be found by adding 1 to its getter's.
        PresenterLayout_kCallFuncIsUnfoldForRight,
        PresenterLayout_kCallFuncIsUnfoldForTop,
        PresenterLayout_kCallFuncSetIsUnfoldForRight,
        PresenterLayout_kCallFuncSetIsUnfoldForTop,
        PresenterLayout_kCallFuncSetPresenterViewSize,
        PresenterLayout_kCallFuncGetHorizontalListGridSpace,
        PresenterLayout_kCallFuncGetHorizontalViewHeight,
        PresenterLayout_kCallFuncGetHorizontalViewWidth,
        PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth,
        PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight,
        PresenterLayout_kCallFuncSetVerticalListDraggedWidth,
        PresenterLayout_kCallFuncGetVerticalListWidth,
        PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth,
        PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax,
        PresenterLayout_kCallFuncGetVerticalListGridSpace,
        PresenterLayout_kCallFuncGetVerticalListMargin,
        PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin,
        PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax,
        PresenterLayout_kCallFuncIsSplitViewDragged,
        PresenterLayout_kCallFuncSetUserListCache,
        PresenterLayout_kCallFuncGetUserListCache,
        PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutCallFunc {}
    /**
     * Values run from 0 to 21 without gaps. Adding an id in the middle would shift every later
     * value, while appending one gives 22.
     */
    public static final int PresenterLayout_kCallFuncIsUnfoldForRight = 0;
    public static final int PresenterLayout_kCallFuncIsUnfoldForTop = 1;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForRight = 2;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForTop = 3;
    public static final int PresenterLayout_kCallFuncSetPresenterViewSize = 4;
    public static final int PresenterLayout_kCallFuncGetHorizontalListGridSpace = 5;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewHeight = 6;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewWidth = 7;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth = 8;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight = 9;
    public static final int PresenterLayout_kCallFuncSetVerticalListDraggedWidth = 10;
    public static final int PresenterLayout_kCallFuncGetVerticalListWidth = 11;
    public static final int PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth = 12;
    public static final int PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax = 13;
    public static final int PresenterLayout_kCallFuncGetVerticalListGridSpace = 14;
    public static final int PresenterLayout_kCallFuncGetVerticalListMargin = 15;
    public static final int PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin = 16;
    public static final int PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax = 17;
    public static final int PresenterLayout_kCallFuncIsSplitViewDragged = 18;
    public static final int PresenterLayout_kCallFuncSetUserListCache = 19;
    public static final int PresenterLayout_kCallFuncGetUserListCache = 20;
    public static final int PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf = 21;
    /**
    * 事件
    **/
    @IntDef({
        // The event named for the only-show-speaking setting (2 here) sits in this PresenterLayout
        // event set. It is not next to CommonLayout call ids 3 and 4, which are named for the same
        // setting.
        PresenterLayout_kEventVerticalListWidthChanged,
        PresenterLayout_kEventHorizontalListHeightChanged,
        PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged,
        PresenterLayout_kEventUserListCacheChanged,
        PresenterLayout_kEventIsSplitviewDraggedChanged,
        PresenterLayout_kEventRightUnFoldChanged,
        PresenterLayout_kEventTopUnFoldChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutEvent {}
    /**
     * Events run from 0 to 6. The unfold events at 5 and 6 follow the same right-then-top order as
     * the unfold query ids 0 and 1.
     */
    public static final int PresenterLayout_kEventVerticalListWidthChanged = 0;
    public static final int PresenterLayout_kEventHorizontalListHeightChanged = 1;
    public static final int PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged = 2;
    public static final int PresenterLayout_kEventUserListCacheChanged = 3;
    public static final int PresenterLayout_kEventIsSplitviewDraggedChanged = 4;
    public static final int PresenterLayout_kEventRightUnFoldChanged = 5;
    public static final int PresenterLayout_kEventTopUnFoldChanged = 6;
}
