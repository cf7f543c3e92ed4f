/*
 * Debug screen that lists stored clock records. onCreate binds the views, registers the observer
 * and then asks the view model to load. Each non-null list that the view model publishes builds a
 * new adapter over that list. The adapter maps status codes to labels and formats each record's
 * time for display.
 */
package com.sysarix.kuasheng.biz.debugtool.ui.developer

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.debugtool.R
import com.sysarix.kuasheng.biz.debugtool.db.ClockBean
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.title.KyNavigationBar

class ClockRecordActivity : BaseActivity() {

    private var recyclerView: RecyclerView? = null

    private lateinit var viewModel: DeveloperViewModel

    private var navBar: KyNavigationBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_record)

        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(DeveloperViewModel::class.java)

        recyclerView = findViewById(R.id.recycler_view)
        navBar = findViewById(R.id.nav_bar)

        initTopBar()

        initObserver()

        viewModel.loadClockList()

    }

    private fun initTopBar() {

    }

    private fun initObserver() {
        viewModel.clockList.observe(CommonHelper.getAsLifecycleOwner(this)) {
            // Null values are skipped; each non-null list replaces the adapter.
            it?.let {
                initRecyclerView(it)
            }
        }
    }

    /**
     * Sets a fresh layout manager and adapter each time a list arrives; if the divider drawable is
     * missing, the !! throws.
     */
    private fun initRecyclerView(clockList: List<ClockBean>) {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = ClockAdapter(clockList)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_ky_debug_tool_divider)!!)
        recyclerView?.addItemDecoration(divider)
    }

    /**
     * Keeps the list it was given, so a new list means a new adapter rather than an update to this
     * one.
     */
    inner class ClockAdapter(private val clockList: List<ClockBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_clock_record, parent, false)

            // An anonymous holder is enough because binding looks up the child views by id on
            // itemView each time.
            return object : RecyclerView.ViewHolder(view) {

            }
        }

        override fun getItemCount(): Int = clockList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val clock = clockList[position]
            holder.itemView.findViewById<TextView>(R.id.tvId).text = "${clock.clockId}"
            holder.itemView.findViewById<TextView>(R.id.tvName).text = clock.clockName ?: ""
            holder.itemView.findViewById<TextView>(R.id.tvNumber).text = clock.clockNumber ?: ""
            // Status codes 1 to 4 map to fixed labels; any other value, such as 0, shows empty
            // text.
            holder.itemView.findViewById<TextView>(R.id.tvStatus).text = when (clock.clockStatus) {
                1 -> "点击打卡"
                2 -> "打卡成功"
                3 -> "打卡失败"
                4 -> "取消打卡"
                else -> ""
            }
            // Formatted to whole seconds, so records within the same second show identical times.
            holder.itemView.findViewById<TextView>(R.id.tvTime).text =
                DateFormatUtils.long2Str(clock.clockTime, "yyyy-MM-dd HH:mm:ss")
        }
    }
}
