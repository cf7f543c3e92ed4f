/*
 * Renders a chat message whose content is a JSON location: it parses the content into
 * MessageLocationBean, shows the description and a static map image for the coordinates, and on
 * tap asks for fine and coarse location permission before opening the map service at that point.
 * inflateContentView must run before bindContentView, because the lateinit views are assigned
 * there. Since a holder is rebound for different messages, each bind first clears the views and
 * cancels the click collector left by the previous bind.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.Manifest
import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.utils.BubbleUtils
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 描述: 地图
 */
class LocationMessageProvider : BaseMsgViewHolder() {

    private lateinit var tvAddress: AppCompatTextView
    private lateinit var ivLocationMap: AppCompatImageView
    private lateinit var llLocationRoot: LinearLayout
    /**
     * Maps the root layout to its running click collector so the next bind can cancel it; weak
     * keys let an entry go once the layout is no longer referenced elsewhere.
     */
    private val clickJobs = java.util.WeakHashMap<LinearLayout, Job>()

    override fun bindContentView() {

        // Without this cancel, the earlier collector could keep reacting to taps with the
        // coordinates it captured from the earlier message.
        clickJobs.remove(llLocationRoot)?.cancel()
        // Clearing first keeps a reused row with unusable content from showing the previous
        // message's address, map or tap action.
        llLocationRoot.setOnClickListener(null)
        tvAddress.text = ""
        ivLocationMap.setImageDrawable(null)

        // Null or blank content skips all binding, so the text, map and click handler stay
        // cleared, while the bubble background below is still applied.
        msgInfo.content?.let {
            if (it.isNotBlank()) {
                // A parse or URL failure is caught and only printed, leaving the views cleared
                // instead of crashing the list.
                try {
                    val locationBean = GsonUtils.fromJson(msgInfo.content, MessageLocationBean::class.java)
                    // The map image URL is built only from latitude and longitude; the description
                    // is used for the label alone.
                    val url = MapUtils.getStaticMap(locationBean.latitude, locationBean.longitude)

                    tvAddress.text = locationBean.description
                    ivLocationMap.loadUrl(url)

                    // Each bind launches a collector tied to the host lifecycle owner; the one
                    // from the previous bind of this holder is cancelled first.
                    CommonHelper.getAsLifecycleOwner(context)
                        .apply {
                            val clicks = CommonHelper.clicks(llLocationRoot, msgInfo)
                            // Stored so that the next bindContentView on this holder can cancel
                            // this job.
                            clickJobs[llLocationRoot] = this.lifecycleScope.launch {
                                // Collection is cancelled when the owner drops below STARTED and
                                // restarts when it returns, so taps are not handled while the
                                // screen is stopped.
                                repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    clicks.collect {
                                        // Both permissions are requested in one call, and the
                                        // callback gets a single granted flag.
                                        RxPermissionsManager.get({
                                            if (it) {
                                                // A null description is passed as an empty string;
                                                // the coordinates are the same ones used for the
                                                // static map.
                                                PluginService.getService(IMapService::class.java)
                                                    .locationLook(
                                                        CommonHelper.getAsLifecycleOwner(context) as Context,
                                                        locationBean.latitude, locationBean.longitude,
                                                        locationBean.description ?: ""
                                                    )
                                            } else {
                                                // On denial, only a warning toast is shown and no
                                                // map is opened.
                                                ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                                            }
                                        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    }


                                }
                            }
                        }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Runs for every bind, including blank or unparseable content, so the bubble background is
        // always set.
        setContentContainerBg(contentContainer, BubbleUtils.rightWhiteBackground())
    }

    override fun contentResId(): Int = R.layout.message_item_location

    /**
     * Fills the lateinit fields; bindContentView reads them, so calling it first throws
     * UninitializedPropertyAccessException.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        tvAddress = baseViewHolder.getView(R.id.tvAddress)
        ivLocationMap = baseViewHolder.getView(R.id.ivLocationMap)
        llLocationRoot = baseViewHolder.getView(R.id.llLocationRoot)
    }

    override val itemViewType: Int get() = 4

}
