/*
 * Shows the member-selection panel as a bottom sheet and wires it to a
 * SelectMemberFragmentView.Callback supplied by the caller. The companion show method adds one
 * instance under a fixed tag, hiding the topmost bottom sheet first, or re-shows an instance
 * already there. dismiss removes the sheet by the same tag. After the view is created, the
 * fragment hands the panel its callback and the activity, and it clears the activity when the view
 * is destroyed.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.util.KeyboardUtil

class SelectMemberFragment(
    private val callback: SelectMemberFragmentView.Callback? = null
) : StatBottomSheetFragment() {

    override fun getDismissEventId(): Int = 1

    override fun getLayoutId() = R.layout.wm_fragment_select_member

    override fun getDialogStatView() =
        view?.findViewById<DialogStatView>(R.id.dummyDialogStat)

    override fun isTopBarIndicatorVisible(): Boolean = false

    /**
     * Without a callback the panel gets none, so its confirm, cancel and forbid events go nowhere.
     */
    private fun initSelectMemberPanel() {
        callback ?: return
        view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setCallback(
            callback
        )
    }

    /**
     * Touches are intercepted only while the soft keyboard is visible. A touch outside the sheet
     * then closes the keyboard and clears focus from the search field; with the keyboard hidden,
     * the touch passes on unintercepted.
     */
    private fun initKeyboardListeners() {
        setTouchOutsizeInterceptListener(object :
            BottomSheetDialog.TouchOutsizeInterceptListener {
            override fun shouldTouchOutsizeIntercept(): Boolean {
                return KeyboardUtil.isSoftInputVisible(activity as Activity)
            }

            override fun onTouchOutsizeInterceptCallback() {
                val searchInput = view?.findViewById<ResetableEditText>(R.id.reSearchPrivateChat)
                if (searchInput != null) {
                    KeyboardUtil.hideSoftInput(searchInput)
                    searchInput.clearFocus()
                }
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setActivity(
            activity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback comes from the caller and is not saved, so a sheet that the system
        // re-creates closes rather than stay without one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKeyboardListeners()
        initSelectMemberPanel()
    }

    /**
     * The activity reference is cleared before super, so the panel holds no activity once the view
     * is gone.
     */
    override fun onDestroyView() {
        view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setActivity(null)
        super.onDestroyView()
    }

    companion object {
        private const val FRAGMENT_TAG = "dialog_select_member"
        /**
         * Returns true only when a new fragment was added. Re-showing an existing instance returns
         * false, and that instance keeps the callback it was created with.
         */
        fun show(
            host: BaseBottomSheetFragment.Host,
            callback: SelectMemberFragmentView.Callback
        ): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            val selectMemberDialogFragment =
                fragmentManager.findFragmentByTag(FRAGMENT_TAG)
            var isFinished = false

            // A fragment under the tag that is not a BaseBottomSheetFragment, or that has no
            // dialog, counts as absent. The earlier sheet is hidden rather than dismissed, so it
            // stays in the fragment manager.
            if (selectMemberDialogFragment !is BaseBottomSheetFragment || selectMemberDialogFragment.dialog == null) {
                // 先隐藏当前最上层的底部弹窗
                val lastFragment = host.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                (lastFragment as? BottomSheetFragment)?.dialog?.hide()
                // commitNowAllowingStateLoss runs the add at once, even after the activity state
                // is saved, so the fragment is added before show returns.
                fragmentManager.beginTransaction()
                    .add(SelectMemberFragment(callback), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
                isFinished = true
            } else if (!selectMemberDialogFragment.dialog!!.isShowing) {
                selectMemberDialogFragment.dialog!!.show()
            }

            return isFinished
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(
                FRAGMENT_TAG,
                host
            )
        }

    }
}
