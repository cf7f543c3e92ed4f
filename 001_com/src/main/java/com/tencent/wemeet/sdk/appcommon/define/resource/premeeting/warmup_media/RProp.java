/*
 * Declares an empty class; no property IDs are defined for warmup media.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.warmup_media;

public class RProp {
}
