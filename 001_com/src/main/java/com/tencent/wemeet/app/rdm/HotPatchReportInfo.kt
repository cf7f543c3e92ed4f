/*
 * Holds an event name and an optional, possibly null, string map.
 */
package com.tencent.wemeet.app.rdm

class HotPatchReportInfo(val eventName: String, val data: Map<String, String>?) {
}
