/*
 * An edit screen for an auto-response. ARouter fills its public fields from the launching intent.
 * It then copies content, index, id and noteWorkType into an AutoResponseEditFragment, whether
 * that fragment is new or restored. A touch down anywhere can hide the soft keyboard, and
 * finishing plays a left-to-right exit animation.
 */
package com.sysarix.kuasheng.my.ui.status

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityAutoResponseEditBinding
import com.sysarix.kuasheng.my.manager.MyContactManager

class AutoResponseEditActivity : BaseActivity() {

    /**
     * JvmField exposes these as plain fields so the generated injector can assign them; -1 and
     * null stay when no extra is passed.
     */
    @JvmField
    var content: String? = null

    @JvmField
    var index = -1

    @JvmField
    var responseId = -1L

    @JvmField
    var noteWorkType = -1

    private var mFragment: AutoResponseEditFragment? = null
    private var _binding: ActivityAutoResponseEditBinding? = null
    private var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede fragment creation so content, index, responseId and noteWorkType hold the passed
        // values instead of their defaults.
        ARouter.getInstance().inject(this)
        _binding = ActivityAutoResponseEditBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true)
            .init()
        // Values are pushed into the fragment on first creation and again into the restored
        // fragment after recreation.
        if (savedInstanceState == null) {
            mFragment = AutoResponseEditFragment.newInstance()
            mFragment?.content = content
            mFragment?.index = index
            // The fragment's id property receives responseId.
            mFragment?.id = responseId
            mFragment?.noteWorkType = noteWorkType
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mFragment!!)
                .commitNow()

        } else {
            // The safe cast leaves mFragment null if the container holds no such fragment, so the
            // assignments below are skipped.
            mFragment = supportFragmentManager.findFragmentById(R.id.container) as? AutoResponseEditFragment
            mFragment?.content = content
            mFragment?.index = index
            mFragment?.id = responseId
            mFragment?.noteWorkType = noteWorkType
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard decision is made once per gesture, before
        // normal dispatch.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (MyContactManager.isShouldHideKeyboard(view, event)) {
                MyContactManager.hideKeyboard(view?.windowToken, this)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only the exit animation is set; no result is returned here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.pop_out_left_to_right)
    }

}
