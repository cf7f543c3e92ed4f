/*
 * Integer codes that tell apart the results of activities started for the H5 layer; the hex values
 * 0x03E9 to 0x03EE are 1001 to 1006.
 */
package com.sysarix.kuasheng.biz.h5.tools;

public class RequestCode {
    public static final int SELECT_FROM_CONTACTS = 7;
    //地址选择
    public static final int GET_LOCATION = 8;
    public static final int GET_LOCA_CONTACTS = 9;
    //连续扫描
    public static final int SCAN_CONTINUOUS = 9;
    public static final int REQUEST_SELECT_IMAGE_CODE = 0x03E9;
    public static final int REQUEST_TAKE_IMAGE_CODE = 0x03EA;
    //扫一扫
    public static final int REQUEST_QR_SCAN_CODE = 0x03EB;
    public static final int REQUEST_FACE_COLLECT = 0x03EC;
    public static final int REQUEST_SHARE_H5_MSG_TO_KS = 0x03ED;

    /**
     * 扫描硬件码
     */
    public static final int REQUEST_QR_SCAN_HW_CODE = 0x03EE;
}
