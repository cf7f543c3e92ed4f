/*
 * Holds the company-contacts module's event codes and call-function codes. Each group is numbered
 * from 0x0 and bound to its own source-retained annotation, so Lint can check the ints annotated
 * with it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.company_contacts;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int CompanyContacts_kEventGetVisibleState = 0x0;
    public static final int CompanyContacts_kEventUpdateSelectedList = 0x1;
    public static final int CompanyContacts_kEventNeedSyncContacts = 0x2;
    @IntDef({
        CompanyContacts_kEventGetVisibleState,
        CompanyContacts_kEventUpdateSelectedList,
        CompanyContacts_kEventNeedSyncContacts,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyContactsCompanyContactsEvent {}
    
    /**
     * Call-function codes overlap the event codes numerically, since 0x0 to 0x2 appear in both
     * groups. Only the annotation on a parameter, not the value, tells which group an int belongs
     * to. The call group adds a fourth code, SyncContacts, at 0x3.
     */
    public static final int CompanyContacts_kCallFuncGetVisibleState = 0x0;
    public static final int CompanyContacts_kCallFuncSetSelectedList = 0x1;
    public static final int CompanyContacts_kCallFuncGetSelectedList = 0x2;
    public static final int CompanyContacts_kCallFuncSyncContacts = 0x3;
    @IntDef({
        CompanyContacts_kCallFuncGetVisibleState,
        CompanyContacts_kCallFuncSetSelectedList,
        CompanyContacts_kCallFuncGetSelectedList,
        CompanyContacts_kCallFuncSyncContacts,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyContactsCompanyContactsCallFunc {}
}
