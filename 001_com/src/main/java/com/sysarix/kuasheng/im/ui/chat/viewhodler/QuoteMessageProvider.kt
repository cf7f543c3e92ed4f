/*
 * Renders a chat message that quotes an earlier message, and wires up its clicks.
 * inflateContentView binds the quote container once; bindContentView later fetches that binding,
 * parses msgInfo.content into a QuoteBean and hands its data entity to bindData, which fills the
 * quoted preview, and to setListener, which attaches the click handlers. Which preview block is
 * shown (text, location, or image/video) is chosen from quoteEntity.msgType. Whether the text is
 * expanded is stored on the message as textExpand, so a toggle changes that flag and asks the
 * adapter to rebind the row.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.Manifest
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemQuoteBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.collectOnce
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.chat.listener.TextMessageLongListener
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.TextViewLinesUtil
import com.sysarix.kuasheng.im.utils.getImageBean
import com.sysarix.kuasheng.im.utils.getLocationBean
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.getVideoBean
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.utils.supportEmojiText
import com.sysarix.kuasheng.im.widget.button.QuoteButton
import com.sysarix.kuasheng.router.PluginService

class QuoteMessageProvider : BaseMsgViewHolder() {

    override val itemViewType: Int = 8

    override fun bindContentView() {
        // getBinding only finds a binding if inflateContentView already bound this container;
        // otherwise the !! throws.
        val binding = DataBindingUtil.getBinding<MessageItemQuoteBinding>(
            baseViewHolder.itemView.findViewById(
                R.id.quote_container
            )
        )!!
        // If the content does not parse, the method returns before anything is bound or any
        // listener is set.
        val quoteBean = GsonUtils.fromJson(msgInfo.content, QuoteBean::class.java) ?: return
        binding.nimMessageItemTextReply.movementMethod =
            LinkMovementClickMethod()
        binding.message = msgInfo
        binding.executePendingBindings()

        // The reply button shows only when the message has @ members, was not sent by the user, is
        // not a p2p chat, and the login user's id is one of the comma-separated entries. For
        // example, atMembers "12,34" with login id 34 shows it; with login id 3 it stays hidden.
        if (msgInfo.atMembers.notEmpty() && !msgInfo.isSelf && !msgInfo.isP2p) {
            val split = msgInfo.atMembers.split(",")
            binding.nimMessageItemAtReplyBtnParent.visible(
                split.contains(ImSdkManager.getLoginUserId().toString())
            ) { handleQuoteClick(binding.nimMessageItemAtReplyBtnParent, msgInfo) }
        } else {
            // Hiding the button and clearing its listener keeps a recycled holder from keeping a
            // handler set for another message.
            binding.nimMessageItemAtReplyBtnParent.gone()
            binding.nimMessageItemAtReplyBtnParent.setOnClickListener(null)
        }

        val quoteEntity = quoteBean.data
        // Failures in bindData or setListener are caught and logged, so the header binding and the
        // ignoreView calls below still run.
        runCatching {
            bindData(binding, msgInfo, quoteEntity)
            setListener(binding, msgInfo, quoteEntity)
        }.onFailure {
            KyLog.et(TAG, "bindContentView: $it")
        }
        ignoreView(binding.nimMessageItemReplyedLayoutText)
        ignoreView(binding.nimMessageItemTextReply)
    }

    private fun handleQuoteClick(target: View, message: ImMessage) {
        target.setOnClickListener {
            // viewModels on the activity gives the MessageViewModel scoped to that activity. The
            // cast throws if the context's lifecycle owner is not a ComponentActivity.
            val viewModel: MessageViewModel by (context.asLifecycleOwner as ComponentActivity).viewModels()
            // A team state of 1 or 2 shows a warning and stops the reply; any other value goes on
            // to quote the message.
            viewModel.teamValidType.collectOnce(viewModel) { type ->
                if (type == 1) {
                    ToastUtil.showWarn("您已不在群内，暂无法回复")
                    return@collectOnce
                }
                if (type == 2) {
                    ToastUtil.showWarn("该群已开启禁言，暂无法回复")
                    return@collectOnce
                }
                // Page properties are looked up by the hash code of the view's lifecycle owner.
                // When the page is filtering @ messages or showing only one user, the message is
                // posted on the "FILTER_AT_QUOTE" bus for the page to handle. Otherwise
                // QuoteButton handles it directly, and the !! calls throw if no adapter or
                // RecyclerView is attached.
                val pageProperty = PagePropertiesManager.instance.get(target.asLifecycleOwner.hashCode())
                if (!ConversationConst.isFilterAt(pageProperty) && !ConversationConst.isOnlyViewUser(pageProperty)) {
                    QuoteButton().onClick(getAdapter()!!, getAdapter()?.recyclerView!!, message)
                } else {
                    // 筛选@或只看某人时交给页面处理
                    FlowBus.with<ImMessage>("FILTER_AT_QUOTE").post(
                        (target.asLifecycleOwner as LifecycleOwner).lifecycleScope,
                        message
                    )
                }
            }
        }
    }

    private fun setListener(binding: MessageItemQuoteBinding, msgInfo: ImMessage, quoteEntity: QuoteEntity?) {
        // Without a quoted entity, no media, location or long-press listeners are set in this
        // pass.
        quoteEntity ?: return
        binding.layoutMedia.setOnClickListener {
            // The tap builds a (cover, url, mode) triple. For type 1 the image url serves as both
            // cover and url, with mode 0. For type 3 the cover is a 30dp snapshot thumbnail and
            // the url is the video, with mode 1. Any other type gives empty strings.
            val (coverUrl, url, mode) = when (quoteEntity.msgType) {
                1 -> {
                    val imgBean = GsonUtils.fromJson(quoteEntity.content.toJson(), ImageElem::class.java)
                    Triple(imgBean.url, imgBean.url, 0)
                }
                3 -> {
                    val videoBean = getVideoBean(quoteEntity.content.toJson())
                    if (videoBean != null) {
                        val format = videoBean.getSnapshotThumbnailUrl(dp2px(30f), dp2px(30f))

                        Triple(
                            format,
                            videoBean.url,
                            1
                        )
                    } else {
                        Triple("", "", 1)
                    }
                }
                else -> Triple("", "", 0)
            }
            // When both cover and url are blank, no preview opens; a type 3 quote whose video bean
            // is null ends here.
            if (coverUrl.isNullOrBlank() && url.isNullOrBlank()) return@setOnClickListener
            val imageModels = arrayListOf(
                ImageModel(
                    url,
                    coverUrl,
                    mode
                )
            )
            MessageGalleryHelper.startImagePreviewNone(context, imageModels, 0)
        }
        binding.layoutLocation.setOnClickListener {
            val locationBean = getLocationBean(quoteEntity.content.toJson())
            // The map page opens only after fine and coarse location are granted. It uses the
            // quoted latitude and longitude, with "" in place of a null description.
            RxPermissionsManager.get({ granted ->
                if (granted) {
                    PluginService.getService(IMapService::class.java).locationLook(
                        context.asLifecycleOwner as Context,
                        locationBean.latitude,
                        locationBean.longitude,
                        locationBean.description ?: ""
                    )
                } else {
                    ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Long-pressing the row or the reply text builds the same TextMessageLongListener; the
        // text view's handler passes binding.root to it as the view.
        binding.root.setOnLongClickListener(
            TextMessageLongListener(msgInfo, binding.nimMessageItemTextReply, getAdapter())
        )
        binding.nimMessageItemTextReply.setOnLongClickListener {
            TextMessageLongListener(msgInfo, binding.nimMessageItemTextReply, getAdapter())
                .onLongClick(binding.root)
        }

    }

    private fun bindData(
        binding: MessageItemQuoteBinding,
        msgInfo: ImMessage,
        quoteEntity: QuoteEntity?
    ) {
        if (quoteEntity == null) {
            KyLog.et(TAG, "bindData: 数据为空 ${msgInfo.content}")
            return
        }
        // The quoted sender's name is shown with a trailing colon.
        binding.nimMessageItemNameReplyed.text =
            "${getUserNameById(quoteEntity.sendId)}:"

        // Types 0, 9 and 8 show text. For 0 and 9 the content is used as is; for 8 it is parsed
        // again as a QuoteBean and its text is taken.
        val isShowText = quoteEntity.msgType == 0
                || quoteEntity.msgType == 9
                || quoteEntity.msgType == 8
        // The expand row is hidden first and made visible again only by the check further down.
        binding.nimMessageItemLayoutExport.gone()
        binding.nimMessageItemTextReplyed.visible(isShowText) {
            val tvContent = this
            var showText = if (quoteEntity.msgType == 0 || quoteEntity.msgType == 9)
                "${quoteEntity.content}"
            else
                GsonUtils.fromJson(quoteEntity.content.toJson(), QuoteBean::class.java)?.text
            // 显示文本全部内容
            tvContent.maxLines = Int.MAX_VALUE
            // The text is set while maxLines is unlimited, so the line count below is measured
            // over the full text.
            tvContent.supportEmojiText((showText ?: "").regular().toString())
            // Lines are counted for a width of the screen width minus 173dp.
            val lineCount = TextViewLinesUtil.getTextViewLines(
                tvContent,
                tvContent.screenWidth - dp2px(173f)
            )
            // Example: with 5 lines and textExpand false, isExpandable is true, so maxLines is 2,
            // the label reads 展开 and the arrow sits at 0°. After a tap, textExpand is true, so
            // maxLines is 5, the label reads 收起 and the arrow turns 180°.
            val isExpandable = !msgInfo.textExpand && lineCount > MAX_LINES

            // 显示最大行数内容
            tvContent.maxLines = if (isExpandable) MAX_LINES else lineCount

            // 更新展开/收起图标和文本
            binding.nimMessageItemTvExport.text = if (isExpandable) "展开" else "收起"
            val paint: Paint = binding.nimMessageItemTvExport.paint
            val metrics: Paint.FontMetrics = paint.fontMetrics
            // The arrow icon is sized as a square whose side equals the label's text height
            // (descent minus ascent), so it matches the text.
            val textHeight =
                (metrics.descent - metrics.ascent).toInt() // 获取文本高度
            val layoutParams = binding.nimMessageItemIvReplyedMore.layoutParams

            layoutParams.height = textHeight
            layoutParams.width = textHeight
            binding.nimMessageItemIvReplyedMore.layoutParams = layoutParams
            // The expand row appears only when the text exceeds MAX_LINES, whichever state it is
            // in.
            binding.nimMessageItemLayoutExport.visible(isShowText && lineCount > MAX_LINES) {
                binding.nimMessageItemIvReplyedMore.rotation = if (isExpandable) 0f else 180f

                // 设置点击事件
                setOnClickListener {
                    // Flipping the flag on the message and calling notifyItemChanged makes
                    // bindData run again with the new state. If the message is not in the adapter
                    // data, nothing is refreshed.
                    msgInfo.textExpand = !msgInfo.textExpand
                    val msgAdapter = getAdapter()
                    val indexOf = msgAdapter?.data?.indexOf(msgInfo) ?: -1
                    if (indexOf != -1) msgAdapter?.notifyItemChanged(indexOf)
                }
            }
        }


        // Type 4 shows the location description and a static map image with 8dp rounded corners.
        binding.layoutLocation.visible(quoteEntity.msgType == 4) {
            val locationBean = getLocationBean(quoteEntity.content.toJson())
            binding.tvLocation.text = locationBean.description
            val staticMap =
                MapUtils.getStaticMap(locationBean.latitude, locationBean.longitude)
            binding.ivMap.loadCorner(staticMap, dp2px(8f))
        }
        // Types 1 and 3 share the media block. A bean that fails to parse leaves the cover
        // unloaded, and the play overlay ivVideoImage is shown only for type 3.
        binding.layoutMedia.visible(
            quoteEntity.msgType == 3 || quoteEntity.msgType == 1
        ) {
            when (quoteEntity.msgType) {
                3 -> {
                    val fileBean = getVideoBean(quoteEntity.content.toJson())
                    if (fileBean != null) {
                        binding.ivCover.loadCorner(
                            fileBean.getSnapshotThumbnailUrl(),
                            dp2px(2f)
                        )
                    }
                }
                1 -> {
                    val imgBean = getImageBean(quoteEntity.content.toJson())
                    if (imgBean != null) {
                        binding.ivCover.loadCorner(imgBean.url, dp2px(2f))
                    }
                }
            }
            binding.ivVideoImage.visible(quoteEntity.msgType == 3)
        }
    }

    /**
     * Supplies the layout that holds the quote container bound below.
     */
    override fun contentResId(): Int {
        return R.layout.message_item_quote
    }

    /**
     * Binding here attaches the MessageItemQuoteBinding that bindContentView later retrieves with
     * getBinding.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        DataBindingUtil.bind<MessageItemQuoteBinding>(
            baseViewHolder.itemView.findViewById(
                R.id.quote_container
            )
        )
    }

    companion object {
        private const val TAG = "QuoteMessageProvider"
        /**
         * Number of quoted text lines shown while collapsed; longer text gets the expand row.
         */
        private const val MAX_LINES = 2
    }
}
