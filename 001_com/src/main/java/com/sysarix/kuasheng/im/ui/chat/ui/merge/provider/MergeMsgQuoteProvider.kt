/*
 * Renders a reply message inside a merged-message list. convert first lets the base provider bind,
 * then parses the message content as a QuoteBean and fills two parts: the reply text the sender
 * wrote, and a preview of the quoted message. The preview shows one of three sections, chosen by
 * the quoted msgType: text (0, 9 or a nested quote 8), media (1 image, 3 video) or location (4).
 * Tapping media opens a one-item gallery preview, and tapping a location asks for location
 * permission before opening the map view.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.Manifest
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.utils.getImageBean
import com.sysarix.kuasheng.im.utils.getLocationBean
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.getVideoBean
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.router.PluginService

class MergeMsgQuoteProvider : MergeMsgBaseProvider() {
    /**
     * Type 8 ties this provider to reply messages in the merged list's type lookup.
     */
    override val itemViewType: Int get() {
        return 8
    }

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_reply
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // If the content is not a readable QuoteBean, binding stops after the base provider's work
        // and no reply views are filled.
        val quoteBean = GsonUtils.fromJson(item.content, QuoteBean::class.java) ?: return
        val tvContent = helper.getView<TextView>(R.id.reply_text)
        tvContent.movementMethod = LinkMovementClickMethod()
        // The second argument is true when the message is not peer-to-peer.
        tvContent.setSpand(quoteBean.text, !item.isP2p)

        val quoteEntity = quoteBean.data
        val tvName = helper.getView<TextView>(R.id.replyed_name)
        val tvMessage = helper.getView<TextView>(R.id.replyed_text)
        tvName.text = "${getUserNameById(quoteEntity.sendId)}:"

        tvMessage.visible(quoteEntity.msgType == 0 || quoteEntity.msgType == 9 || quoteEntity.msgType == 8) {
            // Types 0 and 9 keep plain text in content; for type 8, content is itself a quote, so
            // it is turned back into JSON and parsed again to show only its text.
            val content = if (quoteEntity.msgType == 0 || quoteEntity.msgType == 9) quoteEntity.content.toString()
            else GsonUtils.fromJson(quoteEntity.content.toJson(), QuoteBean::class.java)?.text
            setSpand(content.orEmpty())
        }
        val ivCover = helper.getView<ImageView>(R.id.iv_cover)
        val videoImage = helper.getView<ImageView>(R.id.iv_video_image)
        val mediaLayout = helper.getView<ViewGroup>(R.id.layout_media)
        // The cover thumbnail comes from the image URL for type 1 and from the video element's url
        // for type 3.
        mediaLayout.visible(quoteEntity.msgType == 3 || quoteEntity.msgType == 1) {
            if (quoteEntity.msgType == 1) {
                val bean = getImageBean(quoteEntity.content.toJson())
                bean?.run { ivCover.loadUrl(bean.url) }
            } else if (quoteEntity.msgType == 3) {
                val bean: VideoElem? = getVideoBean(quoteEntity.content.toJson())
                bean?.run { ivCover.loadUrl(url) }
            }
            // The play badge over the cover is shown only for video.
            videoImage.visible(quoteEntity.msgType == 3)
            setOnClickListener {
                var url = ""
                var videoUrl = ""
                when (quoteEntity.msgType) {
                    1 -> {
                        val bean = GsonUtils.fromJson(quoteEntity.content.toJson(), ImageElem::class.java)
                        url = bean.url
                        videoUrl = bean.url
                    }
                    3 -> {
                        val bean: VideoElem? = getVideoBean(quoteEntity.content.toJson())
                        bean?.run {
                            // For video, the preview image is a 30dp by 30dp snapshot thumbnail,
                            // while videoUrl keeps the playable URL; for an image, both fields
                            // hold the same URL.
                            url = getSnapshotThumbnailUrl(dp2px(30f), dp2px(30f))
                            videoUrl = bean.url
                        }
                    }
                }
                // Nothing opens when the element could not be read or had no URLs.
                if (url.isNullOrBlank() && videoUrl.isNullOrBlank()) return@setOnClickListener
                val mutableListOf = mutableListOf<ImageModel>().apply {
                    // The third ImageModel argument is 0 for an image and 1 for a video, and the
                    // preview starts at index 0, the only entry.
                    if (quoteEntity.msgType == 1) add(ImageModel(videoUrl, url, 0))
                    else add(ImageModel(videoUrl, url, 1))
                }
                MessageGalleryHelper.startImagePreviewNone(context, mutableListOf, 0)
            }
        }
        //位置
        val tvAddress = helper.getView<TextView>(R.id.tv_location)
        val mapImage = helper.getView<ImageView>(R.id.iv_map)
        val locationLayout = helper.getView<ViewGroup>(R.id.layout_location)
        locationLayout.visible(quoteEntity.msgType == 4) {
            val bean = getLocationBean(quoteEntity.content.toJson())
            tvAddress.text = bean.description
            // The static map image is built from the quoted coordinates and drawn with 8dp rounded
            // corners.
            val mapUrl = MapUtils.getStaticMap(bean.latitude, bean.longitude)
            mapImage.loadCorner(mapUrl, dp2px(8f))
            setOnClickListener {
                // Both fine and coarse location permissions are requested; the map view opens only
                // if they are granted, and otherwise a warning toast is shown.
                RxPermissionsManager.get({
                    if (it) {
                        PluginService.getService(IMapService::class.java).locationLook(context.asLifecycleOwner, bean.latitude, bean.longitude, bean.description.orEmpty())
                    } else {
                        ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                    }
                }, *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
    }
}
