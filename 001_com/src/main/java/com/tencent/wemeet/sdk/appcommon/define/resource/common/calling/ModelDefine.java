/*
 * Defines the two call-function codes of the calling module and a source-only annotation that
 * restricts annotated ints to them. Numbering starts at 0x1, so 0x0 is not a listed value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.calling;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int Calling_kCallFuncSetCallingStatus = 0x1;
    public static final int Calling_kCallFuncIsCalling = 0x2;
    @IntDef({
        Calling_kCallFuncSetCallingStatus,
        Calling_kCallFuncIsCalling,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingCallingCallFunc {}
}
