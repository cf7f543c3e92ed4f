/*
 * Feeds the video pager its pages. The constructor picks a fragment factory by vendor and hands it
 * the plate, vehicle type and module id once; getItem then asks that factory for the fragment of
 * the TabType at the given position.
 */
package com.sysarix.android.app.site.adapter

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sysarix.android.app.site.PlayVideoActivity
import com.sysarix.android.app.site.ui.surveillance.TabType
import com.sysarix.android.app.site.factory.BaseFragmentFactory
import com.sysarix.android.app.site.factory.DDFragmentFactory
import com.sysarix.android.app.site.factory.G7FragmentFactory
import com.sysarix.android.app.site.fragment.BasePlayVideoFragment

/**
 * A null fm fails at construction because of the !! applied to it.
 */
class VideoFragmentAdapter(
    fm: FragmentManager?,
    deviceVendor: String?,
    plateNumber: String?,
    vehicleType: String?,
    fromAppModuleId: String?,
) : FragmentStatePagerAdapter(fm!!) {
    /**
     * provider fragment
     */
    private var fragmentFactory: BaseFragmentFactory

    /**
     * Only a vendor equal to DEVICE_TYPE_DD gets DDFragmentFactory; every other value, null
     * included, gets G7FragmentFactory.
     */
    init {
        fragmentFactory = when {
            TextUtils.equals(PlayVideoActivity.DEVICE_TYPE_DD, deviceVendor) -> DDFragmentFactory()
            else -> G7FragmentFactory()
        }
        fragmentFactory.plateNumber = plateNumber
        fragmentFactory.vehicleType = vehicleType
        fragmentFactory.fromAppModuleId = fromAppModuleId
    }


    override fun getItem(position: Int): BasePlayVideoFragment {
        val type = TabType.values()[position]
        return fragmentFactory.getFragment(type)
    }

    override fun getCount(): Int {
        // Fixed at 2, so getItem is only asked for positions 0 and 1, the first two TabType
        // entries.
        return 2
    }

}
