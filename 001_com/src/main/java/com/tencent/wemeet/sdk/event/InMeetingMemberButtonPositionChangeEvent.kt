/*
 * An event wrapping a nested EventData holder whose only field is a mutable Int width.
 */
package com.tencent.wemeet.sdk.event

class InMeetingMemberButtonPositionChangeEvent(var data: EventData) {
    class EventData(var width: Int)
}
