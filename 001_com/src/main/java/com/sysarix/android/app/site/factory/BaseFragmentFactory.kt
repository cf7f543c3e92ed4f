/*
 * Base for factories that hand out one cached video fragment per TabType, holding the vehicle and
 * module values that new fragments receive.
 */
package com.sysarix.android.app.site.factory

import com.sysarix.android.app.site.ui.surveillance.TabType
import com.sysarix.android.app.site.fragment.BasePlayVideoFragment

abstract class BaseFragmentFactory {
    abstract fun getFragment(type: TabType): BasePlayVideoFragment
    var fmCache: MutableMap<TabType, BasePlayVideoFragment> = HashMap()    //fragment 本地缓存
    var plateNumber: String? = null       // 车牌号
    var vehicleType: String? = null       // 车辆类型
    var fromAppModuleId:String?=null

}
