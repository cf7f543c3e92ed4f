/*
 * Shows two team lists in a view pager, the first built with isOwner true and the second with
 * isOwner false. Pages change only when a tab is selected, never by swiping. The tab listener
 * moves the pager to the matching page, asks that list to refresh, and restyles the tab titles so
 * only the selected one is bold. Child fragments are first looked up by the pager adapter's tags,
 * so instances restored after recreation are reused. A watermark is drawn on the view after setup.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeOnTabSelectedListener
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactsTeamTabBinding

class ContactsTeamNormalTabFragment : BaseFragment(R.layout.fragment_contacts_team_tab) {

    private val mBinding by FragmentBindingProperty(FragmentContactsTeamTabBinding::class.java)

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, and the id defaults to the
     * position. Looking up "f0" returns the restored page-0 instance, so refresh() reaches the
     * fragment that is on screen. A new owner-list fragment is created only when no such fragment
     * exists.
     */
    private val myFragment by lazy {
        (childFragmentManager.findFragmentByTag("f0") as? ContactsTeamNormalContentFragment)
            ?: ContactsTeamNormalContentFragment().apply {
                arguments = Bundle().apply { putBoolean("isOwner", true) }
            }
    }

    /**
     * Page 1 works the same way, using tag "f1" and isOwner false.
     */
    private val joinFragment by lazy {
        (childFragmentManager.findFragmentByTag("f1") as? ContactsTeamNormalContentFragment)
            ?: ContactsTeamNormalContentFragment().apply {
                arguments = Bundle().apply { putBoolean("isOwner", false) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        val waterView = mBinding.waterView
        WaterMarkHelper.setWaterMark(waterView, Color.parseColor("#FFF5F5F5"), Color.parseColor("#00000000"))
    }

    private fun initView() {
        mBinding.viewPager.apply {
            // With swiping turned off, the tab listener below is the only thing that changes
            // pages.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@ContactsTeamNormalTabFragment) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment {
                    // getItemCount is 2, so position is only ever 0 or 1.
                    return if (position == 0) myFragment else joinFragment
                }
            }
        }

        // The tabs come from the layout, and a missing tab gives null, so its setup is skipped.
        // Tab 0 starts bold to match the pager's first page.
        mBinding.tabLayout.getTabAt(0)?.let {
            it.text = "我创建的"
            updateTabTextStyle(it, true)
        }
        mBinding.tabLayout.getTabAt(1)?.let {
            it.text = "我加入的"
            updateTabTextStyle(it, false)
        }

        // Position 1 selects the joined list, and any other position falls back to page 0. Each
        // selection refreshes the list it shows.
        mBinding.tabLayout.addOnTabSelectedListener(object : KyeOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    mBinding.viewPager.currentItem = 1
                    joinFragment.refresh()
                } else {
                    mBinding.viewPager.currentItem = 0
                    myFragment.refresh()
                }
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextStyle(tab, false)
            }
        })
    }

    private fun updateTabTextStyle(tab: TabLayout.Tab, isBold: Boolean) {
        // toString() drops any earlier spans, so the old bold or normal style is replaced, not
        // stacked. Null text becomes an empty string, and the spans then cover zero characters.
        val text = tab.text?.toString() ?: ""
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TypefaceSpan("sans-serif"),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tab.text = spannableString

        // Suppress the tab's long-press tooltip
        tab.view.isLongClickable = false
        tab.view.setOnLongClickListener(null)
        // tooltipText is available only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = null
        }
    }
}
