/*
 * Copies the route arguments into a BaseSearchContentFragment. The ints filterVirAcc and
 * filterOffice and the boolean requestFirst go into the fields of the same meaning, and any absent
 * key keeps the field's current value. The fragment must have an arguments bundle, and inject
 * throws for any other object type.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseSearchContentFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as BaseSearchContentFragment
        substitute.filterVirAcc =
            substitute.arguments!!.getInt("filterVirAcc", substitute.filterVirAcc)
        substitute.filterOffice =
            substitute.arguments!!.getInt("filterOffice", substitute.filterOffice)
        substitute.isRequestFirst =
            substitute.arguments!!.getBoolean("requestFirst", substitute.isRequestFirst)
    }

}
