/*
 * Numeric identifiers for the recording module's messages, kept in two parallel sets:
 * call-function codes and event codes. Each set has 53 constants with matching names, covering
 * cloud-record visibility and host lock, storage queries, alerts, transcoding, confirmations,
 * watermarks and direct-push messages. Each set uses every value from 0 to 52 exactly once, and
 * each has a SOURCE-retention @IntDef that lets lint reject undeclared values in annotated ints. A
 * name does not always carry the same number in both sets: five names differ, so the same number
 * can name different messages in the two sets.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Lists all 53 call-function constants, so lint accepts only the values 0 to 52 for an int
     * marked with this annotation; the annotation is dropped at compile time and adds nothing at
     * run time.
     */
    @IntDef({RecordMessage_kCallFuncGetCloudRecordVisible, RecordMessage_kCallFuncCheckCloudRecordRequestStart,
        RecordMessage_kCallFuncCloudRecordHostLock, RecordMessage_kCallFuncCloudRecordSyncHostLockStatus,
        RecordMessage_kCallFuncHandleDeviceExternalUpdate, RecordMessage_kCallFuncCloudRecordIsInHostLock,
        RecordMessage_kCallFuncCurrentState, RecordMessage_kCallFuncMakeSureLocalRecordStop,
        RecordMessage_kCallFuncGetRecordSettings, RecordMessage_kCallFuncRecordError,
        RecordMessage_kCallFuncRecordNotifyMessage, RecordMessage_kCallFuncTryRequestStartCloudRecord,
        RecordMessage_kCallFuncDirectPushMsg, RecordMessage_kCallFuncPersonalDirectPushMsg,
        RecordMessage_kCallFuncCloudRecordRemindDirectPushMsg, RecordMessage_kCallFuncQueryStorageResult,
        RecordMessage_kCallFuncCloudRecordIsNeedCheck, RecordMessage_kCallFuncQueryStorage,
        RecordMessage_kCallFuncCloudRecordClickLogEvent, RecordMessage_kCallFuncOpenMicBySelfOnStartRecord,
        RecordMessage_kCallFuncShowRecordIcon, RecordMessage_kCallFuncRecordAudioAlert,
        RecordMessage_kCallFuncStopRecordAlert, RecordMessage_kCallFuncRecordStateChanged,
        RecordMessage_kCallFuncConvertTextToImageResult, RecordMessage_kCallFuncGetShowRecordIcon, RecordMessage_kCallFuncOpenMicOnStarRecord,
        RecordMessage_kCallFuncStopRecord, RecordMessage_kCallFuncQueryRecordTime, RecordMessage_kCallFuncInitRecordPath,
        RecordMessage_kCallFuncRequestStartCloudRecord, RecordMessage_kCallFuncStartRecord,
        RecordMessage_kCallFuncStartTranscode, RecordMessage_kCallFuncCancelTranscode,
        RecordMessage_kCallFuncCurrentTranscodeIterm, RecordMessage_kCallCurrentRecordFinish,
        RecordMessage_kCallFuncTranscodeInfo, RecordMessage_kCallFuncGetTranscodeTime,
        RecordMessage_kCallFuncTranscodeRecordStart, RecordMessage_kCallFuncTranscodeRecordStarted,
        RecordMessage_kCallFuncTranscodeRecordProgress, RecordMessage_kCallFuncTranscodeRecordComplete,
        RecordMessage_kCallFuncTranscodeRecordError, RecordMessage_kCallFuncSaveRecordCoverComplete,
        RecordMessage_kCallFuncItemClick, RecordMessage_kCallFuncRecordConfirmAlert,
        RecordMessage_kCallFuncRecordConfirmAlertForUser, RecordMessage_kCallFuncRecordConfirmed,
        RecordMessage_kCallFuncRecordConfirmedForHost, RecordMessage_kCallFuncIsRecordTranscoding,
        RecordMessage_kCallFuncSaveRecordWatermarkToImageResult, RecordMessage_kCallFuncUpdateLocalRecordWatermark,
        RecordMessage_kCallFuncCloudRecordCompleteDirectPushMsg
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordCallFunc {
    }

    /**
     * Call-function codes start at 0 and rise by one in declaration order up to 52, so each
     * constant's position in this list equals its value.
     */
    public static final int RecordMessage_kCallFuncGetCloudRecordVisible = 0;
    public static final int RecordMessage_kCallFuncCheckCloudRecordRequestStart = 1;
    public static final int RecordMessage_kCallFuncCloudRecordHostLock = 2;
    public static final int RecordMessage_kCallFuncCloudRecordSyncHostLockStatus = 3;
    public static final int RecordMessage_kCallFuncHandleDeviceExternalUpdate = 4;
    public static final int RecordMessage_kCallFuncCloudRecordIsInHostLock = 5;
    public static final int RecordMessage_kCallFuncCurrentState = 6;
    public static final int RecordMessage_kCallFuncMakeSureLocalRecordStop = 7;
    public static final int RecordMessage_kCallFuncGetRecordSettings = 8;
    public static final int RecordMessage_kCallFuncRecordError = 9;
    public static final int RecordMessage_kCallFuncRecordNotifyMessage = 10;
    public static final int RecordMessage_kCallFuncTryRequestStartCloudRecord = 11;
    /**
     * Three direct-push codes sit together at 12 to 14: general, personal and cloud-record
     * reminder. The fourth, CloudRecordCompleteDirectPushMsg, is the last value, 52.
     */
    public static final int RecordMessage_kCallFuncDirectPushMsg = 12;
    public static final int RecordMessage_kCallFuncPersonalDirectPushMsg = 13;
    public static final int RecordMessage_kCallFuncCloudRecordRemindDirectPushMsg = 14;
    /**
     * The storage query is 17 and its result is 15, so the result code is the lower number of the
     * two and they are not adjacent.
     */
    public static final int RecordMessage_kCallFuncQueryStorageResult = 15;
    public static final int RecordMessage_kCallFuncCloudRecordIsNeedCheck = 16;
    public static final int RecordMessage_kCallFuncQueryStorage = 17;
    /**
     * Code 18 is a call-function code; the word Event in its name is part of the name and does not
     * place it in the event set below.
     */
    public static final int RecordMessage_kCallFuncCloudRecordClickLogEvent = 18;
    public static final int RecordMessage_kCallFuncOpenMicBySelfOnStartRecord = 19;
    public static final int RecordMessage_kCallFuncShowRecordIcon = 20;
    public static final int RecordMessage_kCallFuncRecordAudioAlert = 21;
    public static final int RecordMessage_kCallFuncStopRecordAlert = 22;
    public static final int RecordMessage_kCallFuncRecordStateChanged = 23;
    /**
     * ConvertTextToImageResult is declared here before GetShowRecordIcon. The event set declares
     * these two names in the opposite order but keeps the same numbers, 24 and 25.
     */
    public static final int RecordMessage_kCallFuncConvertTextToImageResult = 24;
    public static final int RecordMessage_kCallFuncGetShowRecordIcon = 25;
    public static final int RecordMessage_kCallFuncOpenMicOnStarRecord = 26;
    public static final int RecordMessage_kCallFuncStopRecord = 27;
    public static final int RecordMessage_kCallFuncQueryRecordTime = 28;
    public static final int RecordMessage_kCallFuncInitRecordPath = 29;
    public static final int RecordMessage_kCallFuncRequestStartCloudRecord = 30;
    /**
     * Three start-related codes are kept apart: try-request cloud start (11), request cloud start
     * (30) and start record (31).
     */
    public static final int RecordMessage_kCallFuncStartRecord = 31;
    public static final int RecordMessage_kCallFuncStartTranscode = 32;
    public static final int RecordMessage_kCallFuncCancelTranscode = 33;
    public static final int RecordMessage_kCallFuncCurrentTranscodeIterm = 34;
    /**
     * This name has no Func part, unlike its neighbours, but it is still in the call-function set
     * at 35. The matching event is named CurrentRecordFinish and has the same value.
     */
    public static final int RecordMessage_kCallCurrentRecordFinish = 35;
    public static final int RecordMessage_kCallFuncTranscodeInfo = 36;
    public static final int RecordMessage_kCallFuncGetTranscodeTime = 37;
    /**
     * The transcode-record lifecycle codes run 38 to 42, one apart, in the order start, started,
     * progress, complete, error.
     */
    public static final int RecordMessage_kCallFuncTranscodeRecordStart = 38;
    public static final int RecordMessage_kCallFuncTranscodeRecordStarted = 39;
    public static final int RecordMessage_kCallFuncTranscodeRecordProgress = 40;
    public static final int RecordMessage_kCallFuncTranscodeRecordComplete = 41;
    public static final int RecordMessage_kCallFuncTranscodeRecordError = 42;
    public static final int RecordMessage_kCallFuncSaveRecordCoverComplete = 43;
    /**
     * ItemClick is 44 here but 47 in the event set, while RecordConfirmed is 47 here and 44 there.
     * Call-function 44 and event 44 therefore name different messages.
     */
    public static final int RecordMessage_kCallFuncItemClick = 44;
    /**
     * 45 and 46 are the two confirm-alert codes, the second with the ForUser suffix. 48 is the
     * ForHost form of RecordConfirmed, which is 47.
     */
    public static final int RecordMessage_kCallFuncRecordConfirmAlert = 45;
    public static final int RecordMessage_kCallFuncRecordConfirmAlertForUser = 46;
    public static final int RecordMessage_kCallFuncRecordConfirmed = 47;
    public static final int RecordMessage_kCallFuncRecordConfirmedForHost = 48;
    public static final int RecordMessage_kCallFuncIsRecordTranscoding = 49;
    /**
     * The last three call-function codes are watermark image result (50), local watermark update
     * (51) and completed-record push (52). The event set numbers the same three names 51, 52 and
     * 50.
     */
    public static final int RecordMessage_kCallFuncSaveRecordWatermarkToImageResult = 50;
    public static final int RecordMessage_kCallFuncUpdateLocalRecordWatermark = 51;
    public static final int RecordMessage_kCallFuncCloudRecordCompleteDirectPushMsg = 52;


    /**
     * RecordConfirmed (44), ItemClick (47), RecordConfirmAlert (45) and RecordConfirmAlertForUser
     * (46) are listed in this IntDef along with the other event values declared below.
     */
    @IntDef({RecordMessage_kEventGetCloudRecordVisible, RecordMessage_kEventCheckCloudRecordRequestStart,
        RecordMessage_kEventCloudRecordHostLock, RecordMessage_kEventCloudRecordSyncHostLockStatus,
        RecordMessage_kEventHandleDeviceExternalUpdate, RecordMessage_kEventCloudRecordIsInHostLock,
        RecordMessage_kEventCurrentState, RecordMessage_kEventMakeSureLocalRecordStop,
        RecordMessage_kEventGetRecordSettings, RecordMessage_kEventRecordError, RecordMessage_kEventRecordNotifyMessage,
        RecordMessage_kEventTryRequestStartCloudRecord, RecordMessage_kEventDirectPushMsg,
        RecordMessage_kEventPersonalDirectPushMsg, RecordMessage_kEventCloudRecordRemindDirectPushMsg,
        RecordMessage_kEventQueryStorageResult, RecordMessage_kEventCloudRecordIsNeedCheck,
        RecordMessage_kEventQueryStorage, RecordMessage_kEventCloudRecordClickLogEvent,
        RecordMessage_kEventOpenMicBySelfOnStartRecord, RecordMessage_kEventShowRecordIcon,
        RecordMessage_kEventRecordAudioAlert, RecordMessage_kEventStopRecordAlert,
        RecordMessage_kEventRecordStateChanged, RecordMessage_kEventGetShowRecordIcon,
        RecordMessage_kEventConvertTextToImageResult, RecordMessage_kEventOpenMicOnStarRecord,
        RecordMessage_kEventStopRecord, RecordMessage_kEventQueryRecordTime, RecordMessage_kEventInitRecordPath,
        RecordMessage_kEventRequestStartCloudRecord, RecordMessage_kEventStartRecord,
        RecordMessage_kEventStartTranscode, RecordMessage_kEventCancelTranscode,
        RecordMessage_kEventCurrentTranscodeIterm, RecordMessage_kEventCurrentRecordFinish,
        RecordMessage_kEventTranscodeInfo, RecordMessage_kEventGetTranscodeTime,
        RecordMessage_kEventTranscodeRecordStart, RecordMessage_kEventTranscodeRecordStarted,
        RecordMessage_kEventTranscodeRecordProgress, RecordMessage_kEventTranscodeRecordComplete,
        RecordMessage_kEventTranscodeRecordError, RecordMessage_kEventSaveRecordCoverComplete,
        RecordMessage_kEventRecordConfirmed, RecordMessage_kEventRecordConfirmAlert,
        RecordMessage_kEventRecordConfirmAlertForUser, RecordMessage_kEventItemClick,
        RecordMessage_kEventRecordConfirmedForHost, RecordMessage_kEventIsRecordTranscoding,
        RecordMessage_kEventRecordWatermarkToImageResult, RecordMessage_kEventUpdateLocalRecordWatermark,
        RecordMessage_kEventCloudRecordCompleteDirectPushMsg
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordEvent {
    }

    /**
     * Each event name has a call-function counterpart above, and 48 of the 53 share its number.
     * ItemClick, RecordConfirmed, the watermark image result, the local watermark update and the
     * completed-record push are the five that differ.
     */
    public static final int RecordMessage_kEventGetCloudRecordVisible = 0;
    public static final int RecordMessage_kEventCheckCloudRecordRequestStart = 1;
    public static final int RecordMessage_kEventCloudRecordHostLock = 2;
    public static final int RecordMessage_kEventCloudRecordSyncHostLockStatus = 3;
    public static final int RecordMessage_kEventHandleDeviceExternalUpdate = 4;
    public static final int RecordMessage_kEventCloudRecordIsInHostLock = 5;
    public static final int RecordMessage_kEventCurrentState = 6;
    public static final int RecordMessage_kEventMakeSureLocalRecordStop = 7;
    public static final int RecordMessage_kEventGetRecordSettings = 8;
    public static final int RecordMessage_kEventRecordError = 9;
    public static final int RecordMessage_kEventRecordNotifyMessage = 10;
    public static final int RecordMessage_kEventTryRequestStartCloudRecord = 11;
    public static final int RecordMessage_kEventDirectPushMsg = 12;
    public static final int RecordMessage_kEventPersonalDirectPushMsg = 13;
    public static final int RecordMessage_kEventCloudRecordRemindDirectPushMsg = 14;
    public static final int RecordMessage_kEventQueryStorageResult = 15;
    public static final int RecordMessage_kEventCloudRecordIsNeedCheck = 16;
    public static final int RecordMessage_kEventQueryStorage = 17;
    public static final int RecordMessage_kEventCloudRecordClickLogEvent = 18;
    public static final int RecordMessage_kEventOpenMicBySelfOnStartRecord = 19;
    public static final int RecordMessage_kEventShowRecordIcon = 20;
    public static final int RecordMessage_kEventRecordAudioAlert = 21;
    public static final int RecordMessage_kEventStopRecordAlert = 22;
    public static final int RecordMessage_kEventRecordStateChanged = 23;
    /**
     * Declared before the 24 entry but valued 25, matching the call-function GetShowRecordIcon, so
     * declaration order in this block is not value order.
     */
    public static final int RecordMessage_kEventGetShowRecordIcon = 25;
    public static final int RecordMessage_kEventConvertTextToImageResult = 24;
    public static final int RecordMessage_kEventOpenMicOnStarRecord = 26;
    public static final int RecordMessage_kEventStopRecord = 27;
    public static final int RecordMessage_kEventQueryRecordTime = 28;
    public static final int RecordMessage_kEventInitRecordPath = 29;
    public static final int RecordMessage_kEventRequestStartCloudRecord = 30;
    public static final int RecordMessage_kEventStartRecord = 31;
    public static final int RecordMessage_kEventStartTranscode = 32;
    public static final int RecordMessage_kEventCancelTranscode = 33;
    public static final int RecordMessage_kEventCurrentTranscodeIterm = 34;
    public static final int RecordMessage_kEventCurrentRecordFinish = 35;
    public static final int RecordMessage_kEventTranscodeInfo = 36;
    public static final int RecordMessage_kEventGetTranscodeTime = 37;
    public static final int RecordMessage_kEventTranscodeRecordStart = 38;
    public static final int RecordMessage_kEventTranscodeRecordStarted = 39;
    public static final int RecordMessage_kEventTranscodeRecordProgress = 40;
    public static final int RecordMessage_kEventTranscodeRecordComplete = 41;
    public static final int RecordMessage_kEventTranscodeRecordError = 42;
    public static final int RecordMessage_kEventSaveRecordCoverComplete = 43;
    /**
     * This is 44 here, while the call-function RecordConfirmed is 47, so event 44 and
     * call-function 44 name different messages.
     */
    public static final int RecordMessage_kEventRecordConfirmed = 44;
    /**
     * This is 47 here, the reverse of the call-function set, where ItemClick is 44 and
     * RecordConfirmed is 47.
     */
    public static final int RecordMessage_kEventItemClick = 47;
    public static final int RecordMessage_kEventRecordConfirmAlert = 45;
    public static final int RecordMessage_kEventRecordConfirmAlertForUser = 46;
    public static final int RecordMessage_kEventRecordConfirmedForHost = 48;
    public static final int RecordMessage_kEventIsRecordTranscoding = 49;
    /**
     * The completed-cloud-record push event is 50, two below its call-function value of 52. The
     * two watermark events follow at 51 and 52, each one above its call-function value.
     */
    public static final int RecordMessage_kEventCloudRecordCompleteDirectPushMsg = 50;
    public static final int RecordMessage_kEventRecordWatermarkToImageResult = 51;
    public static final int RecordMessage_kEventUpdateLocalRecordWatermark = 52;
}
