/*
 * Searches a team's files by keyword as the user types, lists the results with a total count and
 * paged loading, and opens a date picker that leads to the file list for one day. onCreate reads
 * the team id, creates the view model and inflates the layout before wiring search and list,
 * because both of those use the binding and the view model. Each text edit either clears the list
 * or starts a new search. The view model's updateLD value then sets the count display and tells
 * the adapter what to redraw.
 */
package com.sysarix.kuasheng.im.ui.team.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.calendar.CalendarActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.databinding.ActivityTeamFileSearchBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.EmptyBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.item.EmptyItem
import com.sysarix.kuasheng.im.ui.team.file.viewbinder.TeamFileMsgBinder
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import java.util.Date

class TeamFileSearchActivity : BaseActivity() {
    private var mViewModel: TeamFileSearchViewModel? = null
    lateinit var mAdapter: KyeMultiTypeAdapter

    @JvmField
    var tid: Long? = null

    private var _binding: ActivityTeamFileSearchBinding? = null

    val tagDate: Int by lazy { javaClass.hashCode() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent()
        mViewModel = TeamFileSearchViewModel(this.application)
        _binding = ActivityTeamFileSearchBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        load(savedInstanceState)
    }

    private fun parseIntent() {
        // A missing extra gives 0, so tid is non-null from here on.
        tid = intent.getLongExtra("team_id", 0)
    }

    fun load(savedInstanceState: Bundle?) {
        _binding?.layoutSearch?.tvCancel?.let {
            it.setOnClickListener {
                finish()
            }
        }
        initSearch()
        initList()
    }

    private fun initSearch() {
        _binding?.layoutSearch?.searchView?.hint = "搜索"
        _binding?.layoutSearch?.searchView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The count is reset and hidden on every edit, so the old total stays hidden until
                // updateLD reports the new results.
                mViewModel?.total = 0
                _binding?.fileTotalNumber?.visibility = View.GONE
                if (s.toString().isEmpty()) {
                    // An empty query stops any running search and empties the list that the
                    // adapter displays, then redraws the whole list and shows the tips again.
                    mViewModel?.cancelSearch()
                    mViewModel?.listData?.clear()
                    _binding?.llSearchTips?.visibility = View.VISIBLE
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Each non-empty change starts the search again for the full current text.
                    mViewModel?.refresh(tid, s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        _binding?.btnSearchDatapicker?.setOnClickListener {
            mViewModel?.let {
                val tagDate = it.tagDate
                startForResult(
                    Intent(this, CalendarActivity::class.java)
                        .apply {
                            putExtra("tag",tagDate)
                            putExtra("isFinish",true)
                        }
                ).subscribe {
                    // Only a confirmed pick is handled. A cancelled picker does nothing.
                    if (it.resultCode == Activity.RESULT_OK) {
                        val serializableExtra = it.data?.getSerializableExtra("data")
                        KyLog.it("Tag", "data：$serializableExtra")
                        serializableExtra?.let {
                            // The result is treated as a Date, so any other type in "data" throws
                            // ClassCastException.
                            it as Date
                            KyLog.e("zcs",it.time.toString(), true)
                            KyLog.e("zcs",TimeUtil.getDayEnd(it.time).toString(), true)
                            // The list opens for the range from the picked time to
                            // TimeUtil.getDayEnd of that time, and only when tid is set.
                            tid?.let { teamId ->
                                RouterManager.jumpTeamFileListActivity(teamId,it.time,TimeUtil.getDayEnd(it.time))
                            }
                        }

                    }
                }

            }
        }
    }

    private fun initList() {
        _binding?.recycler?.layoutManager = KyeLinearLayoutManger(this)
        val multiTypeAdapter = KyeMultiTypeAdapter()
        multiTypeAdapter.register(EmptyItem::class.java, EmptyBinder())
        multiTypeAdapter.register(
            TeamFileDataItem::class.java,
            TeamFileMsgBinder(object : TeamFileMsgBinder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    if (null != mViewModel) {
                        // The click position indexes listData directly, which works because
                        // listData is the adapter's own item list.
                        mViewModel?.jumpToDownLoadPage(mViewModel!!.listData!!.get(position))
                    }
                }

            })
        )
        _binding?.recycler?.adapter = multiTypeAdapter
        // The adapter shares the view model's list, so changes made by the view model appear once
        // a notify call follows.
        multiTypeAdapter.items = mViewModel?.listData!!
        mAdapter = multiTypeAdapter
        mViewModel?.updateLD?.observe(this, Observer { position ->

            _binding?.fileTotalNumber?.visibility =
                if (mViewModel?.total!! > 0) View.VISIBLE else View.GONE
            _binding?.fileTotalNumber?.text =
                "共" + mViewModel?.total.toString() + "个文件"

            // Every update stops the load-more footer and hides the tips, whatever the position
            // value.
            _binding?.refreshLayout?.finishLoadMore()
            _binding?.llSearchTips?.visibility = View.GONE

            // -1: nothing to update, -2: reload the whole list, otherwise the removed position
            if (null == position || position != -1 && position != -2) {
                multiTypeAdapter.notifyItemRemoved(position!!)
                return@Observer
            }
            if (position == -2) {
                mAdapter.notifyDataSetChanged()
            }
        })
        _binding?.refreshLayout?.let {
            it.setOnLoadMoreListener {
                if (mViewModel?.hasMore == true) {
                    mViewModel?.loadMore(tid, _binding?.layoutSearch?.searchView?.text.toString())
                } else {
                    // With no more pages, the footer is closed at once so it does not keep
                    // spinning.
                    it.finishLoadMore()
                }
            }
            it.let { it1 ->
                it1.setRefreshFooter(ClassicsFooter(this))
            }
        }
    }
}
