// Stand-in for Huawei HMS ScanKit's HmsScan (not served): one decoded code, its text and its parsed form.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

public class HmsScan implements Parcelable {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int OTHER_SCAN_TYPE = 2;

    public static final int PURE_TEXT_FORM = 1008;
    public static final int SMS_FORM = 1009;
    public static final int URL_FORM = 1011;
    public static final int WIFI_CONNECT_INFO_FORM = 1012;

    public final String originalValue;
    public final int scanType;
    private final int scanTypeForm;
    private final SmsContent smsContent;
    private final WiFiConnectionInfo wiFiConnectionInfo;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        ParsedResult parsed = ResultParser.parseResult(new Result(originalValue, null, null, BarcodeFormat.QR_CODE));
        if (parsed instanceof SMSParsedResult) {
            SMSParsedResult sms = (SMSParsedResult) parsed;
            String[] numbers = sms.getNumbers();
            smsContent = new SmsContent(sms.getBody(), numbers != null && numbers.length > 0 ? numbers[0] : null);
            wiFiConnectionInfo = null;
            scanTypeForm = SMS_FORM;
        } else if (parsed instanceof WifiParsedResult) {
            WifiParsedResult wifi = (WifiParsedResult) parsed;
            wiFiConnectionInfo = new WiFiConnectionInfo(wifi.getSsid(), wifi.getPassword(), wifi.getNetworkEncryption());
            smsContent = null;
            scanTypeForm = WIFI_CONNECT_INFO_FORM;
        } else {
            smsContent = null;
            wiFiConnectionInfo = null;
            scanTypeForm = parsed.getType() == com.google.zxing.client.result.ParsedResultType.URI ? URL_FORM : PURE_TEXT_FORM;
        }
    }

    public String getOriginalValue() { return originalValue; }
    public int getScanType() { return scanType; }
    public int getScanTypeForm() { return scanTypeForm; }
    public SmsContent getSmsContent() { return smsContent; }
    public WiFiConnectionInfo getWiFiConnectionInfo() { return wiFiConnectionInfo; }

    public static class SmsContent {
        public final String msgContent;
        public final String destPhoneNumber;
        SmsContent(String msgContent, String destPhoneNumber) { this.msgContent = msgContent; this.destPhoneNumber = destPhoneNumber; }
        public String getMsgContent() { return msgContent; }
        public String getDestPhoneNumber() { return destPhoneNumber; }
    }

    public static class WiFiConnectionInfo {
        public final String ssidNumber;
        public final String password;
        public final String cipherMode;
        WiFiConnectionInfo(String ssidNumber, String password, String cipherMode) { this.ssidNumber = ssidNumber; this.password = password; this.cipherMode = cipherMode; }
        public String getSsidNumber() { return ssidNumber; }
        public String getPassword() { return password; }
        public String getCipherMode() { return cipherMode; }
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(originalValue); dest.writeInt(scanType); }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override public HmsScan createFromParcel(Parcel in) { return new HmsScan(in.readString(), in.readInt()); }
        @Override public HmsScan[] newArray(int size) { return new HmsScan[size]; }
    };
}
