/*
 * Plain data holder for one department and its nested duty and job-type lists, usable wherever a
 * SelContactItem is expected.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationBean implements SelContactItem {

    public String departmentId;
    public String departmentName;
    /**
     * Gson reads this field from the key named in the annotation.
     */
    @SerializedName("isIncludeChild")
    public String isIncludeChild;
    public String sequence;
    public List<OrganizationDutyBean> dutyList;
    public List<OrganizationJobTypeBean> jobTypeList;

}
