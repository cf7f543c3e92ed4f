/*
 * An event carrying a single mutable Int named visibility.
 */
package com.tencent.wemeet.sdk.event

class HostControlPanelHiddenEvent(var visibility: Int)
