/*
 * Exposes a nullable Int layout value as a StateFlow through StateFlowProvider.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.exported

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.StateFlow

class LayoutType(
    override val stateFlow: StateFlow<Int?>,
) : StateFlowProvider<Int?>
