/*
 * Holds the identifiers for the arch list view model: int ids for six Action_ entries and four
 * Prop_ entries, plus string keys for the fields inside map-valued entries. Each key string is its
 * constant name with the Prop_ or Action_ prefix dropped and the underscore after ArchList
 * removed, which keeps these keys apart from those of other lists. The int ids follow no sequence
 * and are distinct within this class. The same simple name WRViewModel is reused in sibling
 * packages, so code that uses two of them must qualify at least one.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.arch_list;

public class WRViewModel {
    /**
     * Only this action carries kMap in its name. Three carry kInteger, and two carry no type tag
     * at all.
     */
    public static final int Action_ArchList_kMapResetArchItemBindIndexs = 730942;
    public static final int Action_ArchList_kLoadMoreRecentContacts = 560717;
    public static final int Action_ArchList_kReLoadContactsData = 888387;
    public static final int Action_ArchList_kIntegerBindArchItemIndex = 419239;
    public static final int Action_ArchList_kIntegerUnBindArchItemIndex = 511661;
    public static final int Action_ArchList_kIntegerFoldListByType = 531932;
    /**
     * The four Prop_ ids are an integer, an array and two maps, as their kInteger, kArray and kMap
     * tags show. Code reading them should expect those shapes.
     */
    public static final int Prop_ArchList_kIntegerTotalListCountsChanged = 549388;
    public static final int Prop_ArchList_kArrayContacts = 576222;
    public static final int Prop_ArchList_kMapDataLoadState = 552532;
    public static final int Prop_ArchList_kMapScrollToIndex = 981504;
    /**
     * The two keys below belong to the reset action's map and hold a begin and an end integer.
     */
    public static final String Action_ArchList_ResetArchItemBindIndexsFields_kIntegerBegin = "ArchListResetArchItemBindIndexsFields_kIntegerBegin";
    public static final String Action_ArchList_ResetArchItemBindIndexsFields_kIntegerEnd = "ArchListResetArchItemBindIndexsFields_kIntegerEnd";
    /**
     * Keys for the kMapDataLoadState map. Visibility has its own boolean key, separate from the
     * integer loading type, so hiding the view does not rely on any loading type value.
     */
    public static final String Prop_ArchList_DataLoadStateFields_kBooleanVisible = "ArchListDataLoadStateFields_kBooleanVisible";
    public static final String Prop_ArchList_DataLoadStateFields_kIntegerLoadingType = "ArchListDataLoadStateFields_kIntegerLoadingType";
    public static final String Prop_ArchList_DataLoadStateFields_kStringWording = "ArchListDataLoadStateFields_kStringWording";
    /**
     * The reload button has separate text and visibility keys, so the text can be present while
     * the button is hidden.
     */
    public static final String Prop_ArchList_DataLoadStateFields_kStringReloadBtnText = "ArchListDataLoadStateFields_kStringReloadBtnText";
    public static final String Prop_ArchList_DataLoadStateFields_kBooleanReloadBtnVisible = "ArchListDataLoadStateFields_kBooleanReloadBtnVisible";
    /**
     * Keys for the kMapScrollToIndex map; the target carries both a string identifier and an
     * integer index.
     */
    public static final String Prop_ArchList_ScrollToIndexFields_kStringIdentifier = "ArchListScrollToIndexFields_kStringIdentifier";
    public static final String Prop_ArchList_ScrollToIndexFields_kIntegerIndex = "ArchListScrollToIndexFields_kIntegerIndex";
    /**
     * These ContactsFields keys match the name of Prop_ArchList_kArrayContacts, the only
     * array-valued entry here. The Color keys are integer-typed, in line with Android's int
     * colors.
     */
    public static final String Prop_ArchList_ContactsFields_kBooleanDataListHeaderVisible = "ArchListContactsFields_kBooleanDataListHeaderVisible";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataPageLevel = "ArchListContactsFields_kIntegerDataPageLevel";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataTitleColor = "ArchListContactsFields_kIntegerDataTitleColor";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataCountTextColor = "ArchListContactsFields_kIntegerDataCountTextColor";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataListCount = "ArchListContactsFields_kIntegerDataListCount";
    public static final String Prop_ArchList_ContactsFields_kStringDataCountText = "ArchListContactsFields_kStringDataCountText";
    public static final String Prop_ArchList_ContactsFields_kStringDataTitle = "ArchListContactsFields_kStringDataTitle";
    public static final String Prop_ArchList_ContactsFields_kBooleanDataIsFold = "ArchListContactsFields_kBooleanDataIsFold";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataSectionType = "ArchListContactsFields_kIntegerDataSectionType";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataOperationType = "ArchListContactsFields_kIntegerDataOperationType";
    /**
     * The load-more row has separate visible and enable keys, so a shown row can still be
     * disabled. Its text and text color have their own keys as well.
     */
    public static final String Prop_ArchList_ContactsFields_kBooleanDataLoadMoreVisible = "ArchListContactsFields_kBooleanDataLoadMoreVisible";
    public static final String Prop_ArchList_ContactsFields_kStringDataLoadMoreText = "ArchListContactsFields_kStringDataLoadMoreText";
    public static final String Prop_ArchList_ContactsFields_kIntegerDataLoadMoreTextColor = "ArchListContactsFields_kIntegerDataLoadMoreTextColor";
    public static final String Prop_ArchList_ContactsFields_kBooleanDataLoadMoreEnable = "ArchListContactsFields_kBooleanDataLoadMoreEnable";
}
