/*
 * Defines one Prop_ int id for a map and two string keys for its fields, an integer from-page code
 * and a double proportion.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.company_contacts;

public class WRViewModel {
    public static final int Prop_CompanyContacts_kMapCompany = 723098;
    public static final String Prop_CompanyContacts_CompanyFields_kIntegerFromPage = "CompanyContactsCompanyFields_kIntegerFromPage";
    public static final String Prop_CompanyContacts_CompanyFields_kDoubleProportion = "CompanyContactsCompanyFields_kDoubleProportion";
}
