/*
 * Single-fragment host: onCreate sets a layout holding R.id.container, asks the subclass for
 * getFragment and places that fragment in the container.
 */
package com.sysarix.kuasheng.common.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base_fragment)

        val fragment = getFragment()
        addFragment(R.id.container, fragment)
    }

    protected fun setFitsSystemWindows(fitSystemWindow: Boolean) {
        findViewById<View>(R.id.container).fitsSystemWindows = fitSystemWindow
    }

    /**
     * Unlike BaseActivity's addFragment, the container id is passed in, nothing goes on the back
     * stack and commit exceptions are not caught.
     */
    fun addFragment(layoutId: Int, fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.replace(layoutId, fragment)
        beginTransaction.commitAllowingStateLoss()
    }

    abstract fun getFragment(): Fragment
}
