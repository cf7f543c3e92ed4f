/*
 * Carries a selected type as a Long; the class body is empty.
 */
package com.tencent.wemeet.sdk.event

class SelectedRepeatMeetingEvent(var selectedType: Long) {
}
