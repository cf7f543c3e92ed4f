/*
 * Runs a calendar screen with contact search, where the search field's focus decides whether the
 * calendar or the contact results container is shown. Typed or submitted text goes to
 * CalendarContactsSearchFragment through updateKey. Picking a contact updates the calendar
 * fragment with that account. It then writes the name back into the field and moves focus away,
 * which shows the calendar again. mKye holds the last picked name, so that text is not searched a
 * second time.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarSearchBinding
import com.sysarix.kuasheng.biz.calendar.ui.fragment.CalendarFragment
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSearchFragment : BaseFragment(R.layout.fragment_calendar_search) {

    private val mBinding by FragmentBindingProperty(FragmentCalendarSearchBinding::class.java)

    var mSearchFragment: CalendarContactsSearchFragment? = null

    var mCalendarFragment: CalendarFragment? = null

    private var mKye: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Posting runs the focus request after the view is attached. Gaining focus also triggers
        // the focus listener, which opens the search results.
        mBinding.editSearch.post {
            mBinding.editSearch.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.editSearch)
        }
    }

    private fun initView() {
        initTopBar()
        // initFragment must come before the listener setup below, because mSearchFragment is null
        // until then and the ?. call would skip registration.
        initFragment()


        //取消
        mBinding.tvCancel.setOnClickListener {
            // Finishing the activity also hides the keyboard through
            // CalendarSearchActivity.finish.
            activity?.finish()
            ClickTracker.trackViewOnClick(it)
        }

        // Only one of the two areas is visible at a time: the calendar while the field is
        // unfocused, the search results while it is focused.
        mBinding.editSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.calendarMainCalendar.visibility = View.GONE
                mBinding.searchContainer.visibility = View.VISIBLE
            } else {
                mBinding.calendarMainCalendar.visibility = View.VISIBLE
                mBinding.searchContainer.visibility = View.GONE
            }
        }

        //搜索回调
        mSearchFragment?.setOnSelectedContactListener {
            mCalendarFragment?.update(account = it)

            // mKye is set before setText, so the text watcher fired by setText sees matching text
            // and does not search again.
            mKye = it.employeeName
            //搜索框显示选中的名字
            mBinding.editSearch.setText(mKye)
            //隐藏键盘
            KeyboardUtils.hideSoftInput(mBinding.editSearch)
            //编辑框失去焦点，然后给附近界面的文本选择获得焦点
            mBinding.editSearch.clearFocus()
            // Taking focus away from the field runs the focus listener's else branch, which hides
            // the results and shows the calendar.
            mBinding.llSearch.requestFocus()
        }

        mBinding.editSearch.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // For example, after picking name N, the field holds N and equals mKye, so nothing
                // happens. Typing one more letter makes the text differ, and a search runs.
                if (text?.toString() != mKye) {
                    mSearchFragment?.updateKey(text?.toString())
                }
            }
        })

        mBinding.editSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.editSearch)
                val trim = mBinding.editSearch.text.toString()
                if (trim != mKye) {
                    mSearchFragment?.updateKey(trim)
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }

    }

    private fun initFragment() {
        //search 页面
        mSearchFragment = CalendarContactsSearchFragment()
        // The search fragment uses the activity's fragment manager, while the calendar below uses
        // parentFragmentManager.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.search_container, mSearchFragment!!).commit()

        //动态添加日历布局fragment
        parentFragmentManager.run {
            val beginTransaction = beginTransaction()
            // The calendar is added only when none exists; if one is found, mCalendarFragment
            // refers to it so selection still updates it.
            mCalendarFragment = findFragmentById(R.id.calendar_main_calendar) as CalendarFragment?
            if (mCalendarFragment == null) {
                mCalendarFragment = CalendarFragment()
                val bundle = Bundle()
                bundle.putBoolean("extra_bool_is_list", false)
                bundle.putBoolean("extra_bool_is_calendar_detail_enable", false)
                mCalendarFragment!!.arguments = bundle
                beginTransaction.replace(R.id.calendar_main_calendar, mCalendarFragment!!)
                beginTransaction.commit()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so the field is still reachable when the keyboard is
        // hidden.
        KeyboardUtils.hideSoftInput(mBinding.editSearch)
        super.onDestroyView()
    }


    private fun initTopBar() {
        mBinding.mBackView.setOnClickListener {
            // The top-bar back button uses the activity's normal back handling, and the click is
            // tracked afterwards.
            activity?.onBackPressed()
            ClickTracker.trackViewOnClick(it)
        }
    }


}
