/*
 * Shows a collected reply message. onBindContentViewHolder parses the item's JSON content into a
 * QuoteBean, then bindData fills the views and setListener wires the clicks. The reply text and
 * the replied-to sender are highlighted for the item's search key. Each of the three
 * CommonHelper.visible blocks handles one group of quoted message types (text, image or video,
 * location), and each block hides the other two panels. Clicking the media panel opens a one-item
 * gallery preview. Clicking the location panel first asks for location permissions and then opens
 * the map service.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectReplyBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteEntity
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeReplyItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil
import com.sysarix.kuasheng.im.utils.getImageBean
import com.sysarix.kuasheng.im.utils.getLocationBean
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.getVideoBean
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.router.PluginService
import java.util.Locale

/**
 * Binder for CollectTypeReplyItem rows. The base class supplies the context and click listener and
 * calls the two content hooks below.
 */
class CollectReplyBinder(
    context: Context,
    itemClickListener: CollectItemClickListener
) :
    CollectBaseBinder<CollectTypeReplyItem, CollectReplyBinder.ViewHolder>(context, itemClickListener) {

    /**
     * Inflates without attaching. The parent is only used so the inflated view gets its layout
     * params.
     */
    override fun onCreateContentViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_binder_collect_reply, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeReplyItem
    ) {
        // A null content, or JSON that parses to null, skips both binding and listener setup. The
        // `return` inside `let` leaves the whole method.
        item.content?.let {
            val quoteBean = GsonUtils.fromJson(it, QuoteBean::class.java) ?: return
            // quoteBean.text is the reply's own text. quoteBean.data is the quoted message, which
            // may be null.
            bindData(holder, item, quoteBean, quoteBean.data)
            setListener(holder.mBinding, quoteBean.data)
        }
    }

    private fun bindData(
        holder: ViewHolder,
        item: CollectTypeReplyItem,
        quoteBean: QuoteBean,
        quoteEntity: QuoteEntity?
    ) {
        // With no quoted entity, sendName is null and matcherSearchTitle receives null as the
        // title.
        val sendName = quoteEntity?.let { getUserNameById(it.sendId) }
        holder.mBinding.tvNameReplyed.text =
            KeyWordUtil.matcherSearchTitle(
                ContextCompat.getColor(context!!, R.color.text_highlight_color),
                sendName,
                item.searchKey
            )
        // The reply text goes through regular() before emoji faces are identified. The resulting
        // SpannableString is then highlighted in place.
        val faceStr = MoonUtil.identifyFaceExpression(
            context, holder.mBinding.tvTextReply,
            regular(quoteBean.text), 0
        )
        // dealSearch adds its span to faceStr itself, so it must run before the text is assigned.
        // Its return value is not needed here.
        dealSearch(faceStr, item)
        holder.mBinding.tvTextReply.text = faceStr
        // Plain text (0, 9) or a nested reply (8)
        CommonHelper.visible(
            holder.mBinding.tvTextReplyed,
            quoteEntity != null && (quoteEntity.msgType == 0
                    || quoteEntity.msgType == 8 || quoteEntity.msgType == 9)
        ) {
            with(holder.mBinding) {
                layoutMedia.visibility = View.GONE
                layoutLocation.visibility = View.GONE
                // Types 0 and 9 store plain content that is shown through toString(). Type 8
                // stores a nested quote: the content is serialised back to JSON and reparsed as a
                // QuoteBean, so only the inner reply's text is shown.
                var textReplyed: String?
                if (quoteEntity != null && (quoteEntity.msgType == 0
                            || quoteEntity!!.msgType == 9)
                ) {
                    textReplyed = quoteEntity.content.toString()
                } else {
                    textReplyed =
                        quoteEntity?.content?.let { CommonHelper.toJson(it) }
                            ?.let { GsonUtils.fromJson(it, QuoteBean::class.java) }?.text
                }
                // Resets maxLines on every bind, so a limit set elsewhere on this view does not
                // carry over.
                tvTextReplyed.maxLines = Int.MAX_VALUE
                val faceStr = MoonUtil.identifyFaceExpression(
                    tvTextReplyed.context, tvTextReplyed,
                    regular(textReplyed ?: ""), 0
                )
                dealSearch(faceStr, item)
                tvTextReplyed.movementMethod = LinkMovementClickMethod()
                tvTextReplyed.text = faceStr
            }
        }
        // Video (3) or image (1)
        CommonHelper.visible(
            holder.mBinding.layoutMedia,
            quoteEntity != null && (quoteEntity.msgType == 3
                    || quoteEntity.msgType == 1)
        ) {
            holder.mBinding.apply {
                tvTextReplyed.visibility = View.GONE
                // Made visible here, then toggled again at the end of this block so it ends up
                // visible only for video (type 3).
                ivVideoImage.visibility = View.VISIBLE
                layoutLocation.visibility = View.GONE
                if (quoteEntity != null && quoteEntity.msgType == 1) {
                    // For images the cover is the image URL, drawn with a 2dp corner radius.
                    getImageBean(CommonHelper.toJson(quoteEntity.content))
                        ?.let { ivCover.loadCorner(it.url, CommonHelper.dp2px(2f)) }
                } else if (quoteEntity != null && quoteEntity.msgType == 3) {
                    // For videos the cover loads the video bean's url, not a snapshot thumbnail.
                    // The thumbnail is only built in the click handler.
                    val videoBean = getVideoBean(CommonHelper.toJson(quoteEntity.content))
                    videoBean?.let {
                        ivCover.loadCorner(it.url, CommonHelper.dp2px(2f))
                    }
                }

                CommonHelper.visible(ivVideoImage, quoteEntity?.msgType == 3)
            }
        }
        // Location (4)
        CommonHelper.visible(
            holder.mBinding.layoutLocation,
            quoteEntity != null && quoteEntity.msgType == 4
        ) {
            with(holder.mBinding) {
                tvTextReplyed.visibility = View.GONE
                layoutMedia.visibility = View.GONE
                // Content is serialised back to JSON before getLocationBean parses it. A null
                // content leaves locationBean null.
                val locationBean =
                    quoteEntity?.content
                        ?.let { getLocationBean(CommonHelper.toJson(it)) }
                locationBean?.let {
                    tvLocation.text = it.description
                }
                // When there is no location, pair stays null and is still passed to loadCorner.
                val pair = locationBean?.let {
                    MapUtils.getStaticMap(it.latitude, it.longitude)
                }
                ivMap.loadCorner(pair, CommonHelper.dp2px(2f))
            }
        }
    }

    private fun setListener(binding: ItemBinderCollectReplyBinding, quoteEntity: QuoteEntity?) {
        // Without a quoted entity no click listeners are set.
        if (quoteEntity == null) {
            return
        }
        binding.layoutMedia.setOnClickListener {
            // The triple is destructured as cover URL, original URL, and a flag that is 1 for
            // video and 0 for image.
            val (coverUrl, originalUrl, isVideo) =
                when (quoteEntity.msgType) {
                    3 -> {
                        val content = CommonHelper.toJson(quoteEntity.content)

                        val videoBean = getVideoBean(content)
                        val url = videoBean?.let {
                            // The video cover is a 30dp by 30dp snapshot thumbnail, and the
                            // original is the video URL. A null video bean gives ("", "", 1).
                            val coverUrl = it.getSnapshotThumbnailUrl(
                                CommonHelper.dp2px(30f),
                                CommonHelper.dp2px(30f)
                            )
                            val originalUrl = videoBean.url
                            Triple(coverUrl, originalUrl, 1)
                        } ?: Triple("", "", 1)
                        url
                    }

                    1 -> {
                        val elem = GsonUtils.fromJson(
                            CommonHelper.toJson(quoteEntity.content),
                            ImageElem::class.java
                        )
                        // Images use the same URL for both cover and original.
                        Triple(elem?.url ?: "", elem?.url ?: "", 0)
                    }

                    else -> Triple("", "", 0)
                }
            // The preview is skipped only when both URLs are null or blank.
            if (coverUrl.isNullOrBlank() && originalUrl.isNullOrBlank()) {
                return@setOnClickListener
            }
            val imageList = mutableListOf<ImageModel>().apply {
                add(ImageModel(originalUrl, coverUrl, isVideo))
            }
            // The preview list holds exactly one entry and opens at index 0.
            context?.let { context ->
                MessageGalleryHelper.startImagePreviewNone(context, imageList, 0)
            }
        }
        binding.layoutLocation.setOnClickListener {
            // The location is parsed again at click time. If parsing fails, the click does
            // nothing.
            val locationBean =
                getLocationBean(CommonHelper.toJson(quoteEntity.content)) ?: return@setOnClickListener
            // Both fine and coarse location are requested, and the callback receives the grant
            // result. When it is true, the context must convert to a lifecycle owner before the
            // map service opens the location. A null description is sent as an empty string.
            RxPermissionsManager.get({
                if (it) {
                    context?.let { CommonHelper.getAsLifecycleOwner(it) }?.let {
                        PluginService.getService(IMapService::class.java).locationLook(
                            it,
                            locationBean.latitude,
                            locationBean.longitude,
                            locationBean.description ?: ""
                        )
                    }

                } else
                    ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }


    /**
     * Colours only the first case-insensitive match. For example, text "Hello World" with key
     * "wor" gives lowercase index 6, so the span covers 6 to 9. A null key leaves indexOf null,
     * and an empty key is rejected by the isEmpty check. In either case the string is returned
     * unchanged.
     */
    fun dealSearch(ssb: SpannableString, item: CollectTypeReplyItem): SpannableString {
        val messageText = ssb.toString()
        val lowerCaseMessageText = messageText.lowercase(Locale.getDefault())
        val searchText = item.searchKey?.lowercase(Locale.getDefault())
        val indexOf = searchText?.let { lowerCaseMessageText.indexOf(it) }
        // The span end uses the original key's length, measured from the match found in the
        // lowercased text.
        if ((indexOf != null && indexOf != -1) && item.searchKey?.isEmpty() == false && indexOf != null) {
            with(ssb) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#6760ef")),
                    indexOf,
                    indexOf + item.searchKey!!.length,
                    0
                )
            }
        }
        return ssb
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the inflated view once per holder, so later binds reuse the same binding object.
         */
        val mBinding: ItemBinderCollectReplyBinding = ItemBinderCollectReplyBinding.bind(itemView)
    }
}
