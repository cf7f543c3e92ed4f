/*
 * Hosts the corp-group tab fragment inside the shared contacts search screen. It sets the action
 * bar title and a right-hand "我的申请" action that opens the application list. The search bar opens a
 * separate search activity. After layout, it widens the back view to match a wider right view, so
 * the title stays on the bar's vertical center line.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.contacts.ui.ContactsBaseSearchActivity
import com.sysarix.kuasheng.contacts.ui.team.corp.apply.list.ContactsTeamCorpApplyListActivity
import com.sysarix.kuasheng.contacts.ui.team.corp.search.ContactsTeamCorpSearchActivity
import com.umeng.analytics.autotrack.ClickTracker

/**
 * description: 企业群 Tab
 */
class ContactsTeamCorpActivity : ContactsBaseSearchActivity() {

    /**
     * Created once with the activity; getContainerFragment returns this same instance on every
     * call.
     */
    private val containerFragment = ContactsTeamCorpTabFragment()

    override fun getContainerFragment(): ContactsTeamCorpTabFragment {
        return containerFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        //设置标题
        mBinding.actionBar.setTitleTxt("企业群")
        mBinding.actionBar.setRightDefaultTxt("我的申请", Color.parseColor("#181818")){
            // A fast repeated click is still reported to ClickTracker but does not open another
            // list screen.
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setRightDefaultTxt
            }
            startActivity(Intent(this, ContactsTeamCorpApplyListActivity::class.java))

            ClickTracker.trackViewOnClick(it)
        }
        topFragment.apply {
            setSearchHint("搜索")
            setSearchOnClick {
                this@ContactsTeamCorpActivity.startActivity(Intent(this@ContactsTeamCorpActivity, ContactsTeamCorpSearchActivity::class.java))
                ClickTracker.trackViewOnClick(it)
            }
        }

        fixBackViewWidthByRight()
    }

    private fun fixBackViewWidthByRight() {
        // Posting defers the measurement until after layout. Earlier, both widths would read 0 and
        // the check below would skip.
        mBinding.actionBar.post {
            //调整竖向中轴线---即调整和 Back View 一样的 Width
            val rightWidth = mBinding.actionBar.getRightView()?.width ?: 0
            val backWidth = mBinding.actionBar.getBackView()?.width ?: 0
            // For example, with right 120px and back 80px the back view becomes 120px wide. A
            // narrower, equal or missing right view leaves the back view unchanged.
            if (rightWidth > 0 && rightWidth > backWidth) {
                val params = mBinding.actionBar.getBackView()?.layoutParams
                params?.width = rightWidth
                mBinding.actionBar.getBackView()?.layoutParams = params
            }
        }
    }
}
