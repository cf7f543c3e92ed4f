/*
 * Renders a chat message whose content is a JSON link card, and sends taps on the card to a work
 * app. The content is parsed into MessageLinkBean twice. contentResId parses it to pick a layout.
 * inflateContentView parses it again, clears the container, inflates its own layout, binds title,
 * description, image and app name, and subscribes to clicks on the card. Each click value goes to
 * jumpToLinkPageByType in the companion, which launches a work app by menu code, opens an
 * encyclopedia entry for "ksBaike" URLs, or hands the URL to the generic opener. The view fields
 * and the parsed link are overwritten on every inflate.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkInfoBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LinkMessageProvider : BaseMsgViewHolder() {

    /**
     * The fixed view type 105 is what separates link cards from other message rows in the adapter.
     */
    override val itemViewType: Int get() = 105


    /**
     * Holds the link data from the most recent inflate; the bind steps below read it and it is
     * passed to the click stream.
     */
    private var mShareUrl: MessageLinkInfoBean? = null
    /**
     * Keeps one collector job per content container, so rebinding a recycled row can cancel the
     * earlier job; weak keys let an entry go once its view is collected.
     */
    private val mClickJobs = java.util.WeakHashMap<View, Job>()
    protected var linkContainer: View? = null
    protected var mTitleText: TextView? = null
    protected var mDescText: TextView? = null
    protected var mIconView: ImageView? = null
    protected var mAppNameText: TextView? = null
    protected var mDesc1Text: TextView? = null
    protected var mEditText: TextView? = null


    /**
     * Picks the layout from data.linkType: 1 or 3 gives the type1 layout and 2 the encyclopedia
     * layout. Any other value, including unparseable content or missing data, gives the generic
     * layout.
     */
    override fun contentResId(): Int {
        val messageLinkBean: MessageLinkBean? = runCatching { GsonUtils.fromJson(msgInfo.content, MessageLinkBean::class.java) }.getOrNull()
        return when (messageLinkBean?.data?.linkType) {
            1, 3 -> {
                R.layout.message_item_link_type1
            }
            2 ->{
                R.layout.message_item_link_for_bai_ke
            }
            else -> {
                R.layout.message_item_link
            }
        }
    }

    /**
     * Left empty because all binding happens in inflateContentView.
     */
    override fun bindContentView() {}

    /**
     * If the content fails to parse or has no data, nothing is inflated or bound and no click
     * collector starts.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        runCatching { GsonUtils.fromJson(msgInfo.content, MessageLinkBean::class.java) }.getOrNull()
            ?.data?.let {
                mShareUrl = it
                // Here the layout follows showType rather than linkType. The container is cleared
                // first so that repeated inflates do not stack layouts.
                when (it.showType) {
                    1, 3 -> {
                        contentContainer.removeAllViews()
                        View.inflate(context, R.layout.message_item_link_type1, contentContainer)
                    }
                    2 ->{
                        contentContainer.removeAllViews()
                        View.inflate(context, R.layout.message_item_link_for_bai_ke, contentContainer)
                    }
                    else -> {
                        contentContainer.removeAllViews()
                        View.inflate(context, R.layout.message_item_link, contentContainer)
                    }
                }
                // The lookups are nullable casts, so a layout that lacks a view leaves its field
                // null and the matching bind step is skipped.
                linkContainer = findViewById(R.id.link_container)
                mTitleText = findViewById(R.id.link_title) as TextView?
                mDescText = findViewById(R.id.link_desc) as TextView?
                mIconView = findViewById(R.id.link_image) as ImageView?
                mDesc1Text = findViewById(R.id.link_desc1) as TextView?
                mAppNameText = findViewById(R.id.link_app_name) as TextView?
                mEditText = findViewById(R.id.btn_link_edit) as TextView?

                mTitleText?.text = mShareUrl?.title ?: ""
                mDescText?.text = mShareUrl?.desc

                // showType 1 gets no image load. Other types load img with the default link icon
                // as both placeholder and error image, with all disk caching enabled.
                if(it.showType != 1){
                    mIconView?.let { iconView ->
                        Glide.with(context)
                            .load(mShareUrl?.img)
                            .apply(RequestOptions()
                                .error(R.mipmap.icon_default_link)
                                .placeholder(R.mipmap.icon_default_link)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(iconView)
                    }
                }

                when (it.showType) {
                    1 -> mAppNameText?.apply {
                        // A non-empty title is shown; a null or empty title falls back to the
                        // fixed label.
                        text = if (!TextUtils.isEmpty(mShareUrl?.title)) mShareUrl?.title + "" else "示例知识库"
                    }
                    2 -> mAppNameText?.apply {
                        text ="示例知识库"
                    }
                    // showType 3 hides the edit button and shows the title as the app name; a null
                    // title shows as empty text.
                    3 -> {
                        mEditText?.visibility = View.GONE
                        mAppNameText?.text = mShareUrl?.title ?: ""
                    }
                    else -> {

                    }
                }
                // Each bind cancels this row's previous collector and starts a new one in the owner's lifecycleScope;
                // repeatOnLifecycle only collects clicks while the owner is at least STARTED and
                // stops below it.
                val lifecycleOwner = CommonHelper.getAsLifecycleOwner(context)
                lifecycleOwner.apply {
                    linkContainer?.let { r ->
                        CommonHelper.clicks(r, mShareUrl)?.apply {
                            mClickJobs.remove(contentContainer)?.cancel()
                            mClickJobs[contentContainer] = lifecycleScope.launch {
                                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    collect {
                                        jumpToLinkPageByType(context, it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    companion object {
        private const val TAG = "MeetingCardMessageProvider"

        // Handles "ksBaike" links; returns true when the link was opened here.
        private fun enterKyeEncyclopedia(context: Context, url: String): Boolean {
            // A null, empty or non-"ksBaike" URL returns false, so the caller falls through to the
            // generic URL opener.
            if (StringUtils.isNullOrEmpty(url) || !url.startsWith("ksBaike")) return false
            // Returns true even when the jump below fails inside its own catch, so the generic
            // opener is not tried.
            jumpToKyeEncyclopediaDetaile(context, url)
            return true
        }
        private fun jumpToKyeEncyclopediaDetaile(mContext: Context, url: String) {
            try {
                val params = JSONObject()
                // Every split parameter is copied into params after this fixed pushType, so a
                // "pushType" key in the URL overwrites it.
                params["pushType"] = "2"
                // Everything from "pcUrl" on is dropped before the query parameters are parsed.
                val array = url.indexOf("pcUrl")
                val path = if (array == -1) url else url.substring(0, array)
                val urlParams = StringUtils.urlSplit(path)
                for ((key, value) in urlParams) {
                    params[key] = value
                }
                // articleid is copied verbatim above and added again as an integer under
                // articleId. For example, "12" gives articleId 12, but a non-numeric value throws
                // and is caught below, so no work app is started.
                if (urlParams.containsKey("articleid")) {
                    params["articleId"] = urlParams["articleid"]!!.toInt()
                }
                PluginService.getService(IWorkService::class.java).startWorkApp("69aad23d257f44cda91cfb684cf032ff", params.toString())
            } catch (e: java.lang.Exception) {
                // Failures are only printed; nothing is reported back to enterKyeEncyclopedia.
                e.printStackTrace()
            }
        }

        fun jumpToLinkPageByType(
            context: Context,
            linkInfo: MessageLinkInfoBean?
        ) {
            // A null link does nothing.
            if (linkInfo == null) return

            when (linkInfo.linkType) {
                1, 2 -> {
                    // The params are serialized to JSON; when they are null, an empty string is
                    // passed instead.
                    val params = if (linkInfo.params != null) CommonHelper.toJson(linkInfo.params) else ""
                    PluginService.getService(IWorkService::class.java).startWorkApp(linkInfo.menuCode, params)
                }
                else -> {
                    // Only a non-null URL can be claimed by the encyclopedia handler; a null URL
                    // reaches startWorkAppByUrl as null.
                    if (linkInfo.url?.let { enterKyeEncyclopedia(context, it) } == true) {
                        return
                    }
                    PluginService.getService(IWorkService::class.java).startWorkAppByUrl(linkInfo.url)
                }
            }
        }
    }


}
