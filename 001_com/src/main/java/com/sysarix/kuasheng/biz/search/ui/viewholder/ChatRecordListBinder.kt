/*
 * Binds one chat-record search result into a list row. It fills the title, avatar, head state,
 * message snippet, time and divider from a ChatRecordDetailModel, and sets a click that opens the
 * matching conversation. onCreateViewBinding fetches the activity-scoped ChatRecordListViewModel,
 * and convert uses it to turn the snippet into a spannable, so the description stays null until a
 * view binding has been created. On click, the IM service reports the message's local status
 * through a callback, and CommonHelper.launch then either shows a warning or opens a peer or team
 * session.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchChatRecordListBinding
import com.sysarix.kuasheng.biz.search.model.ChatRecordDetailModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.ChatRecordListViewModel
import com.sysarix.kuasheng.biz.search.utils.OpenSessionUtils
import com.sysarix.kuasheng.biz.search.utils.SpanUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TextSearcher
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.richtext.richedittext.handle.CustomHtml
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Locale

/**
 * aty scopes the ViewModel, and searchKey is used both as the highlight source and as fallback
 * snippet text.
 */
class ChatRecordListBinder(
    var aty: FragmentActivity,
    var searchKey: String? = ""
) :
    QuickViewBindingItemBinder<ChatRecordDetailModel, ItemBinderSearchChatRecordListBinding>() {

    private var chatRecordListViewModel: ChatRecordListViewModel? = null

    /**
     * The service is looked up on first read and cached; while PluginService returns null, every
     * read tries the lookup again.
     */
    var iImKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    /**
     * Read from the user service on every access and not cached, so clicks compare against the
     * current IM user.
     */
    private val account: Long?
        get() = PluginService.getService(
            IUserService::class.java
        ).imUserId

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchChatRecordListBinding>,
        data: ChatRecordDetailModel
    ) {
        kotlin.run {
            // A null or empty fromNick becomes "", so the title falls back to an empty string
            // rather than null.
            val nickName: String? = if (StringUtils.isNullOrEmpty(data.fromNick)) "" else data.fromNick
            var title: String? = nickName
            // Group sessions (types 1 and 2) prefer the group's remark as title
            if (data.convType == 1 || data.convType == 2) {
                // A sessionId that does not parse as a Long, or an empty remark, leaves the
                // nickname as the title.
                data.sessionId?.toLongOrNull()?.let { groupId ->
                    val teamName = iImKitService?.getGroupRemarks(groupId)
                    if (!TextUtils.isEmpty(teamName)) {
                        title = teamName
                    }
                }
            }
            holder.viewBinding.tvItemName.text = title
            holder.viewBinding.tvItemName.requestLayout()
            // Clears the recycled view's previous image before the new load starts.
            holder.viewBinding.ivItemHead.setImageResource(0)
            // The placeholder depends on convType: separate group icons for 1 and 2, and the
            // default avatar for everything else.
            holder.viewBinding.ivItemHead.loadUrl(
                data.icon,
                when(data.convType){
                    1 -> com.sysarix.kuasheng.biz.search.R.mipmap.icon_normal_team_kye
                    2 -> com.sysarix.kuasheng.biz.search.R.mipmap.icon_enterprise_group
                    else -> R.mipmap.icon_avatar_default
                }
            )
            // Only convType 0 rows with a known state show it; every other row resets to 0, so a
            // recycled row does not keep a stale state.
            if (data.convType == 0 && data.state!=null) {
                holder.viewBinding.ivItemHead.setHeadState(data.state!!)
            } else {
                holder.viewBinding.ivItemHead.setHeadState(0)
            }
            // For message types other than 0 and 9, the snippet is the search key itself.
            var content = searchKey
            // Type 0 carries an HTML body, type 9 a JSON body with a rich_text field
            when(data.msgType){
                0 -> {
                    content = CustomHtml.fromHtml(data.msgJson).toString()
                }
                9 ->{
                    // For type 9, a missing msgJson or a missing rich_text key falls back to
                    // searchKey before SpanUtils.regular is applied.
                    content = with(SpanUtils) { (
                        data.msgJson?.let {
                            CommonHelper.toJsonObj(it)
                        }?.takeIf { it.has("rich_text") }?.optString("rich_text") ?: searchKey
                    ).regular() }.toString()
                }
            }
            holder.viewBinding.tvItemDescribe.text = chatRecordListViewModel?.toSpannableString(content)
            holder.viewBinding.tvTime.text =
                TimeUtil.getRecentContactTime(data.sendTime ?: 0L)
            holder.viewBinding.root.setOnClickListener { view ->
                try {
                    // Rows without msgidClient cannot be located, so they only show the warning
                    // toast.
                    if (!TextUtils.isEmpty(data.msgidClient)) {
                        val sessionId =
                            if (data.recvId == account) data.sendId else data.recvId
                        sessionId?.let {
                            iImKitService?.findMessageFromLocalStatus(
                                it,
                                data.convType,
                                data.msgId
                            ){ status ->
                                KyLog.i(
                                    arrayOf(
                                        "ChatRecordListBinder",
                                        "yvan findMessageFromLocal thread:${Thread.currentThread().name},status:$status",
                                        true
                                    )
                                )
                                CommonHelper.launch(this@ChatRecordListBinder.context) {
                                    KyLog.i(
                                        arrayOf(
                                            "ChatRecordListBinder",
                                            "yvan findMessageFromLocal launch thread:${Thread.currentThread().name}",
                                            true
                                        )
                                    )
                                    // A negative status shows the warning. Otherwise the search
                                    // key is handed to the IM service before the session opens, so
                                    // it is set before the session screen starts.
                                    if (status<0){
                                       ToastUtil.showWarn("本地聊天记录已删除")
                                    } else {
                                        iImKitService?.setSearchKeyToMessage(context, searchKey)
                                        if (data.convType == 0) {
                                            OpenSessionUtils.startP2pSession(context, it, data.msgId)
                                        } else {
                                            iImKitService?.startTeamSession(
                                                context,
                                                it,
                                                data.convType,
                                                data.msgId
                                            )
                                        }
                                    }
                                }

                            }
                        } ?: kotlin.run {
                            // Same warning when the chosen id is null.
                            ToastUtil.showWarn("本地聊天记录已删除")
                        }
                    } else {
                        ToastUtil.showWarn("本地聊天记录已删除")
                    }
                } catch (t: Throwable) {
                    // Any failure in the click path is only logged; click tracking below still
                    // runs.
                    KyLog.e(arrayOf("ChatRecordListBinder", "t:$t"))
                }
                ClickTracker.trackViewOnClick(view)
            }

            // The last row in a group hides its divider.
            holder.viewBinding.marginDivider.visibility =
                if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    fun getSearchKeyString(content: String?): String {
        val indexArray =
            TextSearcher.indexOf(false, content, (searchKey ?: "".lowercase(Locale.getDefault())))
        // Returns the text between the first two indexes only when at least two are found and the
        // end index fits within content; otherwise it returns an empty string.
        return if (indexArray != null && indexArray.size >= 2 && content!!.length >= indexArray[1]) content.substring(indexArray[0], indexArray[1]) else ""
    }

    private fun getFromAccount(item: ChatRecordDetailModel?): Long? {
        if (item != null) {
            try {
                if (!StringUtils.isNullOrEmpty(item.ext)) {
                    val jsonObject = JSON.parseObject(item.ext)
                    if (jsonObject.containsKey("sourceFrom")) {
                        return jsonObject.getLong("sourceFrom")
                    }
                }
                return item.sendId
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return -1L
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderSearchChatRecordListBinding {
        // This runs for each created view binding, but ViewModelProvider returns the same instance
        // for the same activity, so every row shares one ViewModel.
        chatRecordListViewModel = ViewModelProvider(aty).get(
            ChatRecordListViewModel::class.java
        )
        return ItemBinderSearchChatRecordListBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    }
}
