/*
 * Hosts two ContactsTeamCorpContentFragment pages in a ViewPager2 that cannot be swiped: joined at
 * position 0 and not joined at position 1. The user switches pages only through a two-tab
 * TabLayout. initView labels and styles the tabs, and a selection listener moves the pager, bolds
 * the selected tab and unbolds the tab it leaves. updateTabTextStyle rewrites a tab's text as
 * styled spans and turns off long-press and tooltip on the tab view.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeOnTabSelectedListener
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTeamTabBinding

class ContactsTeamCorpTabFragment : BaseFragment(R.layout.fragment_contacts_team_tab) {

    private val mBinding: FragmentContactsTeamTabBinding by FragmentBindingProperty(FragmentContactsTeamTabBinding::class.java)

    /**
     * The isJoined argument is what the content fragment reads to pick its data and its
     * empty-state text.
     */
    private val joinedFragment by lazy { 
        ContactsTeamCorpContentFragment().apply { 
             arguments = Bundle().apply { putBoolean("isJoined", true) }
        }
    }
    private val unjoinedFragment by lazy { 
        ContactsTeamCorpContentFragment().apply {
             arguments = Bundle().apply { putBoolean("isJoined", false) }
        } 
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.viewPager.apply {
            // With swiping off, the page changes only through the tab listener below.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@ContactsTeamCorpTabFragment) {
                // There are exactly two pages; position 0 maps to the joined fragment and every
                // other position maps to the unjoined one.
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment {
                     return if (position == 0) joinedFragment else unjoinedFragment
                }
            }
        }

        // 设置初始 Tab
        mBinding.tabLayout.getTabAt(0)?.apply {
            text = "已加入"
            // getTabAt returns null when the layout has no tab at that index, and then this block
            // is skipped; tab 0 starts bold to match the pager's initial page 0.
            updateTabTextStyle(this, true)
        }
        mBinding.tabLayout.getTabAt(1)?.apply {
            text = "未加入"
            updateTabTextStyle(this, false)
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : KyeOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position 1 selects page 1, and any other position falls back to page 0.
                if (tab.position == 1) {
                    mBinding.viewPager.setCurrentItem(1)
                } else {
                    mBinding.viewPager.setCurrentItem(0)
                }
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextStyle(tab, false)
            }
        })
    }

    private fun updateTabTextStyle(tab: TabLayout.Tab, isBold: Boolean) {
        // A null text becomes "", which gives zero-length spans.
        val text = tab.text?.toString() ?: ""
        val spannableString = android.text.SpannableString(text)
        
        // 设置是否粗体
        spannableString.setSpan(
            android.text.style.StyleSpan(if (isBold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL),
            0,
            text.length,
            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 指定 sans-serif 字体
        spannableString.setSpan(
            android.text.style.TypefaceSpan("sans-serif"),
            0,
            text.length,
            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The text is rebuilt from toString(), so spans from an earlier call are dropped and only
        // the new bold or normal style remains.
        tab.text = spannableString
        
        // 禁用长按及 Tooltip
        tab.view.isLongClickable = false
        tab.view.setOnLongClickListener(null)
        // View.tooltipText exists only from API 26 (O), hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tab.view.tooltipText = null
        }
    }
}
