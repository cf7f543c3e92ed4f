/*
 * Groups three int constants used as login error codes; two are written in hex, one in decimal.
 */
package com.sysarix.kuasheng.biz.login.model;

public interface LoginErrorCode {
    public static final int LOGIN_ERROR_CODE_FACE = 0x80FF;
    public static final int LOGIN_ERROR_PWD = 100001;
    public static final int LOGIN_ERROR_CODE_TEMP_LIMIT = 0x80FA;

}
