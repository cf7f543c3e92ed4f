/*
 * Lists normal group chats on top of a search-enabled base screen, sharing edit state and two
 * group counts with its fragment through one view model. The "管理" button and the "manager" extra
 * switch on edit mode. Edit mode hides the top contacts area and shows a cancel label. The title
 * shows the sum of both counts. Back leaves edit mode first, unless the screen was opened as
 * manager.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import com.sysarix.kuasheng.contacts.ui.ContactsBaseSearchActivity
import com.sysarix.kuasheng.contacts.ui.team.normal.search.ContactsTeamNormalSearchActivity

/**
 * 通讯录 普通群聊
 */
class ContactsTeamNormalActivity : ContactsBaseSearchActivity() {
    private var isManager: Boolean = false
    private val mViewModel: ContactsTeamNormalTabViewModel by viewModels()
    override fun getContainerFragment(): ContactsTeamNormalTabFragment = containerFragment; private val containerFragment: ContactsTeamNormalTabFragment = ContactsTeamNormalTabFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.actionBar.setTitleTxt("普通群")
        topFragment.setSearchOnClick {
            startActivity(Intent(this@ContactsTeamNormalActivity, ContactsTeamNormalSearchActivity::class.java))
        }
        isManager = intent.getBooleanExtra("manager", false)
        // postValue delivers later on the main thread, so the observer registered in initObserve
        // still receives this first value.
        mViewModel.editStatus.postValue(isManager)
        mBinding.actionBar.setRightDefaultTxt("管理", Color.parseColor("#181818")) {
            mViewModel.editStatus.postValue(true)
        }
        initObserve()
    }

    private fun initObserve() {
        mViewModel.editStatus.observe(this) {
            if (it) {
                mBinding.actionBar.getRightView()?.visibility = View.GONE
                mBinding.topContactsContainer.visibility = View.GONE
                mBinding.actionBar.setLeftBackText("取消")
            } else {
                mBinding.actionBar.getRightView()?.visibility = View.VISIBLE
                mBinding.topContactsContainer.visibility = View.VISIBLE
                mBinding.actionBar.setLeftBackText("")
            }
        }
        mViewModel.myTeamCount.observe(this) {
            // A missing count counts as 0, so 2 own groups with no joined value yet shows
            // "普通群(2)".
            setTitle(this, (it ?: 0) + (mViewModel.joinTeamCount.value ?: 0))
        }
        mViewModel.joinTeamCount.observe(this) {
            setTitle(this, (it ?: 0) + (mViewModel.myTeamCount.value ?: 0))
        }
        // Shows "(0)" until either count arrives.
        setTitle(this, 0)
    }

    private fun setTitle(activity: ContactsTeamNormalActivity, i: Int) {
        val titleTxt = SpannableStringBuilder("普通群($i)")
        // Index 3 skips the three-character label, so in "普通群(5)" (length 6) the span covers only
        // "(5)".
        titleTxt.setSpan(StyleSpan(Typeface.NORMAL), 3, titleTxt.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        activity.mBinding.actionBar.setTitleTxt(titleTxt)
    }

    override fun onBackPressed() {
        // A screen opened as manager is exited by back even while editing.
        if (mViewModel.editStatus.value == true && !isManager) {
            mViewModel.editStatus.postValue(false)
        } else {
            super.onBackPressed()
        }
    }
}
