/*
 * Sorts a decoded HmsScan by its form and takes the matching fields from it: message text and
 * target number for SMS codes, and password, SSID and cipher mode for Wi-Fi codes.
 */
package com.sysarix.kuasheng.func.scan

import com.huawei.hms.ml.scan.HmsScan

object ScanResult {
    /**
     * 处理扫码结果
     */
    internal fun onScanResult(hmsScan: HmsScan) {
        if (hmsScan.getScanTypeForm() == HmsScan.SMS_FORM) {
            val smsContent: HmsScan.SmsContent = hmsScan.getSmsContent()

            // 获取短信内容
            val content = smsContent.msgContent

            // 获取目标号码
            val phone = smsContent.destPhoneNumber
        } else if (hmsScan.getScanTypeForm() == HmsScan.WIFI_CONNECT_INFO_FORM) {
            val wiFiConnectionInfo: HmsScan.WiFiConnectionInfo = hmsScan.getWiFiConnectionInfo()
            // 获取Wi-Fi密码
            val password = wiFiConnectionInfo.password

            // 获取Wi-Fi网络的SSID
            val ssidNumber = wiFiConnectionInfo.ssidNumber

            // 获取加密类型
            val type = wiFiConnectionInfo.cipherMode
        } else {
            // Any form other than SMS or Wi-Fi ends up here, and only the raw decoded text is
            // taken.
            val originalValue = hmsScan.originalValue
        }
    }
}
