/*
 * Lets the user pick a reminder offset for a to-do and hands it back to the caller. onCreate
 * injects the incoming status, inflates the layout, then checks the radio button that matches it.
 * Each radio change rewrites curStatus through setCheck. Confirm returns curStatus as the "status"
 * extra with RESULT_OK, while close finishes without setting a result. setCheck and getCheckId
 * must map the same values in both directions.
 */
package com.sysarix.kuasheng.biz.todo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoStopRemindBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

class TodoStopRemindActivity : BaseActivity(), View.OnClickListener {

    var binding: ActivityTodoStopRemindBinding? = null

    @JvmField
    var curStatus: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews so that curStatus already holds the passed value when the
        // radio group is checked.
        ARouter.getInstance().inject(this)

        KyStatusBar.setStatusBar(this, false, 0, true)

        binding = ActivityTodoStopRemindBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initViews()
        initEvents()
    }

    private fun initViews() {
        initViewContent()

        binding?.rgTodo?.setOnCheckedChangeListener { group, checkedId ->
            setCheck(group, checkedId)
            ClickTracker.trackRadioGroup(group, checkedId)
        }
        // The listener is set before this call, so the initial check also runs setCheck and
        // tracking. An unmapped status such as 45 selects the no-reminder button, and curStatus
        // then becomes -1.
        binding?.rgTodo?.check(getCheckId(curStatus))
    }

    private fun initViewContent() {
        // The content starts 10dp below the status bar, and the white background starts 50dp lower
        // still. Both casts throw if the parents do not give FrameLayout params.
        val statusbarHeight = KyStatusBar.getStatusbarHeight(this) + KyDisplayUtil.dp2px(10f)
        (binding?.viewBgWhite?.layoutParams as FrameLayout.LayoutParams).setMargins(
                0, statusbarHeight + KyDisplayUtil.dp2px(50f), 0, 0
        )
        (binding?.contentLayout?.layoutParams as FrameLayout.LayoutParams).setMargins(
                0, statusbarHeight, 0, 0
        )
    }

    private fun initEvents() {
        binding?.tvClose?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
    }

    // Status values are minutes before the due time; -1 means no reminder
    private fun setCheck(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_progress_remind_not -> {
                curStatus = -1
            }
            R.id.rb_progress_remind_immediately -> {
                curStatus = 0
            }
            R.id.rb_progress_remind_before_half_h -> {
                curStatus = 30
            }
            R.id.rb_progress_remind_before_one_h -> {
                curStatus = 60
            }
            R.id.rb_progress_remind_before_half_d -> {
                curStatus = 720
            }
            R.id.rb_progress_remind_before_one_d -> {
                curStatus = 1440
            }
        }
    }

    /**
     * Inverse of setCheck. Any value not listed, including -1, maps to the no-reminder button.
     */
    private fun getCheckId(status: Int): Int {
        return when (status) {
            0 -> R.id.rb_progress_remind_immediately
            30 -> R.id.rb_progress_remind_before_half_h
            60 -> R.id.rb_progress_remind_before_one_h
            720 -> R.id.rb_progress_remind_before_half_d
            1440 -> R.id.rb_progress_remind_before_one_d
            else -> R.id.rb_progress_remind_not //不再提醒, 不设置,不提醒
        }
    }

    /**
     * For example, picking the one-hour button returns 60.
     */
    private fun confirmStatus() {
        val intent = Intent()
        intent.putExtra("status", curStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Close and confirm both end here, so both play the exit animation with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                0, com.sysarix.kuasheng.router.R.anim.pop_bottom_exit_anim
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_close -> {
                finish()
            }
            R.id.tv_confirm -> {
                confirmStatus()
            }
        }

        // Tracking runs after the click is handled, for every view, even once finish has been
        // called.
        ClickTracker.trackViewOnClick(v);
    }
}
