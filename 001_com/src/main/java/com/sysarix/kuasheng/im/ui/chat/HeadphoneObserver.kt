/*
 * Follows the view model's headphone flow, showing or hiding the activity's headphone icon and
 * saving the value as the audio play way.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.view.View
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.KvImUtils
import kotlinx.coroutines.flow.collectLatest

class HeadphoneObserver(private val fragment: MessageFragment) {

    suspend fun observe() {
        fragment.viewModel.headphoneFlow.collectLatest { isHeadphone ->
            fragment.requireActivity().findViewById<View>(R.id.iv_headphone)?.let {
                it.visible(isHeadphone)
            }

            // Saved even when the icon view is not found in the activity.
            KvImUtils.saveAudioPlayWay(isHeadphone)
        }
    }
}
