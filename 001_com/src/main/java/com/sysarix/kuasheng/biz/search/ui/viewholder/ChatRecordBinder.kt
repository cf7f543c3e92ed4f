/*
 * Binds one chat-record search result row: it resolves the display name, avatar placeholder and
 * presence state from the conversation type, shows either a match count or a highlighted snippet,
 * and formats the session time. A tap first records a search-history entry, then opens the
 * conversation at the matched message when there is exactly one match, or opens
 * ChatRecordListActivity for any other count. The shared SearchViewModel is only assigned in
 * onCreateViewBinding, so convert depends on it having run. Until it runs, searchKey-based text
 * and history insertion are skipped through the null-safe calls.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchChatRecordBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.model.ChatRecordModel
import com.sysarix.kuasheng.biz.search.ui.activity.ChatRecordListActivity
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.biz.search.utils.OpenSessionUtils
import com.sysarix.kuasheng.biz.search.utils.SpanUtils
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.richtext.richedittext.handle.CustomHtml
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ChatRecordBinder(val fragment: Fragment) :
    QuickViewBindingItemBinder<ChatRecordModel, ItemBinderSearchChatRecordBinding>() {

    /**
     * Scoped to the hosting activity and reassigned every time a view binding is created.
     */
    internal var searchViewModel: SearchViewModel? = null

    /**
     * Looked up lazily and cached; if the lookup returns null, it is retried on the next access.
     */
    var iImKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(
                    IImKitService::class.java
                )
            }
            return field
        }

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchChatRecordBinding>,
        data: ChatRecordModel
    ) {
        var name = data.sessionName
        // Only conversation types 1 and 2 look up a remark. A client session id that does not
        // parse as a Long skips the lookup and keeps sessionName.
        if (data.convType == 1 || data.convType == 2) {
            data.clientSessionId?.toLongOrNull()?.let {
                val groupRemarks = iImKitService?.getGroupRemarks(it)
                // An empty or null remark falls back to sessionName.
                name = if (TextUtils.isEmpty(groupRemarks)) {
                    name
                } else {
                    groupRemarks
                }
            }
        }
        holder.viewBinding.tvItemName.requestLayout()
        holder.viewBinding.tvItemName.text = name


        // Clears the previous image first so a recycled row does not keep the last row's avatar
        // while the new URL loads.
        holder.viewBinding.ivItemHead.setImageResource(0)
        holder.viewBinding.ivItemHead.loadUrl(
            data.headUrl,
            when (data.convType) {
                1 -> com.sysarix.kuasheng.biz.search.R.mipmap.icon_normal_team_kye
                2 -> com.sysarix.kuasheng.biz.search.R.mipmap.icon_enterprise_group
                else -> R.mipmap.icon_avatar_default
            }
        )

        // Head state is only shown for convType 0 with a non-null state. Every other case resets
        // it to 0 so recycled rows do not keep a stale state.
        if (data.convType == 0 && data.state != null) {
            holder.viewBinding.ivItemHead.setHeadState(data.state!!.toInt())
        } else {
            holder.viewBinding.ivItemHead.setHeadState(0)
        }

        // With several matches, the count is shown instead of a snippet, e.g. count 3 gives "3"
        // followed by the fixed suffix.
        if (data.count > 1) {
            holder.viewBinding.tvItemDescribe.text = data.count.toString() + "条相关聊天记录"
        } else {
            // The snippet defaults to the search key. msgType 0 renders msgJson as HTML and keeps
            // its plain text. msgType 9 replaces the key with the JSON "rich_text" field when
            // present, then passes it through SpanUtils' regular extension. Any other type shows
            // the search key itself.
            var highlight = searchViewModel?.searchKey
            val spannableContent = when (data.msgType) {
                0 -> CustomHtml.fromHtml(data.msgJson).toString()
                9 -> {
                    data.msgJson?.toJsonObj()?.takeIf { it.has("rich_text") }?.optString("rich_text")?.let {
                        highlight = it
                    }
                    with(SpanUtils) { highlight.regular() }.toString()
                }
                else -> highlight
            }

            holder.viewBinding.tvItemDescribe.text = searchViewModel?.toSpannableString(spannableContent)
        }

        holder.viewBinding.tvTime.text = TimeUtil.getRecentContactTime(data.sessionTime)

        // The listener is replaced on every bind. The try/catch logs anything thrown
        // synchronously, such as a non-numeric clientSessionId failing toLong or a null history
        // id, instead of crashing.
        holder.viewBinding.root.setOnClickListener {
            try {
                saveHistory(data)
                // Exactly one match opens the conversation directly. Any other count, including 0,
                // goes to the list screen.
                if (data.count == 1) {
                    data.clientSessionId?.let {
                        // The local message lookup reports its result through a callback, and the
                        // navigation is then run inside context.launch.
                        iImKitService?.findMessageFromLocalStatus(
                            it.toLong(),
                            data.convType,
                            data.msgId,
                        ) { status ->
                            KyLog.i(
                                "ChatRecordBinder",
                                "yvan findMessageFromLocal thread:${Thread.currentThread().name}, status:$status"
                            )
                            context.launch {
                                KyLog.i(
                                    "ChatRecordBinder",
                                    "yvan findMessageFromLocal launch thread:${Thread.currentThread().name}"
                                )
                                // A negative status shows a warning instead of opening the
                                // session.
                                if (status >= 0) {
                                    // The search key is handed to the IM service before the
                                    // session opens.
                                    iImKitService?.setSearchKeyToMessage(
                                        context,
                                        searchViewModel?.searchKey
                                    )
                                    // convType 0 opens a peer-to-peer session; other types open a
                                    // team session and pass the type through.
                                    if (data.convType == 0) {
                                        OpenSessionUtils.startP2pSession(
                                            context,
                                            it.toLong(),
                                            data.msgId
                                        )
                                    } else {
                                        iImKitService?.startTeamSession(
                                            context,
                                            it.toLong(),
                                            data.convType,
                                            data.msgId
                                        )
                                    }
                                } else {
                                    ToastUtil.showWarn("本地聊天记录已删除")
                                }
                            }
                        }
                    } ?: run {
                        ToastUtil.showWarn("消息id为空")
                    }
                } else {
                    // Receives the possibly remark-resolved name, so the list screen shows the
                    // same title as this row.
                    ChatRecordListActivity.start(
                        fragment.requireContext(),
                        searchViewModel?.searchKey,
                        data.sessionServerId,
                        data.count,
                        name,
                        data.sessionTime,
                    )
                }
            } catch (e: Throwable) {
                KyLog.e("ChatRecordBinder", "t:$e")
            }
        }
        // Hides the divider under the last item of the group.
        holder.viewBinding.marginDivider.visibility = if (data.isLast) View.GONE else View.VISIBLE
    }

    /**
     * Builds a history entry for the current employee with fixed clickType -123 and type 4, then
     * inserts it through the view model.
     */
    private fun saveHistory(data: ChatRecordModel) {
        val employeeNumber =
            PluginService.getService(IUserService::class.java).employeeNumber
        val history = SearchHistory(employeeNumber)
        history.clickType = -123
        history.type = 4

        history.sessionId = data.clientSessionId
        history.title = searchViewModel?.searchKey
        // Chat-record entries are keyed by the search text rather than the session
        history.contactId = Util.getContactIdMd5(
            history.clickType,
            if (history.clickType == -123) history.title else history.sessionId
        )!!
        searchViewModel?.insertHistory(history, true)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderSearchChatRecordBinding {
        // Activity scope makes this the same instance the other search screens under that activity
        // use, which is where searchKey comes from.
        searchViewModel = ViewModelProvider(fragment.requireActivity())[SearchViewModel::class.java]
        return ItemBinderSearchChatRecordBinding.inflate(layoutInflater, parent, false)
    }
}
