/*
 * Defines two parallel sets of int codes for the simultaneous message module, one for events and
 * one for call functions, each preceded by a source-retained marker annotation. The two sets match
 * name for name with the same numbers, 1 and then 3 through 12, so a value such as 4 means
 * GetLanguageByUid in either set. Only the set a value is used with tells an event from a call
 * function, because nothing in the int type ties a value to its set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.simultaneous;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Source retention drops this marker at compile time, so it leaves nothing in the class file
     * for runtime code to see.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSimultaneousMessageSimultaneousMessageEvent {}

    /**
     * Both sets skip 2, going from 1 straight to 3. As compile-time constants these values are
     * copied into every class that uses them, so renumbering takes effect only once those classes
     * are rebuilt.
     */
    public static final int SimultaneousMessage_kEventIsTranslator = 1;
    public static final int SimultaneousMessage_kEventSIMemberListChanged = 3;
    public static final int SimultaneousMessage_kEventGetLanguageByUid = 4;
    public static final int SimultaneousMessage_kEventOnUserUpdate = 5;
    public static final int SimultaneousMessage_kEventNotHostError = 6;
    public static final int SimultaneousMessage_kEventOnJoinMeetingComplete = 7;
    public static final int SimultaneousMessage_kEventOnLeaveMeetingComplete = 8;
    public static final int SimultaneousMessage_kEventReloadSiLanguageResource = 9;
    public static final int SimultaneousMessage_kEventQueryLanguageName = 10;
    public static final int SimultaneousMessage_kEventGetSimultaneousStartStatus = 11;
    public static final int SimultaneousMessage_kEventStartSI = 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSimultaneousMessageSimultaneousMessageCallFunc {}

    public static final int SimultaneousMessage_kCallFuncIsTranslator = 1;
    public static final int SimultaneousMessage_kCallFuncSIMemberListChanged = 3;
    public static final int SimultaneousMessage_kCallFuncGetLanguageByUid = 4;
    public static final int SimultaneousMessage_kCallFuncOnUserUpdate = 5;
    public static final int SimultaneousMessage_kCallFuncNotHostError = 6;
    public static final int SimultaneousMessage_kCallFuncOnJoinMeetingComplete = 7;
    public static final int SimultaneousMessage_kCallFuncOnLeaveMeetingComplete = 8;
    public static final int SimultaneousMessage_kCallFuncReloadSiLanguageResource = 9;
    public static final int SimultaneousMessage_kCallFuncQueryLanguageName = 10;
    public static final int SimultaneousMessage_kCallFuncGetSimultaneousStartStatus = 11;
    public static final int SimultaneousMessage_kCallFuncStartSI = 12;
}
