/*
 * Holds no members, because the toolbox property class body is empty.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.toolbox;

public class RProp {
}
