/*
 * Carries the selected times as a Variant.Map, not a number, in a reassignable property.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class SelectedFinishRepeatMeetingTimesEvent(var selectedTimes: Variant.Map)
