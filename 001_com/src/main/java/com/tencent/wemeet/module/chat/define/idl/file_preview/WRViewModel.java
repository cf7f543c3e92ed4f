/*
 * Collects the ids of the file preview view model: int ids for its actions and properties, and
 * string keys for entries inside the map carried by kMapUIData. The Javadoc on each int marks it r
 * or w and names the fields it carries, such as seqId, fileId and path for download complete. Each
 * string key is its constant's name with the leading Prop_ and the underscore after FilePreview
 * removed. For example, Prop_FilePreview_UIDataFields_kStringFilePath becomes
 * FilePreviewUIDataFields_kStringFilePath.
 */
package com.tencent.wemeet.module.chat.define.idl.file_preview;

/**
 * PropertyIds
 * Get view model property from moduleId
 */
public class WRViewModel {

    /**
     * cpp property
     * kOpenFileFailed
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kOpenFileFailed
     * ->w->
     * seqId:integerValue:errorDomain:errorCode:messageValue
     */
    public static final int Action_FilePreview_kOpenFileFailed = 677095;

    /**
     * cpp property
     * kStopDownload
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kStopDownload
     * ->w->
     */
    public static final int Action_FilePreview_kStopDownload = 739004;

    /**
     * cpp property
     * kMainButtonClicked
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kMainButtonClicked
     * ->w->
     * file_preview:FilePreviewOptBtn
     */
    public static final int Action_FilePreview_kMainButtonClicked = 709171;

    /**
     * cpp property
     * kBindUiParams
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kBindUiParams
     * ->r->
     * filePath:fileSize:fileTitle
     */
    public static final int Action_FilePreview_kBindUiParams = 791389;

    /**
     * cpp property
     * kDownloadComplete
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kDownloadComplete
     * ->w->
     * seqId:fileId:path
     */
    public static final int Prop_FilePreview_kDownloadComplete = 609413;

    /**
     * cpp property
     * kOpenWithOtherApp
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kOpenWithOtherApp
     * ->w->
     * seqId:fileNavigateDuration:path
     */
    public static final int Prop_FilePreview_kOpenWithOtherApp = 1064773;

    /**
     * cpp property
     * kMapUIData
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kMapUIData
     * ->r->
     * mapValue
     */
    public static final int Prop_FilePreview_kMapUIData = 602664;

    /**
     * cpp property
     * kFileRevoke
     * com.tencent.wemeet.sdk.appbase.chat.filepreview:FilePreviewViewModel:kFileRevoke
     * ->w->
     */
    public static final int Prop_FilePreview_kFileRevoke = 558477;

    /**
     * cpp property
     * kMapUIData property
     */
    public static final String Prop_FilePreview_UIDataFields_kStringCancelButtonText = "FilePreviewUIDataFields_kStringCancelButtonText";
    /**
     * Process text key, one of three keys sharing the FileProcess part of the name with the
     * visibility and value keys below.
     */
    public static final String Prop_FilePreview_UIDataFields_kStringFileProcessText = "FilePreviewUIDataFields_kStringFileProcessText";
    /**
     * Main button text key; its visibility has a separate Boolean key.
     */
    public static final String Prop_FilePreview_UIDataFields_kStringMainButtonText = "FilePreviewUIDataFields_kStringMainButtonText";
    /**
     * File path key inside the UI map, apart from the path fields the int ids carry.
     */
    public static final String Prop_FilePreview_UIDataFields_kStringFilePath = "FilePreviewUIDataFields_kStringFilePath";
    /**
     * The Boolean type word is only part of the key string; nothing in this class checks the
     * stored value's type.
     */
    public static final String Prop_FilePreview_UIDataFields_kBooleanMainButtonVisible = "FilePreviewUIDataFields_kBooleanMainButtonVisible";
    /**
     * Cancel button visibility, paired with the cancel text key above.
     */
    public static final String Prop_FilePreview_UIDataFields_kBooleanCancelButtonVisible = "FilePreviewUIDataFields_kBooleanCancelButtonVisible";
    /**
     * Visibility key for the process text and value.
     */
    public static final String Prop_FilePreview_UIDataFields_kBooleanFileProcessVisible = "FilePreviewUIDataFields_kBooleanFileProcessVisible";
    /**
     * The only Double-named key in the map.
     */
    public static final String Prop_FilePreview_UIDataFields_kDoubleFileProcessValue = "FilePreviewUIDataFields_kDoubleFileProcessValue";
    /**
     * Title and size keys are both String-named, so the size is text, not a number.
     */
    public static final String Prop_FilePreview_UIDataFields_kStringFileTitle = "FilePreviewUIDataFields_kStringFileTitle";
    public static final String Prop_FilePreview_UIDataFields_kStringFileSize = "FilePreviewUIDataFields_kStringFileSize";
    /**
     * State text key, paired with the visibility flag that follows.
     */
    public static final String Prop_FilePreview_UIDataFields_kStringStateText = "FilePreviewUIDataFields_kStringStateText";
    /**
     * Boolean flag paired with the state text key above.
     */
    public static final String Prop_FilePreview_UIDataFields_kBooleanStateTextVisible = "FilePreviewUIDataFields_kBooleanStateTextVisible";
    /**
     * The only Integer-named key; this class gives no list of icon type values.
     */
    public static final String Prop_FilePreview_UIDataFields_kIntegerFileIconType = "FilePreviewUIDataFields_kIntegerFileIconType";
}
