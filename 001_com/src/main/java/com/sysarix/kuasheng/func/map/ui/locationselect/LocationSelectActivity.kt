/*
 * Hosts one LocationSelectFragment in the container view of this screen.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.map.R

class LocationSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_select)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LocationSelectFragment.newInstance() as Fragment)
                .commitNow()
        }
    }
}
