/*
 * Shows a full-screen list of time zones supplied by the caller, under a header whose left
 * "cancel" text closes the screen. Callers start it through startFromSelectIndex, which packs a
 * start index and a Variant list into the intent. onCreateSafely then reads both back in
 * initPanel, fills the TimeZoneRecyclerView and scrolls to the index, and initHeaderView sets up
 * the header. initViewBinding must run before initHeaderView, because the header view is read from
 * the binding it creates.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityTimezoneListBinding
import com.tencent.wemeet.module.schedulemeeting.view.TimeZoneRecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.umeng.analytics.autotrack.ClickTracker

class TimeZoneListActivity(private val layoutId: Int = R.layout.wm_activity_timezone_list) : BaseActivity() {

    /**
     * Assigned in initViewBinding; as a lateinit property, reading it before that throws.
     */
    private lateinit var binding: WmActivityTimezoneListBinding

    override fun getLayoutId() = layoutId

    override var useViewBindingInflate = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityTimezoneListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        initPanel()
        initHeaderView()
    }

    private fun initPanel() {
        // statusBarColor exists only from API 21, so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.statusBarColor = Color.WHITE
        }
        // With no extra the index falls back to 0, so the list starts at its first entry.
        val currentIndex = intent.getIntExtra(EXTRA_CURRENT_INDEX, DEFAULT_INDEX)
        val rlTimeZone = findViewById<TimeZoneRecyclerView>(R.id.rlTimeZone)
        // A missing extra or a null list leaves the recycler view's content unchanged, but the
        // scroll below still runs.
        val timeZoneList = intent.getParcelableExtra<Variant>(EXTRA_TIMEZONE_LIST)?.asList()
        if (timeZoneList != null) {
            rlTimeZone.updateList(timeZoneList)
        }
        // Runs after updateList, so the index is applied against the list just supplied.
        rlTimeZone.scrollToTop(currentIndex)
    }

    private fun initHeaderView() {
        val headerView = binding.detailInfoHeaderView
        val headerTextSize = DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_schedule_common_text_size).toFloat()
        val headerTextOffset = DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_schedule_common_space)
        headerView.setMiddleText(com.tencent.wemeet.module.base.R.string.wm_time_zone_select)
        headerView.setMiddleTextSize(headerTextSize)
        headerView.setLeftOnlyText(headerView.context.getString(com.tencent.wemeet.module.base.R.string.wm_cancel))
        headerView.setLeftOnlyTextSize(headerTextSize)
        headerView.setLeftOnlyTextXOffset(headerTextOffset)
        // Cancel only finishes the activity; no selection is handed back from here.
        headerView.setLeftClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
    }

    companion object {
        /**
         * These keys are shared by startFromSelectIndex and initPanel, so renaming one side breaks
         * the hand-off between them.
         */
        private const val EXTRA_CURRENT_INDEX = "custom_content"
        private const val EXTRA_TIMEZONE_LIST = "timezone_list"
        private const val DEFAULT_INDEX = 0

        fun startFromSelectIndex(context: Context, index: Int, data: Variant) {
            val intent = Intent(context, TimeZoneListActivity::class.java)
            intent.putExtra(EXTRA_CURRENT_INDEX, index)
            intent.putExtra(EXTRA_TIMEZONE_LIST, data)
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP clears any
            // activities stacked above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
