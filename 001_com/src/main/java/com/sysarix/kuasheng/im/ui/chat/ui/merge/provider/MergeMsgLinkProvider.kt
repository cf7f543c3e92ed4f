/*
 * Renders a link message inside a merged-message list and turns taps on it into navigation.
 * convert parses the message content into a MessageLinkBean, calls the base binding, then inflates
 * one of three layouts into contentContainer by showType and fills the image, title and
 * description. A click flow on the link container is collected in the lifecycle scope of the
 * context's owner. Each emitted MessageLinkInfoBean goes to jumpToLinkPageByType, which starts a
 * work app by menu code, opens an encyclopedia detail page built from the url, or opens the url
 * itself.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkInfoBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class MergeMsgLinkProvider : MergeMsgBaseProvider() {

    companion object {
        private const val TAG = "MergeMsgLinkProvider"

        /**
         * linkType 1 and 2 open a work app by menu code, anything else is opened by url
         * (encyclopedia links are handled separately).
         */
        fun jumpToLinkPageByType(context: Context, linkInfo: MessageLinkInfoBean?) {
            if (linkInfo == null) {
                return
            }
            if (linkInfo.linkType == 1 || linkInfo.linkType == 2) {
                // Params stay an empty string when absent, so startWorkApp always gets a non-null
                // string.
                var params = ""
                if (linkInfo.params != null) {
                    params = CommonHelper.toJson(linkInfo.params)
                }
                PluginService.getService(IWorkService::class.java).startWorkApp(linkInfo.menuCode, params)
            } else {
                // With a null url no prefix check runs, and the null url still reaches
                // startWorkAppByUrl.
                var ksEnterprise = false
                val url = linkInfo.url
                if (url != null)
                    ksEnterprise = enterKyeEncyclopedia(context, url)
                if (ksEnterprise) {
                    return
                }
                PluginService.getService(IWorkService::class.java).startWorkAppByUrl(linkInfo.url)
            }
        }

        /**
         * Only urls beginning with the literal prefix "ksBaike" match; returning true stops the
         * caller's url fallback.
         */
        private fun enterKyeEncyclopedia(context: Context, url: String): Boolean {
            if (!StringUtils.isNullOrEmpty(url) && url.startsWith("ksBaike")) {
                jumpToKyeEncyclopediaDetaile(context, url)
                return true
            }
            return false
        }

        private fun jumpToKyeEncyclopediaDetaile(context: Context, url: String) {
            try {
                val jsonObject = JSONObject()
                // Set before the url keys are copied, so a pushType key in the url overwrites this
                // value.
                jsonObject["pushType"] = "2"
                // everything from "pcUrl" on is not part of the query to split
                var afterSubUrl = url
                // For "ksBaike?articleid=7&pcUrl=x" the cut keeps "ksBaike?articleid=7&" and drops
                // everything from "pcUrl".
                val index = url.indexOf("pcUrl")
                if (index != -1) {
                    afterSubUrl = url.substring(0, index)
                }
                val keysByUrl = StringUtils.urlSplit(afterSubUrl)
                for ((key, value) in keysByUrl) {
                    jsonObject[key] = value
                }
                // The lower-case articleid is copied again as an Int under articleId; a
                // non-numeric value throws NumberFormatException, the catch below handles it, and
                // nothing opens.
                if (keysByUrl.containsKey("articleid")) {
                    jsonObject["articleId"] = keysByUrl["articleid"]!!.toInt()
                }
                PluginService.getService(IWorkService::class.java)
                    .startWorkApp("69aad23d257f44cda91cfb684cf032ff", jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Returned through itemViewType so the multi-type adapter sends link messages to this
     * provider; it must differ from the types of the other providers in the same adapter.
     */
    private val mItemViewType = 105

    override val itemViewType: Int get() {
        return mItemViewType
    }


    override fun contentResId() = null

    /**
     * Holds the last parsed message and is shared by every row this provider binds; each convert
     * overwrites it at its start.
     */
    private var messageLinkElem: MessageLinkBean? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        try {
            // A parse failure gives null instead of throwing, so showType is null and the row
            // falls through to the generic layout.
            messageLinkElem = GsonUtils.runCatching { fromJson(item.content, MessageLinkBean::class.java) }.getOrNull()
            super.convert(helper, item)

            val showType = messageLinkElem?.data?.showType

            KyLog.i(TAG, "messageLinkElem：type:${messageLinkElem?.type}, data:${messageLinkElem?.data?.toString()}")

            // Removes views inflated by an earlier bind of this recycled row before the new layout
            // is added.
            contentContainer.removeAllViews()

            // Fallback title for types 1 and 2 when the title is empty; type 3 and the generic
            // layout set the raw title.
            var defTitle = "知识百科"
            // Types 1 and 3 share a layout, but only type 3 loads an image into it; any other
            // value, null included, uses the generic link layout.
            when (showType) {
                1,
                -> {
                    View.inflate(context, R.layout.view_merge_msg_viewholder_link_type, contentContainer)
                    helper.itemView.findViewById<TextView>(R.id.link_app_name).text =
                        if (TextUtils.isEmpty(messageLinkElem?.data?.title)) defTitle else messageLinkElem?.data?.title.toString()
                }
                2,
                -> {
                    View.inflate(context, R.layout.view_merge_msg_viewholder_link_for_bai_ke, contentContainer)
                    val viewImg = helper.itemView.findViewById<ImageView>(R.id.link_image)
                    viewImg.loadUrl(messageLinkElem?.data?.img, R.mipmap.icon_default_link)
                    helper.itemView.findViewById<TextView>(R.id.link_app_name).text =
                        if (TextUtils.isEmpty(messageLinkElem?.data?.title)) defTitle else messageLinkElem?.data?.title.toString()
                }
                3,
                -> {
                    View.inflate(context, R.layout.view_merge_msg_viewholder_link_type, contentContainer)
                    val viewImg = helper.itemView.findViewById<ImageView>(R.id.link_image)
                    viewImg.loadUrl(messageLinkElem?.data?.img, R.mipmap.icon_default_link)
                    helper.itemView.findViewById<TextView>(R.id.link_app_name).text = messageLinkElem?.data?.title.toString()
                }
                else -> {
                    View.inflate(context, R.layout.view_merge_msg_viewholder_link, contentContainer)
                    val viewImg = helper.itemView.findViewById<ImageView>(R.id.link_image)
                    viewImg.loadUrl(messageLinkElem?.data?.img, R.mipmap.icon_default_link)
                }
            }

            // Runs for every showType, so each inflated layout needs link_title and link_desc
            // views; if one is missing, the failure is caught below.
            helper.itemView.findViewById<TextView>(R.id.link_title).text = messageLinkElem?.data?.title.toString()
            helper.itemView.findViewById<TextView>(R.id.link_desc).text = messageLinkElem?.data?.desc

            CommonHelper.getAsLifecycleOwner(context).apply {
                // The flow takes the data as it is now, so a later bind of another row that
                // replaces messageLinkElem does not change what this row opens.
                val clickFlow = CommonHelper.clicks(helper.itemView.findViewById<ViewGroup>(R.id.link_container), messageLinkElem?.data)
                // Each bind replaces the row's previous collector in the owner's scope; collection
                // pauses below STARTED and resumes on return.
                (helper.itemView.getTag(R.id.link_container) as? Job)?.cancel()
                helper.itemView.setTag(R.id.link_container, lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        clickFlow.collect(FlowCollector { toUi: MessageLinkInfoBean? ->
                            jumpToLinkPageByType(context, toUi)
                        })
                    }
                })
            }

        } catch (e: Exception) {
            // A failure leaves the row partly bound; it is logged and not rethrown, so the list
            // keeps rendering.
            KyLog.e(TAG, "e:$e")
        }
    }

}
