/*
 * Hosts the about screen: on creation the activity inflates its layout and places a new
 * AboutFragment into the flContainer slot, so all about content and actions live in the fragment.
 */
package com.sysarix.kuasheng.my.ui.about

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityAboutBinding

/**
 * 关于
 */
class AboutActivity : BaseActivity() {

    private lateinit var mBinding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initContainer()
    }

    private fun initContainer() {
        // commitNow runs the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, AboutFragment.newInstance())
            .commitNow()
    }
}
