/*
 * Binds one search-history row, with its avatar, title, work status and delete button. The row's
 * type picks the avatar placeholder and decides whether the stored title is replaced by a name
 * from the IM service: a user's employee name for type 1, a group remark for types 2 and 3.
 * Work-status data, when present, fills a status view through IWorkStatusService and an optional
 * icon-and-text row. The title's maximum width then shrinks by how much of that is visible. Any
 * exception during binding is logged, and the row stays bound only as far as it got.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchHistoryBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.listener.OnItemDeleteListener
import com.sysarix.kuasheng.biz.search.model.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

class SearchHistoryBinder(
    val fragment: Fragment,
    var onItemDeleteListener: OnItemDeleteListener? = null
) : QuickViewBindingItemBinder<SearchHistory, ItemBinderSearchHistoryBinding>() {

    /**
     * Looked up through PluginService on first read and cached; a null result is looked up again
     * on the next read.
     */
    var iImKitService: IImKitService? = null
        get() {
            if (null == field) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchHistoryBinding>,
        data: SearchHistory
    ) {
        try {
            // Holders are reused, so the previous row's image and head state are cleared first;
            // type 4 and unknown types set no head state afterwards.
            holder.viewBinding.ivHead.setImageResource(0)
            holder.viewBinding.ivHead.setHeadState(0)
            var title: String? = data.title
            when (data.type) {
                1 -> {
                    holder.viewBinding.ivHead.loadUrl(
                        data.icon,
                        com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                    )
                    holder.viewBinding.ivHead.setHeadState(data.userState)
                    try {
                        // A sessionId that does not parse as a Long skips the lookup and keeps the
                        // stored title.
                        data.sessionId.toLongOrNull()?.let { userId ->
                            val info = GsonUtils.fromJson(
                                iImKitService?.getUser(userId),
                                UserInfo::class.java
                            )
                            // An empty employee name keeps data.title, and so does any failure in
                            // fetching or parsing the user, which is logged below.
                            if (!TextUtils.isEmpty(info.personInfo?.employeeName)) {
                                title = info.personInfo?.employeeName
                            }
                        }
                    } catch (e: Exception) {
                        KyLog.e("SearchHistoryBinder", "getUser $e", true)
                    }
                }

                2 -> {
                    holder.viewBinding.ivHead.loadUrl(
                        data.icon,
                        R.mipmap.icon_normal_team_kye
                    )
                    var groupRemarks: String? = null
                    // The group remark replaces the stored title only when it is non-empty; types
                    // 2 and 3 differ only in the placeholder icon.
                    data.sessionId.toLongOrNull()?.apply {
                        groupRemarks = iImKitService?.getGroupRemarks(this)
                        if (groupRemarks?.isNotEmpty() == true) {
                            title = groupRemarks
                        }
                    }
                }

                3 -> {
                    holder.viewBinding.ivHead.loadUrl(
                        data.icon,
                        R.mipmap.icon_enterprise_group
                    )
                    var groupRemarks: String? = null
                    data.sessionId.toLongOrNull()?.apply {
                        groupRemarks = iImKitService?.getGroupRemarks(this)
                        if (groupRemarks?.isNotEmpty() == true) {
                            title = groupRemarks
                        }
                    }
                }

                4 -> {
                    holder.viewBinding.ivHead.loadUrl(R.mipmap.icon_search_chat_history)
                }
            }
            holder.viewBinding.tvTitle.text = title
            // The status view is set from workType, and the content row shows only when both the
            // icon URL and the text are non-empty.
            data.workTypesResInfo?.apply {
                PluginService.getService(IWorkStatusService::class.java)
                    .setWorkStatusViewData(
                        holder.viewBinding.historyWorkStatus,
                        workType
                    )
                if (!TextUtils.isEmpty(workingIconUrl) && !TextUtils.isEmpty(workingContent)) {
                    holder.viewBinding.workRootContent.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(workingIconUrl)
                        .into(holder.viewBinding.ivWorkContent)
                    holder.viewBinding.tvWorkContent.text = workingContent
                } else {
                    holder.viewBinding.workRootContent.visibility = View.GONE
                }
            } ?: run {
                // Without work-status data both status views are hidden, so the title keeps the
                // widest limit of 270 dp.
                holder.viewBinding.historyWorkStatus.visibility = View.GONE
                holder.viewBinding.workRootContent.visibility = View.GONE
            }
            // Narrow the title so the work status and work content fit beside it
            var maxWidth = KyDisplayUtil.dp2px(270f)
            // Lengths are read from whatever text the views hold, but each length is used only in
            // branches where its view is visible.
            val workStatusSize = holder.viewBinding.historyWorkStatus.getWorkStatusText().text.length
            val workContentSize = holder.viewBinding.tvWorkContent.text.length
            // Both visible: a status of 4 characters with content of 6 gives 124 dp, and content
            // of 4 or 5 gives 132 dp. A status or content of 3 characters or fewer gives 140 dp.
            if (isViewVisible(holder.viewBinding.workRootContent) && isViewVisible(holder.viewBinding.historyWorkStatus)) {
                if (workStatusSize > 3 && workContentSize > 5) {
                    maxWidth = KyDisplayUtil.dp2px(124f)
                } else if (workStatusSize > 3 && workContentSize > 3 && workContentSize <= 5) {
                    maxWidth = KyDisplayUtil.dp2px(132f)
                } else {
                    maxWidth = KyDisplayUtil.dp2px(140f)
                }
            } else if (!isViewVisible(holder.viewBinding.workRootContent) && isViewVisible(holder.viewBinding.historyWorkStatus)) {
                // Only the status visible: 220 dp when its text exceeds 3 characters, otherwise
                // 240 dp.
                if (workStatusSize > 3) {
                    maxWidth = KyDisplayUtil.dp2px(220f)
                } else {
                    maxWidth = KyDisplayUtil.dp2px(240f)
                }
            } else if (isViewVisible(holder.viewBinding.workRootContent) && !isViewVisible(holder.viewBinding.historyWorkStatus)) {
                // Only the content row visible gives 230 dp; with neither visible the limit stays
                // at 270 dp.
                maxWidth = KyDisplayUtil.dp2px(230f)
            }
            holder.viewBinding.tvTitle.maxWidth = maxWidth
            holder.viewBinding.tvTitle.requestLayout()
            // The listener is set again on every bind so that it deletes this row's entry; with no
            // listener the tap is only tracked.
            holder.viewBinding.ivDel.setOnClickListener { view ->
                onItemDeleteListener?.onHistoryDelete(data)
                ClickTracker.trackViewOnClick(view)
            }
        } catch (e: Exception) {
            KyLog.e("SearchHistoryListAdapter", "convert: e = $e", true)
        }
    }

    private fun isViewVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * Reads employeeNumber from the IUserService plugin.
     */
    private fun getAccount(): String {
        return PluginService.getService(IUserService::class.java).employeeNumber
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderSearchHistoryBinding {
        return ItemBinderSearchHistoryBinding.inflate(layoutInflater, parent, false)
    }
}
