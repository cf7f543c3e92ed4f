/*
 * Groups the int constants used by the company contacts view models into sets, each paired with a
 * source-retained IntDef annotation listing its allowed members. Values repeat across sets, and 0
 * appears in every set except the view model types, so an int alone cannot tell which set it came
 * from. Only the annotation on a parameter, field or return lets lint flag a value taken from the
 * wrong set. The annotations are dropped at compile time, so nothing checks these values at run
 * time.
 */
package com.tencent.wemeet.module.companycontacts.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CompanyContactsViewModelDefine {
    /**
     * View model type ids cover 1 to 14 with no gaps or repeats, and 0 is not a member.
     * kViewModelContacts takes 9 even though it is declared out of numeric order, so the next free
     * id is 15, not 10.
     */
    public static final int kViewModelBegin = 1;
    public static final int kViewModelContacts = 9;
    public static final int kViewModelArchList = 2;
    public static final int kViewModelArchListItem = 3;
    public static final int kViewModelInviteList = 4;
    public static final int kViewModelInviteListItem = 5;
    public static final int kViewModelScheduleSearchContact = 6;
    public static final int kViewModelSafety = 7;
    public static final int kViewModelLargeRoomPromotion = 8;
    public static final int kViewModelCompanyContactsExtension = 10;
    public static final int kViewModelRecentContactsItem = 11;
    public static final int kViewModelContactInfo = 12;
    public static final int kViewModelEmptyView = 13;
    public static final int kViewModelContactsBase = 14;

    /**
     * A new view model type needs both a constant above and an entry in this list, or lint rejects
     * the new value wherever this annotation is applied.
     */
    @IntDef({
            kViewModelBegin,
            kViewModelArchList,
            kViewModelArchListItem,
            kViewModelInviteList,
            kViewModelInviteListItem,
            kViewModelScheduleSearchContact,
            kViewModelSafety,
            kViewModelLargeRoomPromotion,
            kViewModelContacts,
            kViewModelCompanyContactsExtension,
            kViewModelRecentContactsItem,
            kViewModelContactInfo,
            kViewModelEmptyView,
            kViewModelContactsBase,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompanyContactsViewModelType {
    }

    /**
     * These two style values are declared here but listed by ContactDetailInfoCellRightBtnStyle
     * further down, and have no annotation of their own next to them.
     */
    public static final int kStyleNone = 0;
    public static final int kStyleArrow = 1;

    /**
     * Entry page codes run from 0 to 5, and kFromUnknown is 0, so an int field left at Java's
     * default value reads as unknown.
     */
    @IntDef({
            kFromUnknown,
            kFromHomeTab,
            kFromInMeetingInviteTab,
            kFromScheduleMeeting,
            kFromMemberList,
            kFromContactsInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromPage {
    }

    public static final int kFromUnknown = 0;
    public static final int kFromHomeTab = 1;
    public static final int kFromInMeetingInviteTab = 2;
    public static final int kFromScheduleMeeting = 3;
    public static final int kFromMemberList = 4;
    public static final int kFromContactsInfo = 5;

    /**
     * Only two operation modes exist, 0 and 1, so a boolean-like check against kSelectable is
     * enough to cover every member.
     */
    @IntDef({
            kReadOnly,
            kSelectable,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
    }

    public static final int kReadOnly = 0;
    public static final int kSelectable = 1;

    /**
     * Five selection states from 0 to 4 that are not bit flags: 3 equals 1 | 2, yet
     * kSelectTypeSelectedAndDisable is its own state, distinct from both selected all and selected
     * some.
     */
    @IntDef({
            kSelectTypeNone,
            kSelectTypeSelectedAll,
            kSelectTypeSelectedSome,
            kSelectTypeSelectedAndDisable,
            kSelectTypeDisable,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
    }

    public static final int kSelectTypeNone = 0;
    public static final int kSelectTypeSelectedAll = 1;
    public static final int kSelectTypeSelectedSome = 2;
    public static final int kSelectTypeSelectedAndDisable = 3;
    public static final int kSelectTypeDisable = 4;

    /**
     * Cell types 0 and 1 separate a header row from an item row; an int outside this pair is not a
     * member of the annotation.
     */
    @IntDef({
            kCellTypeHeaderView,
            kCellTypeItemView
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArchListItemCellType {
    }

    public static final int kCellTypeHeaderView = 0;
    public static final int kCellTypeItemView = 1;

    /**
     * Item types, staff 0 and department 1, share their values with the cell types above, so
     * mixing the two annotations is caught only by lint.
     */
    @IntDef({
            kItemTypeStaff,
            kItemTypeDept
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int kItemTypeStaff = 0;
    public static final int kItemTypeDept = 1;

    /**
     * Section types reuse 0 and 1 as well; recent contacts is 0, so a zero-initialized int reads
     * as the recent section.
     */
    @IntDef({
            kRecentContacts,
            kCompanyContacts,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListSectionType {
    }

    public static final int kRecentContacts = 0;
    public static final int kCompanyContacts = 1;

    /**
     * Two loading kinds, 0 for input search and 1 for batch search.
     */
    @IntDef({
            kInputSearchLoading,
            kBatchSearchLoading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchLoadingType {
    }

    public static final int kInputSearchLoading = 0;
    public static final int kBatchSearchLoading = 1;

    /**
     * Detail info kinds, department 0 and email 1.
     */
    @IntDef({
            kInfoDept,
            kInfoEmail,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactDetailInfoType {
    }

    public static final int kInfoDept = 0;
    public static final int kInfoEmail = 1;

    @IntDef({
            kStyleNone,
            kStyleArrow
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactDetailInfoCellRightBtnStyle {
    }

    /**
     * kLoadSuccess is 0 and kLoading is 2, so a zero-initialized int reads as a successful load
     * rather than as loading.
     */
    @IntDef({
            kLoadSuccess,
            kLoadFail,
            kLoading
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactsDataLoadingType {
    }

    public static final int kLoadSuccess = 0;
    public static final int kLoadFail = 1;
    public static final int kLoading = 2;
}
