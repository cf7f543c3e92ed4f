/*
 * Binds one contact search result into a row: highlighted name, avatar with presence state,
 * department line, work status, an optional working note, a medal frame and a divider. The
 * activity-scoped SearchViewModel is fetched in onCreateViewBinding, so it is set before convert
 * runs, and it supplies highlighting, the account and history storage. A row tap either hands the
 * contact as JSON to clickObserver or opens a one-to-one session, and in both cases records a
 * search history entry. Each view that one branch changes is reset in the other branch, because
 * rows are recycled.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchContactBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.OutsideContactModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.biz.search.utils.OpenSessionUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.router.PluginService

/**
 * When clickObserver is set, it takes over row taps from the session-opening path, and each event
 * it gets is tagged 1.
 */
open class ContactBinder(val fragment: Fragment, var clickObserver: Observer<Pair<Int, String>>? = null
) : QuickViewBindingItemBinder<ContactModel, ItemBinderSearchContactBinding>() {

    var searchViewModel: SearchViewModel? = null

    override fun convert(holder: BinderVBHolder<ItemBinderSearchContactBinding>, data: ContactModel) {
        holder.viewBinding.contactsItemName.text = searchViewModel?.toSpannableString(data.employeeName)
        // Clearing the image first keeps a recycled row from showing the previous contact's avatar
        // while the new URL loads.
        holder.viewBinding.contactsItemHead.setImageResource(0)
        holder.viewBinding.contactsItemHead.loadUrl(data.headUrl, R.mipmap.icon_avatar_default)
        data.state?.let { holder.viewBinding.contactsItemHead.setHeadState(it) }
        // Employee type 30 shows no description line, so the name is centered vertically
        if (data.employeeType == 30) {
            // The rule is changed in place here and removed in the else branch, so it only takes
            // effect on the next layout pass, which the requestLayout call below asks for.
            val layoutParams = holder.viewBinding.layoutContactsItemName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            holder.viewBinding.contactsItemDesc.visibility = View.INVISIBLE
        } else {
            val layoutParams = holder.viewBinding.layoutContactsItemName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            holder.viewBinding.contactsItemDesc.visibility = View.VISIBLE
            holder.viewBinding.contactsItemDesc.text = searchViewModel?.toSpannableString(data.departmentName)
        }

        PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(holder.viewBinding.viewWorkStatus, data.workStatus)


        // The working note appears only when both the icon URL and the text are non-empty; if
        // either is missing, the whole block is hidden.
        if (!TextUtils.isEmpty(data.workingIconUrl) && !TextUtils.isEmpty(data.workingContent)) {
            holder.viewBinding.workRootContent.visibility = View.VISIBLE
            holder.viewBinding.tvWorkContent.text = data.workingContent
            holder.viewBinding.ivWorkContent.loadUrl(data.workingIconUrl)
        } else {
            holder.viewBinding.workRootContent.visibility = View.GONE
        }
        holder.viewBinding.root.setOnClickListener {
            // A null or empty id shows a warning and stops, so nothing is emitted, no session
            // opens and no history is saved.
            if (data.imUserId.isNullOrEmpty()) {
                ToastUtil.showWarn("用户不存在")
                return@setOnClickListener
            }
            if (clickObserver != null) {
                val model = OutsideContactModel()
                model.id = data.imUserId!!.toLong()
                model.name = data.employeeName
                model.icon = data.headUrl
                // The contact's id, name and avatar go out as one JSON string tagged 1, which the
                // receiver has to parse.
                clickObserver!!.onChanged(Pair(1, GsonUtils.toJson(model)))
            } else {
                val context = holder.viewBinding.root.context
                OpenSessionUtils.startP2pSession(context, data.imUserId!!.toLong(), 0)
            }
            // History is saved on both tap paths, after the observer or session call.
            saveHistory(data)
        }
        holder.viewBinding.contactsItemName.requestLayout()
        // The medal frame is set only when an id is present; a row with no id hides the frame so a
        // recycled row does not keep the one it last showed.
        holder.viewBinding.metalFrame.visibility = if (data.imUserId.isNullOrEmpty()) View.GONE else View.VISIBLE
        data.imUserId?.let {
            if (it.isNotEmpty()) {
                val service = PluginService.getService(IMedalService::class.java)
                service.setMetalFrame(it.toLong(), data.employeeName.orEmpty(), holder.viewBinding.metalFrame)
            }
        }
        // The last row of a group drops its divider.
        holder.viewBinding.marginDivider.visibility = if (data.isLast) View.GONE else View.VISIBLE
    }


    /**
     * Builds a history entry for the tapped contact under the view model's current account, with
     * click type 0 and type 1. Its session id is the contact's IM user id, and its contact id
     * comes from Util.getContactIdMd5 over the click type and that session id.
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

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemBinderSearchContactBinding {
        // Scoped to the activity, so this binder shares one SearchViewModel with the fragment and
        // anything else in that activity; it is reassigned each time a new row view is created.
        searchViewModel = ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java)
        return ItemBinderSearchContactBinding.inflate(layoutInflater, parent, false)
    }

}
