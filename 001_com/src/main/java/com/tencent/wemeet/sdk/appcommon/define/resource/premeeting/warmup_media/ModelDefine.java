/*
 * Declares an empty class with no codes for the warmup media model.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.warmup_media;

public class ModelDefine {
}
