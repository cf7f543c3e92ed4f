/*
 * Hosts one search screen whose body is a fragment chosen by pageType, which subclasses override.
 * onCreate injects intent extras through ARouter before it builds the fragment, so intentKeyWork
 * and needShowKeyboardAfterInit are already set when getSearchFragment reads them. The fragment is
 * attached only on a fresh start. onResume then hands any pending keyword to it once and clears
 * the keyword. Touch dispatch hides the soft keyboard when a press lands outside the focused
 * EditText.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.ui.fragment.BaseSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.ChatRecordSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.ContactSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.DutySearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.GlobalSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.TeamSearchFragment
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity

abstract class BaseSearchActivity : BaseActivity() {

    /**
     * Set only when the activity starts without saved state, so after recreation it stays null and
     * the keyword handoff in onResume does nothing.
     */
    private var frament: BaseSearchFragment?= null

    @JvmField
    var intentKeyWork: String? = null

    open var pageType = 0

    @JvmField
    var needShowKeyboardAfterInit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_global_search)
        // Skipped on recreation, since the fragment manager restores the earlier fragment into the
        // container itself.
        if (savedInstanceState == null) {
            frament = getSearchFragment()
            frament?.apply {
                // commitNow attaches the fragment synchronously, so it is in place before onResume
                // calls setSearchText on it.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, this)
                    .commitNow()
            } ?: KyLog.e("BaseSearchActivity", "SearchFragment is null, pageType:$pageType", true)
        }
    }

    override fun onResume() {
        super.onResume()
        intentKeyWork?.let {
            frament?.setSearchText(it)
            intentKeyWork = null
        }
    }


    /**
     * Maps pageType to a fragment: 0 global, 1 contacts, 2 teams, 3 chat records, 4 duty. Every
     * non-global fragment is told to request first and receives the keyboard flag. Any other value
     * yields null, which onCreate logs.
     */
    private fun getSearchFragment(): BaseSearchFragment? {
        return when (pageType) {
            0 -> GlobalSearchFragment()
            1 -> ContactSearchFragment(isRequestFirst = true, needShowKeyboardAfterInit = needShowKeyboardAfterInit)
            2 -> TeamSearchFragment(
                isRequestFirst = true,
                needShowKeyboardAfterInit = needShowKeyboardAfterInit
            )
            3 -> ChatRecordSearchFragment(true, needShowKeyboardAfterInit)
            4 -> DutySearchFragment(true, needShowKeyboardAfterInit)
            else -> null
        }
    }

    /**
     * 按下时若触点在当前获得焦点的输入框之外，则收起软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev!!)) {
                KeyboardUtils.hideSoftInput(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断焦点是否在输入框上且点击位置在输入框之外
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent?): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // A touch exactly on an edge counts as outside. For example, an input at left 40 with
            // width 200 hides the keyboard for any x of 240 or more.
            return event!!.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        return false
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            com.sysarix.kuasheng.router.R.anim.fade_in_150,
            com.sysarix.kuasheng.router.R.anim.fade_out_150
        )
    }

}
