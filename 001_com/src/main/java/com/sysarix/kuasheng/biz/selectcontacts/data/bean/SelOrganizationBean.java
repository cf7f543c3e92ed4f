/*
 * Flat data holder for a selected department's id, names, code and route strings, usable as a
 * SelContactItem.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean;

public class SelOrganizationBean implements SelContactItem {

    public String departmentId;
    public String name ;
    public String departmentCode ;
    public String departmentRoute ;
    public String departmentIdRoute ;
    public String departmentName ;
}
