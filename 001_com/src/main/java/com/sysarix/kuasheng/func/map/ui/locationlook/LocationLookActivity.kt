/*
 * Hosts LocationLookFragment and copies latitude, longitude and address from the launching intent
 * into the fragment's arguments under the same keys.
 */
package com.sysarix.kuasheng.func.map.ui.locationlook

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.map.R

/**
 * 地理位置查看页面
 */
class LocationLookActivity : BaseActivity() {

    /**
     * These keys serve both as intent extras set by MapServiceImpl.locationLook and as fragment
     * argument keys.
     */
    companion object {
        const val LAT = "lat"
        const val LNG = "lng"
        const val ADDRESS = "address"
    }

    private var mLookFragment: LocationLookFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_look)
        // This runs only on first creation, so after recreation the restored fragment is kept
        // rather than replaced.
        if (savedInstanceState == null) {
            mLookFragment = LocationLookFragment.newInstance()
            mLookFragment?.arguments = Bundle().apply {
                // Missing coordinates default to 0.0, while a missing address stays null.
                putDouble(LAT, intent.getDoubleExtra(LAT, 0.0))
                putDouble(LNG, intent.getDoubleExtra(LNG, 0.0))
                putString(ADDRESS, intent.getStringExtra(ADDRESS))
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mLookFragment!!)
                .commitAllowingStateLoss()

        }
    }
}
