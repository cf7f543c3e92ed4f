/*
 * Base for contacts fragments that clears leftover blank fragments when the activity is recreated
 * from saved state. A fragment counts as blank when its contactsPageCtrl was never assigned. A
 * shared flag makes only the first restoring fragment do the cleanup; a fresh creation clears the
 * flag.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class ContactsBaseFragment : BaseFragment() {

    //杀进程后页面恢复时，存在空白 Fragment，因此需要移除上层空白 Fragment
    companion object {
        /**
         * Lives in the companion, so every subclass and instance shares it.
         */
        private var isRestoring: Boolean = false //恢复过程中的控制变量
    }

    /**
     * Must be set by whoever creates the fragment; if the framework recreates the fragment, it is
     * left unset.
     */
    lateinit var contactsPageCtrl: IContactsPageCtrl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}: hashCode = ${hashCode()}, init = ${::contactsPageCtrl.isInitialized}", null, "unknown_file", "unknown_method", 0)
        handleInstanceRestored(savedInstanceState)
    }

    /**
     * Returns true for any restore, including when another fragment already ran the cleanup.
     */
    private fun handleInstanceRestored(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) { //一般走入这里就是第一次创建容器时调用
            isRestoring = false
            return false
        }
        if (isRestoring) return true
        isRestoring = true
        // Scans every fragment in the activity; each blank one is removed with
        // commitAllowingStateLoss, since state may already be saved, and the back stack is popped
        // once per removal.
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.fragments.filterIsInstance<ContactsBaseFragment>()
                .forEach {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "${it.javaClass.simpleName}: hashCode = ${it.hashCode()}, init = ${it::contactsPageCtrl.isInitialized}", null, "unknown_file", "unknown_method", 0)
                    if (!it::contactsPageCtrl.isInitialized) {
                        fragmentManager.beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                        fragmentManager.popBackStack()
                    }
                }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}: hashCode = ${hashCode()}, init = ${::contactsPageCtrl.isInitialized}", null, "unknown_file", "unknown_method", 0)
    }

}
