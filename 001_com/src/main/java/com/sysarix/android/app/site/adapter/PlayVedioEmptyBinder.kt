/*
 * Supplies the empty-state row for video playback with a retry button: a tap passes the bound
 * position and String item to the OnItemClickListener given at construction, then reports the
 * click to ClickTracker.
 */
package com.sysarix.android.app.site.adapter

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.callback.OnItemClickListener
import com.sysarix.android.app.site.databinding.VideoPlayEmptyviewLayoutBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class PlayVedioEmptyBinder(val listener: OnItemClickListener<String>) : BaseItemViewBinder<String, VideoPlayEmptyviewLayoutBinding>() {

    override fun onBindViewHolder(binding: VideoPlayEmptyviewLayoutBinding, item: String, position: Int) {
        // The click listener is replaced on each bind, so a tap reports the position and item of
        // the latest bind.
        binding.retryBtn.setOnClickListener {
            listener.onItemClick(position, item)
            ClickTracker.trackViewOnClick(it)
        }
    }


    override fun layoutResId(): Int {
        return R.layout.video_play_emptyview_layout
    }
}
