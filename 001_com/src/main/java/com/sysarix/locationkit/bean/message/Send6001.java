/*
 * Wraps a list of ReqLocationBean rows for message 6001. The setter keeps the given list reference
 * without copying it, so later changes to that list show through the getter. The list is null
 * until set.
 */
package com.sysarix.locationkit.bean.message;

import com.sysarix.locationkit.bean.table.ReqLocationBean;

import java.util.List;

public class Send6001 {

    private List<ReqLocationBean> locationBeanList;

    public List<ReqLocationBean> getLocationBeanList() {
        return locationBeanList;
    }

    public void setLocationBeanList(List<ReqLocationBean> locationBeanList) {
        this.locationBeanList = locationBeanList;
    }
}
