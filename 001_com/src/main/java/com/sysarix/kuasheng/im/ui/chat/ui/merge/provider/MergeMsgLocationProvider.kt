/*
 * Renders a location message inside a merged-message list as a rounded static map image with its
 * description text. Each bind first cancels the coroutine the recycled row left in its view tag,
 * then parses the JSON content into a MessageLocationBean. It starts a new coroutine that collects
 * clicks on the row while the lifecycle is STARTED, and stores that job in the tag for the next
 * bind to cancel. A click asks for the location permissions and, once they are granted, opens the
 * location through the map plugin service.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.Manifest.permission
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Location message inside a merged message; shows a static map and opens the map on click.
 */
class MergeMsgLocationProvider : MergeMsgBaseProvider() {
    /**
     * Type 4 is the key the merged-message adapter uses to pick this provider for a row.
     */
    override val itemViewType: Int get() = 4
    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_location
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        (helper.itemView.getTag(R.id.content_image) as? Job)?.cancel()
        // By this point the previous row's click collector is already cancelled, so a blank
        // message leaves the row with no click handling and skips parsing.
        if (item.content.isBlank()) return
        try {
            val content = helper.getView<ImageView>(R.id.content_image)
            val contentText = helper.getView<TextView>(R.id.content_text)
            // Malformed JSON gives null instead of throwing, and the run block below is then
            // skipped entirely.
            val locationElem = runCatching { GsonUtils.fromJson(item.content, MessageLocationBean::class.java) }.getOrNull()
            locationElem?.run {
                contentText.text = description
                val lifecycle = context.asLifecycleOwner
                // The job is stored under the content_image tag so the next convert on this
                // recycled view can find and cancel it before it binds new data.
                helper.itemView.setTag(R.id.content_image, lifecycle.lifecycleScope.launch {
                    // Click collection runs only while the owner is at least STARTED; it is
                    // cancelled on stop and restarts from scratch on the next start.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        helper.itemView.clicks(item).collect {
                            // Every click requests both fine and coarse location, and the consumer
                            // receives a single granted flag.
                            RxPermissionsManager.get(permissions = arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), consumer = { granted ->
                                if (granted) {
                                    // A null description is passed as an empty string.
                                    PluginService.getService(IMapService::class.java).locationLook(context.asLifecycleOwner, latitude, longitude, description ?: "")
                                } else {
                                    ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                                }
                            }
                            )
                        }
                    }
                })
                // The map URL is built from the same coordinates, and the placeholder icon shows
                // until the image loads, with 4dp corners.
                content.loadCorner(MapUtils.getStaticMap(latitude, longitude), dp2px(4f), placeholder = R.mipmap.icon_merge_location)
            }
        } catch (e: Exception) {
            // Failures in view lookup, launching or image loading are only printed, so the row
            // stays partly bound.
            e.printStackTrace()
        }
    }
}
