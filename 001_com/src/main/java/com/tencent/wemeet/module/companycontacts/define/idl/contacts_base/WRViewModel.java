/*
 * Holds a single integer action id for the contacts base module.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.contacts_base;

public class WRViewModel {
    // 设置是从哪里过来的
    public final static int Action_ContactsBase_kIntegerSetPageFrom = 231289;
}
