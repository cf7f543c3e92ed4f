/*
 * Exposes a StateFlow of Boolean through the StateFlowProvider interface, so collectors always see
 * a current value.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.exported

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.StateFlow

class ScreenOrientationControllerEnabled(
    override val stateFlow: StateFlow<Boolean>,
) : StateFlowProvider<Boolean>
