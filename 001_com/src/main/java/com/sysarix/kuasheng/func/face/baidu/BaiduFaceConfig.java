/*
 * Holds public static license settings; BaiduFaceManager.init passes licenseID and licenseFileName
 * to the SDK.
 */
package com.sysarix.kuasheng.func.face.baidu;

public class BaiduFaceConfig {
    /**
     * license ID
     */
    public static String licenseID = "YOUR_LICENSE_ID";
    /**
     * license文件名
     */
    public static String licenseFileName = "idl-license.face-android";
    /**
     * key文件名
     */
    public static String keyName = "idl-key.face-android";
}
