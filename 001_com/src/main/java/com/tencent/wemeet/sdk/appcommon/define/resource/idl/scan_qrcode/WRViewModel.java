package com.tencent.wemeet.sdk.appcommon.define.resource.idl.scan_qrcode;

/**
 * Ids and field keys for the QR code scanning page view model.
 */
public class WRViewModel {
    /**
     * Flash status is sent as a single integer value rather than a map.
     */
    public static final int Action_ScanQrcode_kIntegerReportFlashStatus = 818601;//Action_ScanQrcode_ReportFlashStatus ReportFlashStatus
    public static final int Action_ScanQrcode_kMapReportClickAlbum = 936325;//Action_ScanQrcode_ReportClickAlbum with fields in Action_ScanQrcodeReportClickAlbumFields
    public static final int Action_ScanQrcode_kMapReportEnterPage = 756496;//Action_ScanQrcode_ReportEnterPage with fields in Action_ScanQrcodeReportEnterPageFields
    public static final int Action_ScanQrcode_kMapReportMediaAccessible = 872129;//Action_ScanQrcode_ReportMediaAccessible with fields in Action_ScanQrcodeReportMediaAccessibleFields
    public static final int Action_ScanQrcode_kMapVerifyQrcode = 855157;//Action_ScanQrcode_VerifyQrcode with fields in Action_ScanQrcodeVerifyQrcodeFields
    public static final int Action_ScanQrcode_kReportFlashButtonShow = 1092206;//Action_ScanQrcode_ReportFlashButtonShow ReportFlashButtonShow
    public static final int Action_ScanQrcode_kReportLeavePage = 718656;//Action_ScanQrcode_ReportLeavePage ReportLeavePage
    public static final int Action_ScanQrcode_kReportPhotoScanFailed = 111762;//Action_ScanQrcode_ReportPhotoScanFailed ReportPhotoScanFailed
    public static final int Prop_ScanQrcode_kMapLoadingUIUpdate = 852369;//Prop_ScanQrcode_LoadingUIUpdateFields with fields in Prop_ScanQrcodeLoadingUIUpdateFields
    public static final int Prop_ScanQrcode_kMapMultiWindow = 685629;//Prop_ScanQrcode_MultiWindowFields with fields in Prop_ScanQrcodeMultiWindowFields
    public static final int Prop_ScanQrcode_kMapVerifyQrcodeFailed = 501348;//Prop_ScanQrcode_VerifyQrcodeFailedFields with fields in Prop_ScanQrcodeVerifyQrcodeFailedFields
    public static final int Prop_ScanQrcode_kStringCancelOpenUrl = 1072039;//Prop_ScanQrcode_CancelOpenUrl CancelOpenUrl
    /**
     * isAuthorize is an integer, not a boolean, so the exact values agreed with the receiver must
     * be kept.
     */
    public static final String Action_ScanQrcode_ReportClickAlbumFields_kIntegerIsAuthorize = "ScanQrcodeReportClickAlbumFields_kIntegerIsAuthorize";// int  isAuthorize in property in Action_ScanQrcode_kMapReportClickAlbum
    public static final String Action_ScanQrcode_ReportEnterPageFields_kIntegerIsAuthorize = "ScanQrcodeReportEnterPageFields_kIntegerIsAuthorize";// int  isAuthorize in property in Action_ScanQrcode_kMapReportEnterPage
    /**
     * Media access reports carry three integers together: authorized type, operate type and popups
     * type.
     */
    public static final String Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerAuthorizedType = "ScanQrcodeReportMediaAccessibleFields_kIntegerAuthorizedType";// int  authorizedType in property in Action_ScanQrcode_kMapReportMediaAccessible
    public static final String Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerOperateType = "ScanQrcodeReportMediaAccessibleFields_kIntegerOperateType";// int  operateType in property in Action_ScanQrcode_kMapReportMediaAccessible
    public static final String Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerPopupsType = "ScanQrcodeReportMediaAccessibleFields_kIntegerPopupsType";// int  popupsType in property in Action_ScanQrcode_kMapReportMediaAccessible
    /**
     * Verifying a code sends its decoded text and an integer telling where it came from.
     */
    public static final String Action_ScanQrcode_VerifyQrcodeFields_kIntegerFrom = "ScanQrcodeVerifyQrcodeFields_kIntegerFrom";// int  from    in property in Action_ScanQrcode_VerifyQrcodeFields_kIntegerFrom
    public static final String Action_ScanQrcode_VerifyQrcodeFields_kStringText = "ScanQrcodeVerifyQrcodeFields_kStringText";// String  text    in property in Action_ScanQrcode_VerifyQrcodeFields_kStringText
    /**
     * The loading update map combines show, album source, title and message; hiding the loading UI
     * still uses the same keys.
     */
    public static final String Prop_ScanQrcode_LoadingUIUpdateFields_kBooleanFromAlbum = "ScanQrcodeLoadingUIUpdateFields_kBooleanFromAlbum";// bool fromAlbum  in property in Prop_ScanQrcodeLoadingUIUpdateFields_kBooleanFromAlbum
    public static final String Prop_ScanQrcode_LoadingUIUpdateFields_kBooleanShow = "ScanQrcodeLoadingUIUpdateFields_kBooleanShow";// bool show     in property in Prop_ScanQrcodeLoadingUIUpdateFields_kBooleanShow
    public static final String Prop_ScanQrcode_LoadingUIUpdateFields_kStringMessage = "ScanQrcodeLoadingUIUpdateFields_kStringMessage";// String  message    in property in Prop_ScanQrcodeLoadingUIUpdateFields_kStringMessage
    public static final String Prop_ScanQrcode_LoadingUIUpdateFields_kStringTitle = "ScanQrcodeLoadingUIUpdateFields_kStringTitle";// String  title    in property in Prop_ScanQrcodeLoadingUIUpdateFields_kStringTitle
    /**
     * Camera validity in multi-window mode is sent as an integer, not a boolean.
     */
    public static final String Prop_ScanQrcode_MultiWindowFields_kIntegerIsCameraValid = "ScanQrcodeMultiWindowFields_kIntegerIsCameraValid";// int  isCameraValid in property in Prop_ScanQrcode_kMapMultiWindow
    /**
     * A failed verification reports both a numeric code and a message string in one map.
     */
    public static final String Prop_ScanQrcode_VerifyQrcodeFailedFields_kIntegerCode = "ScanQrcodeVerifyQrcodeFailedFields_kIntegerCode";// int  code    in property in Prop_ScanQrcode_VerifyQrcodeFailedFields_kIntegerCode
    public static final String Prop_ScanQrcode_VerifyQrcodeFailedFields_kStringMessage = "ScanQrcodeVerifyQrcodeFailedFields_kStringMessage";// String  message    in property in Prop_ScanQrcode_VerifyQrcodeFailedFields_kStringMessage
}
