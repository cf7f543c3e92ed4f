/*
 * Runs as a no-argument function: it parses the stored personal app list JSON into a MyAppResBean,
 * turns that into sections through the fragment, and fills the fragment's group list with them.
 */
package com.sysarix.kuasheng.my.ui.my

import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.my.manager.MyPersonDataManager
import com.sysarix.kuasheng.my.net.res.MyAppResBean

internal class MyFragmentInitObserverAction(val fragment: MyFragment) :
    () -> Unit {

    override fun invoke() {
        val myAppResBean =
            GsonUtils.fromJson(MyPersonDataManager.getPersonAppList(), MyAppResBean::class.java)
        fragment.initGroupList(fragment.parsePersonDataToSections(myAppResBean))
    }
}
