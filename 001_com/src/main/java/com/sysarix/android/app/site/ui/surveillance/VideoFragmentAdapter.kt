/*
 * Supplies the two pages of a surveillance video pager, one per tab type. The first time a page is
 * requested, it creates a playback or real-time video fragment and stores it in a map; later
 * requests for that tab reuse the stored fragment.
 */
package com.sysarix.android.app.site.ui.surveillance

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sysarix.android.app.site.ui.surveillance.TabType
import com.sysarix.android.app.site.ui.surveillance.fragment.BaseHikVideoFragment
import com.sysarix.android.app.site.ui.surveillance.fragment.HikVideoPlaybackFragment
import com.sysarix.android.app.site.ui.surveillance.fragment.HikVideoRealFragment

/**
 * fm must be non-null, because the non-null assertion throws otherwise.
 */
class VideoFragmentAdapter(fm: FragmentManager?, var fromAppModuleId: String?) :
    FragmentStatePagerAdapter(fm!!) {
    @JvmField
    var fmCache: MutableMap<TabType, BaseHikVideoFragment?> = HashMap()

    /**
     * The position maps to TabType by enum declaration order, so position 0 is the first declared
     * constant; a position past the enum's size throws.
     */
    override fun getItem(position: Int): BaseHikVideoFragment {
        val tabType = TabType.values()[position]
        var fragment: BaseHikVideoFragment? = fmCache[tabType]
        if (fragment == null) {
            when (tabType) {
                TabType.PLAYBACK -> {
                    fragment = HikVideoPlaybackFragment()
                    fragment.setParams(true, fromAppModuleId)
                }
                TabType.REALTIME -> {
                    fragment = HikVideoRealFragment()
                    fragment.setParams(false, fromAppModuleId)
                }
                else -> {}
            }
            fmCache[tabType] = fragment
        }
        return fragment!!
    }

    override fun getCount(): Int = 2
}
