/*
 * Collects the integer constants that identify this module's view models and the values exchanged
 * with the period meeting list: load states, row data types and action results. Each group is
 * paired with an IntDef annotation whose SOURCE retention makes it a lint-time check only. At
 * runtime any int passes, so both sides must agree on these exact numbers.
 */
package com.tencent.wemeet.module.periodmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PeriodMeetingViewModelDefine {

    /**
     * viewModel类型定义
     */
    @IntDef(value = {
            kViewModelPeriodMeeting,
            kViewModelPeriodMeetingList,
            kViewModelScheduleRecurringSetting,
            kViewModelScheduleUntilSetting,
            kViewModelTest,
            kViewModelPeriodMeetingCustomRepeat,
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PeriodMeetingViewModelType {}


    /**
     * viewModel的id定义
     */
    public static final int kViewModelTest = 1;
    /**
     * View model ids run from 1 to 6 with no 0. They must stay unique within this group, since one
     * type number selects one view model.
     */
    public static final int kViewModelPeriodMeeting = 2;
    public static final int kViewModelPeriodMeetingList = 3;
    public static final int kViewModelScheduleRecurringSetting = 4;
    public static final int kViewModelScheduleUntilSetting = 5;
    public static final int kViewModelPeriodMeetingCustomRepeat = 6;

    /**
     * 会议列表的值定义
     */

    @IntDef(value = {
            PeriodMeetingList_kLoadMeetingStateDefault,
            PeriodMeetingList_kLoadMeetingStateLoading,
            PeriodMeetingList_kLoadMeetingStateLoadingMore,
            PeriodMeetingList_kLoadMeetingStateNeedsToReload,
            PeriodMeetingList_kLoadMeetingStateNeedsToLoadMore,
            PeriodMeetingList_kLoadMeetingStateFailToLoad
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PeriodMeetingListLoadMeetingState {}

    /**
     * List load states, numbered 0 to 5, where Default is 0. The numbers are compared as plain
     * ints, so reordering them changes meaning for any code that stores or exchanges them.
     */
    public static final int PeriodMeetingList_kLoadMeetingStateDefault = 0;
    public static final int PeriodMeetingList_kLoadMeetingStateLoading = 1;
    public static final int PeriodMeetingList_kLoadMeetingStateLoadingMore = 2;
    public static final int PeriodMeetingList_kLoadMeetingStateNeedsToReload = 3;
    public static final int PeriodMeetingList_kLoadMeetingStateNeedsToLoadMore = 4;
    public static final int PeriodMeetingList_kLoadMeetingStateFailToLoad = 5;

    /**
     * Distinguishes the two row kinds in the list: a section entry (0) and a period meeting entry
     * (1).
     */
    @IntDef({
            PeriodMeetingList_kDataTypeSection,
            PeriodMeetingList_kDataTypePeriod
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PeriodMeetingListDataType {}

    public static final int PeriodMeetingList_kDataTypeSection = 0;
    public static final int PeriodMeetingList_kDataTypePeriod = 1;

    @IntDef(value = {
            PeriodMeetingList_kActionResultJoin,
            PeriodMeetingList_kActionResultModify,
            PeriodMeetingList_kActionResultCancel,
            PeriodMeetingList_kActionResultPeriodInfo,
            PeriodMeetingList_kActionResultPeriodInvite,
            PeriodMeetingList_kActionResultPeriodModify,
            PeriodMeetingList_kActionResultPeriodCancel,
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PeriodMeetingListActionResult {}

    /**
     * Result codes for list actions, 0 to 6. The first three act on a single meeting; the
     * Period-prefixed ones act on the whole recurring series.
     */
    public static final int PeriodMeetingList_kActionResultJoin = 0;
    public static final int PeriodMeetingList_kActionResultModify = 1;
    public static final int PeriodMeetingList_kActionResultCancel = 2;
    public static final int PeriodMeetingList_kActionResultPeriodInfo = 3;
    public static final int PeriodMeetingList_kActionResultPeriodInvite = 4;
    public static final int PeriodMeetingList_kActionResultPeriodModify = 5;
    public static final int PeriodMeetingList_kActionResultPeriodCancel = 6;

}
