/*
 * Mutable holder for a report request: a menu ID, a request timestamp and an auth ID. All three
 * are plain Strings, stored as given with no parsing or checks, and null until their setters run.
 */
package com.sysarix.kusheng.func.statisticreport.model;

public class ReportReqInfo {
//menuId	String	菜单ID
//requestTime	String	请求时间戳
//authId	String	token或者jsessionid

    private String menuId;
    private String requestTime;
    private String authId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }
}
