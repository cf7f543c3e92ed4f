/*
 * Shows the selection screen's bottom bar. It has a colored count of the people, groups,
 * departments and organizations held in SelectContactsManager, a tap target that opens the result
 * page, and a confirm button. onViewCreated builds the views, registers a change listener with the
 * manager and renders once. After that, each manager change reruns updateUI until onDestroyView
 * unregisters the listener. Texts, style and confirm behavior come from the manager's option and
 * confirmWrap.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsBottomBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.router.navigation.RouterManager

class SelContactsBottomFragment : BaseFragment(R.layout.fragment_select_contacts_bottom) {

    private val mBinding: FragmentSelectContactsBottomBinding by FragmentBindingProperty(
        FragmentSelectContactsBottomBinding::class.java
    )
    /**
     * Scoped to the host activity, so fragments in that activity asking for this type share one
     * instance.
     */
    private val mViewModel: SelContactsBottomViewModel by viewModels({ requireActivity() })
    /**
     * Falls back to -1 when there are no arguments or no "position" key.
     */
    private val positionTag: Int by lazy {
        arguments?.getInt("position", -1) ?: -1
    }

    companion object {
        /**
         * Stores the position under the key positionTag reads; without it positionTag is -1.
         */
        fun newInstance(position: Int): SelContactsBottomFragment {
            val arg = Bundle()
            arg.putInt("position", position)
            val fragment = SelContactsBottomFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()
        updateUI()
    }

    private fun initObserve() {
        // Paired with the call in onDestroyView that passes the same contactsSelObserver with
        // false, so the removed listener is the one added here.
        SelectContactsManager.observeContactsChange(
            contactsSelObserver,
            true,
        )
    }

    private fun initView() {
        // Both the callback and its result may be null, in which case no tips view is added.
        SelectContactsManager.option.getBottomTipsView?.invoke(requireContext(), positionTag)?.let {
            mBinding.llBottomTipsContainer.addView(it)
        }

        mBinding.selectParent.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Condition style opens a different result activity; every other style uses the
            // default one.
            if (SelectContactsManager.option.style == SelectOption.SelStyle.Condition) {
                RouterManager.router(
                    path = "/biz_select_contacts/SelContactsResult2Activity",
                    context = activity
                )
            } else {
                RouterManager.router(
                    path = "/biz_select_contacts/SelContactsResultActivity",
                    context = activity
                )
            }
        }

        if (SelectContactsManager.option.confirmBtnTxt.isNotEmpty()) {
            mBinding.btnSelect.text = SelectContactsManager.option.confirmBtnTxt
        }
        mBinding.flSelect.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            // Nothing happens when confirmWrap is null; a loading status shows the indicator, any
            // other status dismisses it.
            context?.let { ctx ->
                SelectContactsManager.confirmWrap?.onConfirm(ctx) { status ->
                    if (status == SelContactsConfirmWrap.Status.loading) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
            }
        }
    }

    private fun updateUI() {
        if (SelectContactsManager.option.style == SelectOption.SelStyle.Forward) {
            updateForwardUI()
            return
        }
        val pNum = SelectContactsManager.contacts.size
        val gNum = SelectContactsManager.teams.size
        val dNum = SelectContactsManager.departments.size
        val oNum = SelectContactsManager.organizations.size

        var hasAddNum = false
        // The prefix is three characters, so the first number starts at index 3; the offsets below
        // rely on that.
        val span = SpannableStringBuilder("\u5df2\u9009\uff1a")
        if (pNum > 0) {
            hasAddNum = true
            span.append("$pNum \u4eba")
            // Colors the number and its space: for pNum = 2 the text has length 6 and the span
            // runs from 3 to 5.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#5D55FF")), 3, span.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (gNum > 0) {
            if (hasAddNum) {
                span.append("+")
            }
            hasAddNum = true
            val startIdx = span.length
            span.append("$gNum \u4e2a\u7fa4")
            // The group suffix is two characters after the space, hence length - 2. With pNum = 2
            // and gNum = 1, "+" sits at 6, the group text starts at 7 and the span covers 7 to 9.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#5D55FF")), startIdx, span.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (dNum > 0) {
            if (hasAddNum) {
                span.append("+")
            }
            hasAddNum = true
            span.append("$dNum \u4e2a\u90e8\u95e8")
        }
        if (oNum > 0) {
            if (hasAddNum) {
                span.append("+")
            }
            val startIdx = span.length
            span.append("$oNum \u4e2a\u7ec4\u7ec7")
            // A three-character suffix, so length - 3 stops the color after the number and space.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#5D55FF")), startIdx, span.length - 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (pNum + dNum + gNum + oNum > 0) {//有选人
            mBinding.tvNumTip.text = span
        } else {
            // With nothing selected, a fixed zero text is shown and only the digit at index 3 is
            // colored.
            val span2 =
                SpannableStringBuilder("\u5df2\u9009\uff1a0 \u4eba")//已选: 0 人
            span2.setSpan(
                ForegroundColorSpan(Color.parseColor("#5D55FF")), 3, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.tvNumTip.text = span2
        }

        // Confirm is enabled only when allBuckets is non-empty; the button and the clickable
        // container are toggled together.
        val enableConfirm = SelectContactsManager.allBuckets.isNotEmpty()
        mBinding.btnSelect.isEnabled = enableConfirm
        mBinding.flSelect.isEnabled = enableConfirm
    }

    /**
     * Shows one colored total with no unit: 2 contacts and 3 teams give the prefix followed by
     * "5", colored from 3 to the end.
     */
    private fun updateForwardUI() {
        val pNum = SelectContactsManager.contacts.size
        val gNum = SelectContactsManager.teams.size

        val span = SpannableStringBuilder("\u5df2\u9009\uff1a")
        val startIdx = span.length
        span.append("${pNum + gNum}")
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#5D55FF")), startIdx, span.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvNumTip.text = span
        val enableConfirm = SelectContactsManager.allBuckets.isNotEmpty()
        mBinding.btnSelect.isEnabled = enableConfirm
        mBinding.flSelect.isEnabled = enableConfirm
    }

    /**
     * Held as a property so registering and unregistering pass the same instance; both arguments
     * are ignored and the whole bar is redrawn.
     */
    private val contactsSelObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { _, _ ->
            updateUI()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        SelectContactsManager.observeContactsChange(contactsSelObserver, false)
    }

}
