/*
 * Shows a vertical list of months and returns the one the user taps to the activity that launched
 * it. A caller opens it through either start overload, which passes a tag and optionally an
 * isFinish flag and waits for a result under request code 1000. onCreate inflates the layout
 * before load runs, because load writes to the binding's RecyclerView. load builds the month list
 * on a background executor, then fills the adapter on the UI thread and scrolls to the last month.
 */
package com.sysarix.kuasheng.common.ui.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.RecyclerViewUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.calendar.bean.MonthBean
import com.sysarix.kuasheng.common.ui.calendar.utils.CalendarUtil
import com.sysarix.kuasheng.common.ui.calendar.viewbinder.MonthItemBinder
import com.sysarix.kuasheng.common.ui.databinding.ActivityCalendarBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import java.io.Serializable

class CalendarActivity : BaseActivity() {

    /**
     * Null until onCreate inflates the layout.
     */
    private var _binding: ActivityCalendarBinding? = null
    private var mAdapter: KyeMultiTypeAdapter? = null
    private var tag: Int = 0
    /**
     * Passed to the adapter as its item list once the background work has finished.
     */
    private val mItems = ArrayList<MonthBean>()
    /**
     * Defaults to true, matching the default load uses when the extra is absent.
     */
    private var isFinish = true
    companion object {
        /**
         * The caller's onActivityResult must match request code 1000 and read the chosen month
         * from the "data" extra.
         */
        fun start(context: Activity, tag: Int) {
            val intent = Intent(context, CalendarActivity::class.java)
            intent.putExtra("tag", tag)
            context.startActivityForResult(intent, 1000)
        }

        fun start(context: Activity, tag: Int, isFinish: Boolean) {
            val intent = Intent(context, CalendarActivity::class.java)
            intent.putExtra("tag", tag)
            intent.putExtra("isFinish", isFinish)
            context.startActivityForResult(intent, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        _binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        load(savedInstanceState)
    }

    protected fun load(savedInstanceState: Bundle?) {
        // Falls back to 0 when the caller did not supply a tag.
        tag = intent.getIntExtra("tag", 0)
        isFinish = intent.getBooleanExtra("isFinish", true)
        // Only the month list is built off the main thread; the adapter and RecyclerView are
        // touched only inside runOnUiThread.
        KyExecutor.execute(10) {
            val monthBeanList = CalendarUtil.getMonthBeanList()
            runOnUiThread {
                mItems.addAll(monthBeanList)
                mAdapter = KyeMultiTypeAdapter()
                mAdapter?.apply {
                    // Tapping a month puts it in the result Intent, sets RESULT_OK and closes the
                    // screen.
                    this.register(MonthBean::class.java,
                        MonthItemBinder {
                            val intent = Intent()
                            // The month is cast to Serializable so it can be carried as an Intent
                            // extra.
                            intent.putExtra("data", it as Serializable)
                            setResult(RESULT_OK, intent)
                            finish()
                        })
                }
                mAdapter?.items = mItems
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                _binding?.recycler?.layoutManager = linearLayoutManager
                _binding?.recycler?.adapter = mAdapter
                // Scrolls to the last item, for example position 11 when there are 12 months.
                RecyclerViewUtil.moveToPosition(_binding!!.recycler, mAdapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Every exit, including the month-selection callback, goes through this override.
     */
    override fun finish() {
        super.finish()
        // 关闭转场动画
        overridePendingTransition(0, 0)
    }
}
