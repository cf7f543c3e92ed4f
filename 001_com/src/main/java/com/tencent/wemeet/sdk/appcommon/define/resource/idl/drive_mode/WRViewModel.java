package com.tencent.wemeet.sdk.appcommon.define.resource.idl.drive_mode;

/**
driveModeWRViewModel
*/
public class WRViewModel {

    // enter drive mode
    public static final int Action_DriveMode_kEnterDriveMode = 0x6929D;

    // can enter drive mode
    public static final int Prop_DriveMode_kBooleanCanEnterDriveMode = 0xA66DE; // type:boolean

    // media not accessible info
    public static final int Prop_DriveMode_kShowMediaNotAccessibleInfo = 0x4D023;

    // network error
    public static final int Prop_DriveMode_kBooleanNetworkError = 0x26F9B; // type:boolean

    // video status text
    public static final int Prop_DriveMode_kStringVideoStatus = 0x7685C; // type:string

    // request open mic
    public static final int Action_DriveMode_kRequestOpenMic = 0xEC978;

    // map audio status info
    public static final int Prop_DriveMode_kMapAudioStatusInfo = 0x6FFE6; // type:map

    // audio status fields
    public static final String Prop_DriveMode_AudioStatusInfoFields_kBooleanIsMicOn = "DriveModeAudioStatusInfoFields_kBooleanIsMicOn"; // type:boolean
    /**
     * Keys inside the map published under Prop_DriveMode_kMapAudioStatusInfo. The value is the
     * string itself, so renaming the Java constant is harmless but changing the text breaks
     * readers of that map.
     */
    public static final String Prop_DriveMode_AudioStatusInfoFields_kStringAudioStatusTxt = "DriveModeAudioStatusInfoFields_kStringAudioStatusTxt"; // type:string
    /**
     * Same map as the mic flag above; only the string value identifies the entry, so it must stay
     * distinct from the other keys in this group.
     */
    public static final String Prop_DriveMode_AudioStatusInfoFields_kStringSpeakButtonTxt = "DriveModeAudioStatusInfoFields_kStringSpeakButtonTxt"; // type:string
    /**
     * The declared type is string, so a reader must take this colour entry as text, not as an
     * integer.
     */
    public static final String Prop_DriveMode_AudioStatusInfoFields_kStringAudioStatusTxtColor = "DriveModeAudioStatusInfoFields_kStringAudioStatusTxtColor"; // type:string

    // leave drive mode
    public static final int Action_DriveMode_kLeaveDriveMode = 0x9E619;

    // speaker name
    public static final int Prop_DriveMode_kStringSpeakerName = 0xE61CD; // type:string

    // self info
    public static final int Prop_DriveMode_kSelfInfo = 0x97FDE;
}
