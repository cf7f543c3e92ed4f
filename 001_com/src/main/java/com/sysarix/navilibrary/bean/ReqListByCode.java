/*
 * Carries a single lookup code, preset to map_sdk_navi_abnormal, that callers can replace through
 * the setter.
 */
package com.sysarix.navilibrary.bean;

public class ReqListByCode {
    /**
     * lookupCode : map_sdk_navi_abnormal
     */

    private String lookupCode = "map_sdk_navi_abnormal";

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String lookupCode) {
        this.lookupCode = lookupCode;
    }
}
