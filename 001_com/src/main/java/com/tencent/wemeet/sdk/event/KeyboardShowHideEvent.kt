/*
 * An event carrying one mutable Boolean named show.
 */
package com.tencent.wemeet.sdk.event

class KeyboardShowHideEvent(var show: Boolean)
