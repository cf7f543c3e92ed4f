package com.sysarix.android.app.site.factory

import com.sysarix.android.app.site.ui.surveillance.TabType
import com.sysarix.android.app.site.fragment.BasePlayVideoFragment
import com.sysarix.android.app.site.fragment.G7VideoFragment

/**
 * Creates a G7VideoFragment for each TabType on first request and caches it in fmCache, so later
 * calls return the same instance. Set plateNumber, vehicleType and fromAppModuleId before the
 * first call for a tab, because they are passed only when the fragment is created.
 */
class G7FragmentFactory : BaseFragmentFactory() {

    override fun getFragment(type: TabType): BasePlayVideoFragment {
        var fm = fmCache[type]
        if (fm == null) {
            fm = G7VideoFragment()
            when (type) {
                TabType.REALTIME -> {
                    fm.setParams(plateNumber,vehicleType, false,fromAppModuleId)
                }
                TabType.PLAYBACK -> {
                    fm.setParams(plateNumber,vehicleType, true,fromAppModuleId)
                }
            }
            fmCache[type] = fm

        }
        return fm
    }
}
