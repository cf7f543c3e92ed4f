/*
 * Binds a contact matched by duty into a search result row: highlighted name, avatar with state,
 * highlighted duty text, work status, an optional working note and a divider. As in the contact
 * row, the activity-scoped SearchViewModel is assigned in onCreateViewBinding before convert runs.
 * A tap either emits the contact as JSON through clickObserver or opens a one-to-one session, and
 * then saves a history entry. Unlike that row, the description is always shown, and there is no
 * employee-type layout switch or medal frame.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchContactDutyBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.model.ContactDutyModel
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.OutsideContactModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.biz.search.utils.OpenSessionUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.router.PluginService

class ContactDutyBinder(
     val fragment: Fragment,
     var clickObserver: Observer<Pair<Int, String>>? = null
) : QuickViewBindingItemBinder<ContactDutyModel, ItemBinderSearchContactDutyBinding>() {

    var searchViewModel: SearchViewModel? = null

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchContactDutyBinding>,
        data: ContactDutyModel
    ) {
        holder.viewBinding.contactsItemName.text =
            searchViewModel?.toSpannableString(data.employeeName)
        // The description line is always visible here, because it carries the duty text for every
        // row.
        holder.viewBinding.contactsItemDesc.visibility = View.VISIBLE
        holder.viewBinding.contactsItemHead.setImageResource(0)
        holder.viewBinding.contactsItemHead.loadUrl(data.headUrl, R.mipmap.icon_avatar_default)
        data.state?.let { holder.viewBinding.contactsItemHead.setHeadState(it) }
        searchViewModel?.searchKey
        // A null duty falls back to an empty string, so the highlighter always receives a non-null
        // value.
        val dutyDescAll = data.dutyDesc ?: ""
        holder.viewBinding.contactsItemDesc.text = searchViewModel?.toSpannableString(dutyDescAll)
        PluginService.getService(IWorkStatusService::class.java)
            .setWorkStatusViewData(holder.viewBinding.viewWorkStatus, data.workStatus)

        // Both the icon URL and the text must be non-empty for the working note to show; otherwise
        // the block is hidden for this recycled row.
        if (!TextUtils.isEmpty(data.workingIconUrl) && !TextUtils.isEmpty(data.workingContent)) {
            holder.viewBinding.workRootContent.visibility = View.VISIBLE
            holder.viewBinding.tvWorkContent.text = data.workingContent
            holder.viewBinding.ivWorkContent.loadUrl(data.workingIconUrl)
        } else {
            holder.viewBinding.workRootContent.visibility = View.GONE
        }

        holder.viewBinding.root.setOnClickListener {
            // A missing id shows a warning and returns before any emit, session or history write.
            if (data.imUserId.isNullOrEmpty()) {
                ToastUtil.showWarn("用户不存在")
                return@setOnClickListener
            }
            // With an observer, the tap becomes a Pair(1, JSON of id, name and avatar) event
            // instead of opening a chat.
            if (clickObserver != null) {
                val model = OutsideContactModel()
                model.id = data.imUserId!!.toLong()
                model.name = data.employeeName
                model.icon = data.headUrl
                clickObserver!!.onChanged(Pair(1, GsonUtils.toJson(model)))

            } else {
                val context = holder.viewBinding.root.context
                OpenSessionUtils.startP2pSession(context, data.imUserId!!.toLong(), 0)
            }
            saveHistory(data)
        }
        holder.viewBinding.contactsItemName.requestLayout()
        // The divider is hidden on the last row of a group.
        holder.viewBinding.marginDivider.visibility = if (data.isLast) View.GONE else View.VISIBLE
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderSearchContactDutyBinding {
        // Activity-scoped, so the same SearchViewModel instance is shared with the hosting
        // fragment's activity and reassigned for each new row view.
        searchViewModel =
            ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java)

        return ItemBinderSearchContactDutyBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Takes ContactModel, so the ContactDutyModel row is passed in directly. The entry matches the
     * contact row's: click type 0, type 1, session id set to the IM user id, and a contact id
     * derived from both by Util.getContactIdMd5.
     */
    private fun saveHistory(item: ContactModel) {
        val history = SearchHistory(searchViewModel?.getAccount())
        history.setClickType(0)
        history.type = 1
        history.title = item.employeeName
        history.icon = item.headUrl
        history.setSessionId(item.imUserId)
        history.setContactId(Util.getContactIdMd5(history.clickType, history.getSessionId())!!)
        searchViewModel?.insertHistory(history, true)
    }
}
