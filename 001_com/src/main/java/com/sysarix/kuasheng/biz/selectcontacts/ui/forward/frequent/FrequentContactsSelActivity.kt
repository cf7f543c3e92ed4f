/*
 * Hosts the frequent-contact picker fragment, handing it the caller's checkModel intent flag as a
 * fragment argument.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.frequent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

class FrequentContactsSelActivity : BaseFragmentActivity(){
    /**
     * Null when the activity has no intent; getFragment turns that null into false.
     */
    private val checkModel by lazy { intent?.getBooleanExtra("checkModel", false) }
    override fun getFragment(): Fragment {
        return FrequentContactsSelFragment().also {
            it.arguments = Bundle().apply {
                //是否多选模式
                putBoolean("checkModel", checkModel == true)
            }
        }
    }
}
