/*
 * Shows the group picker as two tabs over a ViewPager2, each page a SelContactsTeamListV2Fragment
 * whose teamType argument is true on the first tab and false on the second, both given the
 * caller's isCheckModel flag. Swiping is off, so the tab listener alone moves the pager and also
 * bolds the selected title. A navigation bar built from SelectContactsManager.navigations lets the
 * user jump back by finishing later pages.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsTeamTabBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeOnTabSelectedListener
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 群 Tab 页
 */
class SelContactsTeamTabFragment : BaseFragment(R.layout.fragment_sel_contacts_team_tab) {

    private val mBinding: FragmentSelContactsTeamTabBinding by FragmentBindingProperty(FragmentSelContactsTeamTabBinding::class.java)
    /**
     * False when the fragment has no arguments or the key is absent; passed unchanged to both
     * child lists.
     */
    private val isCheckModel by lazy {
        arguments?.getBoolean("isCheckModel",false) ?: false
    }

    /**
     * Lazy, so createFragment hands back this same instance for position 0 each time it is asked
     * during this fragment's life.
     */
    private val normalFragment by lazy {
        val fragment = SelContactsTeamListV2Fragment()
        val bundle = Bundle()
        bundle.putBoolean("teamType", true)
        bundle.putBoolean("isCheckModel", isCheckModel)
        fragment.arguments = bundle
        fragment
    }

    private val corpFragment by lazy {
        val fragment = SelContactsTeamListV2Fragment()
        val bundle = Bundle()
        bundle.putBoolean("teamType", false)
        bundle.putBoolean("isCheckModel", isCheckModel)
        fragment.arguments = bundle
        fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView(){
        val navigations = SelectContactsManager.navigations
        mBinding.navigation.apply {
            visibility = View.VISIBLE
            setItems(navigations.map { NavigationLayout.Item(it.key) }.toMutableList())
        }.setCallback { item ->
            // 关闭所选导航项之后打开的页面
            val keys = navigations.entries.toList().reversed()
            // Walks entries newest first, finishing each held page until it reaches the one named
            // by the tapped item, which stays open; if no key matches, every entry is finished.
            keys.forEach { pair->
                if(pair.key != item?.name){
                    pair.value.get()?.finish()
                }else{
                    return@setCallback
                }
            }
        }

        // Swiping is disabled so the page changes only through the tab listener below.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): SelContactsTeamListV2Fragment {
                return if (position == 0) {
                    normalFragment
                } else {
                    corpFragment
                }
            }
        }

        // 配置TabLayout
        val normalTab = mBinding.tabLayout.getTabAt(0)
        // The initial titles are styled by hand, tab 0 bold and tab 1 normal; a missing tab is
        // skipped by the null checks.
        normalTab?.text = "普通群"
        normalTab?.let { updateTabTextStyle(it, true) }

        val corpTab = mBinding.tabLayout.getTabAt(1)
        corpTab?.text = "企业群"
        corpTab?.let { updateTabTextStyle(it, false) }
        mBinding.tabLayout.addOnTabSelectedListener(object : KyeOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    mBinding.viewPager.setCurrentItem(1)
                } else {
                    mBinding.viewPager.setCurrentItem(0)
                }
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 恢复未选中的tab样式
                updateTabTextStyle(tab, false)
            }
        })
    }

    /**
     * Rebuilds the title as a SpannableString spanning its whole length with bold or normal weight
     * and a sans-serif face; because the old title is read through toString, earlier spans are
     * dropped and an absent title becomes empty. It also turns off long press and, on API 26 and
     * above where the property exists, the tooltip.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab, isBold: Boolean) {
        val text = tab.text?.toString() ?: ""
        val spannableString = SpannableString(text)
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
        spannableString.setSpan(
            StyleSpan(style),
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
        tab.view.isLongClickable = false
        tab.view.setOnLongClickListener(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = null
        }

    }
}
