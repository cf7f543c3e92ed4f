package com.tencent.wemeet.sdk.appcommon.define.resource.idl.historical_cloud_record;

/**
historicalCloudRecordWRViewModel
*/
public class WRViewModel {

    // update list action
    public static final int Action_HistoricalCloudRecord_kMapUpdateList = 0x7DDDA; // type:map

    // open cloud record
    public static final int Action_HistoricalCloudRecord_kStringOpenCloudRecord = 0x33CFD; // type:string

    // update list fields
    public static final String Action_HistoricalCloudRecord_UpdateListFields_kStringMeetingId = "HistoricalCloudRecordUpdateListFields_kStringMeetingId"; // type:string

    // title
    public static final int Prop_HistoricalCloudRecord_kStringTitle = 0x29915; // type:string

    // record list
    public static final int Prop_HistoricalCloudRecord_kArrayRecordList = 0x64F42; // type:array contents:Struct{kStringCloudRecordShareId,kStringCloudRecordTitle,kStringCloudRecordContent,kStringCloudRecordTime,kIntegerCloudRecordUiState,kStringCloudRecordTipsText,kBooleanCloudRecordIsTranscoding,kBooleanCloudRecordIsMoreTips,kBooleanCloudRecordTipsEnableClick,kBooleanCloudRecordShowUiState}

    // cloud record share id
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordShareId = "HistoricalCloudRecordRecordListFields_kStringCloudRecordShareId"; // type:string

    // cloud record title
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTitle = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTitle"; // type:string

    // cloud record content
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordContent = "HistoricalCloudRecordRecordListFields_kStringCloudRecordContent"; // type:string

    // cloud record time
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTime = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTime"; // type:string

    // cloud record ui state
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kIntegerCloudRecordUiState = "HistoricalCloudRecordRecordListFields_kIntegerCloudRecordUiState"; // type:integer

    // cloud record tips text
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTipsText = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTipsText"; // type:string

    // cloud record is transcoding
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsTranscoding = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding"; // type:boolean

    // cloud record is more tips
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsMoreTips = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsMoreTips"; // type:boolean

    // cloud record tips enable click
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordTipsEnableClick = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordTipsEnableClick"; // type:boolean

    // cloud record show ui state
    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordShowUiState = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordShowUiState"; // type:boolean
}
