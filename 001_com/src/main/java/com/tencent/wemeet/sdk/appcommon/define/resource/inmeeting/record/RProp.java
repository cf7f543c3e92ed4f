/*
 * Property identifiers for three recording view models: the meeting-setting record VM, the record
 * menu VM and the record switch menu VM. Each VM gets its own hundred-block inside 310000: menu in
 * the 310000s, setting in the 310100s, switch menu at 310200. All twelve values are therefore
 * distinct, and a single int names a property without also naming its VM. SOURCE-retention @IntDef
 * annotations let lint check annotated ints against each VM's list.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @IntDef({MeetingSettingRecordVm_kTitle, MeetingSettingRecordVm_kUIData, MeetingSettingRecordVm_kRecordFilePathChange,
        MeetingSettingRecordVm_kRecordFileButtonEnable, MeetingSettingRecordVm_kRecordFilePathOpen,
        MeetingSettingRecordVm_kRecordAudioSwitch, MeetingSettingRecordVm_kTranscriptSwitch})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingSettingRecordVmMeetingSettingVm {
    }

    public static final int MeetingSettingRecordVm_kTitle = 310100;
    public static final int MeetingSettingRecordVm_kUIData = 310101;
    public static final int MeetingSettingRecordVm_kRecordFilePathChange = 310102;
    public static final int MeetingSettingRecordVm_kRecordFileButtonEnable = 310103;
    public static final int MeetingSettingRecordVm_kRecordFilePathOpen = 310104;
    public static final int MeetingSettingRecordVm_kRecordAudioSwitch = 310105;
    public static final int MeetingSettingRecordVm_kTranscriptSwitch = 310106;


    @IntDef({RecordMenuVm_kMenuList, RecordMenuVm_kUserListMenu, RecordMenuVm_kMenuClose, RecordMenuVm_kCheckedUpdate})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRecordMenuVmRecordMenuVm {
    }

    /**
     * The record menu block starts at 310000 itself, below the setting block (310100) even though
     * the setting block is declared first in the file.
     */
    public static final int RecordMenuVm_kMenuList = 310000;
    public static final int RecordMenuVm_kUserListMenu = 310001;
    public static final int RecordMenuVm_kMenuClose = 310002;
    public static final int RecordMenuVm_kCheckedUpdate = 310003;


    @IntDef({RecordSwitchMenuVm_kMenuList})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRecordSwitchMenuVmRecordSwitchMenuVm {
    }

    public static final int RecordSwitchMenuVm_kMenuList = 310200;
}
