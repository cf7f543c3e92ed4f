/*
 * Event carrying whether the player just switched to its big mode.
 */
package com.tencent.wemeet.module.misc.util

class ZoomEvent(var isBigger: Boolean = false)
