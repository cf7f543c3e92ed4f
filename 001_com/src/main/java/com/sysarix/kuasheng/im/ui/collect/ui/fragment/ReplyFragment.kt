/*
 * Displays one collected reply message: the reply text and the message it quoted. The fragment
 * reads a CollectModel from its arguments and parses its collected content into a QuoteBean. It
 * fills the binding with the reply's sender name and text, highlighting the search key. It then
 * picks a panel for the quoted message by its msgType: text, image/video or location. setListener
 * then makes the media panel open an image preview and the location panel open a map after a
 * permission check.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.fragment

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ky.android.photo.ImagePreviewHelper
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCollectReplysBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteEntity
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.my.utils.KeyWordUtil
import com.sysarix.kuasheng.im.utils.getImageBean
import com.sysarix.kuasheng.im.utils.getLocationBean
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.getVideoBean
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.utils.MapUtils
import com.sysarix.kuasheng.router.PluginService

class ReplyFragment : BaseFragment() {

    /**
     * Created in onCreateView and null before it, so every view access goes through safe calls.
     */
    private var mBinding: FragmentCollectReplysBinding? = null
    /**
     * Filled by initArgs; its searchKey drives highlighting in the name, the reply text and the
     * quoted text.
     */
    var collectModel: CollectModel? = null

    companion object {
        /**
         * The key "data" must match the one initArgs reads, so build this fragment through
         * newInstance.
         */
        fun newInstance(data: CollectModel?) = ReplyFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCollectReplysBinding.inflate(inflater, container, false)
        // initArgs has to run first because initViews reads collectModel and returns early when it
        // yields no QuoteBean.
        initArgs()
        initViews()
        return mBinding?.root
    }

    fun initArgs() {
        // Requires arguments holding a CollectModel under "data"; the cast is non-nullable.
        collectModel = arguments?.getSerializable("data") as CollectModel
    }

    fun initViews() {
        // The collected content is a JSON string; inMsg.text is the reply itself and inMsg.data is
        // the quoted message.
        val inMsg: QuoteBean? = collectModel?.let {
            GsonUtils.fromJson(CollectUtils.getCollectMsgContent(it), QuoteBean::class.java)
        }
        if (inMsg == null) return
        val data = inMsg.data

        mBinding?.tvNameReplyed?.text = KeyWordUtil.matcherSearchTitle(
            R.color.text_highlight_color,
            getUserNameById(data.sendId),
            collectModel?.searchKey
        )
        // Builds the SpannableString for the reply that receives the highlight span below.
        val text: SpannableString = MoonUtil.identifyFaceExpression(
            context,
            mBinding?.tvTextReply,
            inMsg.text
        )
        val lowerCaseText = inMsg.text.lowercase()
        // With no search key mSearchKey is "", indexOf returns 0, and the isNullOrEmpty check
        // below then skips the span. For text "Hello World" and key "Wor", index is 6 and the span
        // covers 6 until 9.
        var mSearchKey = collectModel?.searchKey?.lowercase() ?: ""
        // 将 lowerCaseText 和 searchKey 进行匹配
        val index = lowerCaseText.indexOf(mSearchKey)
        // Only the first match is highlighted.
        if (index != -1) {
            val key = collectModel?.searchKey
            if (!key.isNullOrEmpty()) {
                // 设置高亮颜色
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#6760ef"))
                text.setSpan(
                    foregroundColorSpan,
                    index,
                    index + key.length,
                    0
                )
            }
        }
        mBinding?.tvTextReply?.movementMethod = LinkMovementClickMethod()
        mBinding?.tvTextReply?.setSpand(text, false)

        // Types 0, 9 and 8 show the quoted message as text.
        var state = (data.msgType == 0 || data.msgType == 9
                || data.msgType == 8)
        mBinding?.tvTextReplyed?.visible(state) {
            mBinding?.layoutMedia?.visibility = View.GONE
            mBinding?.layoutLocation?.visibility = View.GONE
            // Types 0 and 9 use the content's string form directly. For type 8 the content is
            // itself a quote, so it is serialized back to JSON and parsed as a QuoteBean to take
            // its text.
            val sText = if (data.msgType == 0
                || data.msgType == 9)
                data.content.toString() else {
                data.content?.toJson()?.let { GsonUtils.fromJson(it, QuoteBean::class.java) }?.text
            }
            // Lets the quoted text show in full rather than being cut off.
            maxLines = Int.MAX_VALUE

            val text1: SpannableString = MoonUtil.identifyFaceExpression(
                context,
                mBinding?.tvTextReplyed,
                sText
            )

            // 将 sText 和 searchKey 进行匹配
            val replyedIndex = sText?.lowercase()?.indexOf(mSearchKey) ?: -1
            // A null sText gives -1 through the elvis, so no span is set.
            if (replyedIndex != -1) {
                val key = collectModel?.searchKey
                if (!key.isNullOrEmpty()) {
                    // 设置高亮颜色
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#6760ef"))
                    text1.setSpan(
                        foregroundColorSpan,
                        replyedIndex,
                        replyedIndex + key.length,
                        0
                    )
                }
            }
            mBinding?.tvTextReplyed?.movementMethod = LinkMovementClickMethod()
            mBinding?.tvTextReplyed?.setSpand(text1, false)
        }

        // Image (1) and video (3) share the media panel; the cover is loaded with 8dp rounded
        // corners.
        mBinding?.layoutMedia?.visible((data.msgType == 3 || data.msgType == 1)) {
            mBinding?.tvTextReplyed?.visibility = View.GONE
            mBinding?.ivVideoImage?.visibility = View.VISIBLE
            mBinding?.layoutLocation?.visibility = View.GONE
            if (data.msgType == 1) {
                // Content arrives as a generic object, so it is turned back into JSON before being
                // parsed into a typed bean.
                getImageBean(data.content.toJson())?.let {
                    mBinding?.ivCover?.loadCorner(it.url, CommonHelper.dp2px(8f))
                }
            } else if (data.msgType == 3) {
                data.content?.toJson()?.let {
                    getVideoBean(it)?.let {
                        mBinding?.ivCover?.loadCorner(it.url, CommonHelper.dp2px(8f))
                    }
                }
            }
            // The video marker shows only for type 3.
            mBinding?.ivVideoImage?.visible(data?.msgType == 3)
        }
        // Type 4 is a location; its description and a static map image fill the panel.
        mBinding?.layoutLocation?.visible(visible = data?.msgType == 4) {
            mBinding?.tvTextReplyed?.visibility = View.GONE
            mBinding?.layoutMedia?.visibility = View.GONE
            val bean = data?.content?.toJson()?.let { getLocationBean(it) }
            mBinding?.tvLocation?.text = bean?.description
            // No map URL is built when the location bean could not be parsed.
            val icon = if (bean == null) {
                null
            } else {
                MapUtils.getStaticMap(bean.latitude, bean.longitude)
            }
            mBinding?.ivMap?.loadCorner(icon, CommonHelper.dp2px(8f))
        }
        // Listeners are attached whatever the msgType; setListener decides per tap what, if
        // anything, to open.
        setListener(mBinding, data)
    }

    //点击事件
    private fun setListener(binding: FragmentCollectReplysBinding?, content: QuoteEntity?) {
        // Without a quoted entity no listener is set.
        if (content == null) return
        binding?.layoutMedia?.setOnClickListener {
            var thumbnailUrl: String? = ""
            var url: String? = ""
            // Passed to ImageModel: 0 for an image, 1 for a video.
            var type = 0
            when (content.msgType) {
                1 -> {
                    val imageBean = GsonUtils.fromJson(
                        content.content.toJson(),
                        ImageElem::class.java
                    )
                    // An image uses the same URL as both preview and full image.
                    thumbnailUrl = imageBean.url
                    url = imageBean.url
                }

                3 -> {
                    type = 1
                    // The video thumbnail is a snapshot URL requested at 30dp by 30dp.
                    getVideoBean(content.content.toJson())
                        ?.let { videoBean: VideoElem ->
                            thumbnailUrl = videoBean.getSnapshotThumbnailUrl(
                                CommonHelper.dp2px(
                                    30f
                                ), CommonHelper.dp2px(
                                    30f
                                )
                            )
                            url = videoBean.url
                        }
                }
            }
            // Other msgTypes leave both URLs "", so tapping opens nothing.
            if (thumbnailUrl.isNullOrBlank() && url.isNullOrBlank()) return@setOnClickListener
            // Context is null once the fragment is detached, and the preview is then skipped.
            context?.let {
                ImagePreviewHelper.with().setModels(
                    listOf(
                        ImageModel(
                            url, thumbnailUrl,
                            type
                        )
                    )
                ).start(it)
            }
        }
        binding?.layoutLocation?.setOnClickListener {
            // The location is parsed at tap time from the same content the panel was drawn from.
            val bean = getLocationBean(content.content.toJson())
            // The callback receives whether ACCESS_FINE_LOCATION was granted.
            RxPermissionsManager.get({ granted ->
                if (granted) {
                    context?.let { ctx ->
                        CommonHelper.getAsLifecycleOwner(ctx)?.let {
                            // The map service is looked up through PluginService with a lifecycle
                            // owner derived from the context. A missing description is passed as
                            // "".
                            PluginService.getService(IMapService::class.java)
                                .locationLook(
                                    it,
                                    bean.latitude,
                                    bean.longitude,
                                    bean.description ?: ""
                                )
                        }
                    }
                } else {
                    // On denial only a warning toast is shown, and no map opens.
                    ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }


}
