/*
 * Carries one tracked page-load record for upload: source, URL, trace ID, user, load start and end
 * times, location, HTTP status, response code, device info and menu ID. It extends BaseModel and
 * adds eleven String fields, stored as given with no parsing or validation, so times, coordinates
 * and codes all stay text.
 */
package com.sysarix.kusheng.func.statisticreport.model;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class UploadWebActionLogReqInfo2 extends BaseModel {
//    source	String	来源：1_app 2_web
//    url	String	app内请求路径
//    webTraceId	String	区分同请求路径的埋点数据
//    userId	String	员工ID
//    startTime	String	web开始加载时间
//    endTime	String	web结束加载页面时间
//    location	String	用户经纬度
//    httpStatus	String	http状态码
//    resCode	String	接口响应状态码
//    navigator	String	手机信息
//    menuId	String	菜单ID
private String url;
    private String webTraceId;
    private String userId;
    private String startTime;
    private String endTime;
    private String location;
    private String httpStatus;
    private String resCode;
    private String navigator;
    private String menuId;
    private String source;

    /**
     * Leaves all eleven fields null; callers fill them through the setters.
     */
    public UploadWebActionLogReqInfo2() {
    }

    /**
     * Parameters run in alphabetical order of field name, not declaration order, so source comes
     * seventh and url ninth. Since every parameter is a String, two swapped arguments still
     * compile, so match each argument to its parameter name.
     */
    public UploadWebActionLogReqInfo2(String endTime, String httpStatus, String location, String menuId, String navigator, String resCode, String source, String startTime, String url, String userId, String webTraceId) {
        this.endTime = endTime;
        this.httpStatus = httpStatus;
        this.location = location;
        this.menuId = menuId;
        this.navigator = navigator;
        this.resCode = resCode;
        this.source = source;
        this.startTime = startTime;
        this.url = url;
        this.userId = userId;
        this.webTraceId = webTraceId;
    }

    /**
     * Each accessor below reads or writes exactly one field, with no side effects.
     */
    public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getHttpStatus() {
            return httpStatus;
        }

        public void setHttpStatus(String httpStatus) {
            this.httpStatus = httpStatus;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getNavigator() {
            return navigator;
        }

        public void setNavigator(String navigator) {
            this.navigator = navigator;
        }

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWebTraceId() {
            return webTraceId;
        }

        public void setWebTraceId(String webTraceId) {
            this.webTraceId = webTraceId;
        }

    /**
     * Prints the eleven fields in the constructor's alphabetical order, each in single quotes. A
     * null field prints as 'null', which looks the same as the text null. Nothing from BaseModel
     * is included, since super.toString() is not called.
     */
    @Override
    public String toString() {
        return "UploadWebActionLogReqInfo2{" +
            "endTime='" + endTime + '\'' +
            ", httpStatus='" + httpStatus + '\'' +
            ", location='" + location + '\'' +
            ", menuId='" + menuId + '\'' +
            ", navigator='" + navigator + '\'' +
            ", resCode='" + resCode + '\'' +
            ", source='" + source + '\'' +
            ", startTime='" + startTime + '\'' +
            ", url='" + url + '\'' +
            ", userId='" + userId + '\'' +
            ", webTraceId='" + webTraceId + '\'' +
            '}';
    }
}
