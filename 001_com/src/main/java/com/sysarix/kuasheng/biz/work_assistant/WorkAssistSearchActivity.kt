/*
 * Searches work-assistant messages by type, with date and handling-status filters, and shows the
 * results in an embedded list fragment. Typed text is debounced, then sent to the view model for
 * matching message types, which appear as a suggestion list. Picking a suggestion, a date range or
 * a status updates the shared filter fields (mCurStatus, mCurMessageDate, mMessageTypeId,
 * mMessageType), and update() pushes them all into the fragment. The two bottom-sheet dialogs are
 * built lazily and send their clicks to the same onClick as the activity's own views. onDestroy
 * drops any pending search task and closes the dialogs.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.biz.work_assistant.adapter.WorkAssistSearchAdapter
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistSearchBinding
import com.sysarix.kuasheng.biz.work_assistant.fragment.WorkAssistListFragment
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.utils.TimeUtil
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.widget.BottomDialog
import com.umeng.analytics.autotrack.ClickTracker

/**
 * One onClick handles clicks by view id, both for views in the activity layout and for views
 * inside the two bottom-sheet dialogs.
 */
class WorkAssistSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate before any init step runs; every init method reads it, so inflation
     * must stay first.
     */
    lateinit var binding: ActivityAssistSearchBinding

    lateinit var viewModel: WorkAssistViewModel
    /**
     * Built once in initFragment; until then update() does nothing because of the safe call.
     */
    private var workAssistListFragment: WorkAssistListFragment? = null

    /**
     * Null until initRv runs; a search reply that arrives earlier is not shown, because of the
     * safe call.
     */
    var workAssistSearchSortAdapter: WorkAssistSearchAdapter? = null

    /**
     * Created on first show and reused afterwards; its click listeners and highlight colours are
     * set again on every show.
     */
    private var mSelectTimeDialog: BottomSheetDialog? = null
    private var mSelectStatusDialog: BottomSheetDialog? = null

    //点击防抖时间戳
    private var lastClickTime: Long = 0

    /**
     * 0 means no message type is picked; it is reset to 0 whenever the search text becomes empty.
     */
    private var mMessageTypeId: Long = 0L
    private var mCurStatus = 0 // 0 未处理 1已处理
    /**
     * Holds whatever TimeUtil returns for the chosen range; initTime only changes it for types 1
     * to 4.
     */
    private var mCurMessageDate = 0L // 消息日期筛选  今天 近一周 近两周 近30天四个选项

    /**
     * Last trimmed text the watcher accepted; search replies for any other text are dropped.
     */
    private var mCurSearchText = ""

    /**
     * Set from the picked suggestion; while the field shows exactly this text, the watcher does
     * not search again.
     */
    private var mMessageType = ""

    // Runs the search watcher again for the text left after a burst of quick edits.
    private var searchTextTask: Runnable? = null
    /**
     * Returns false and stores the current time when more than interval ms have passed since
     * lastClickTime; otherwise returns true and leaves it unchanged. Example: lastClickTime=1000,
     * interval 50: a call at 1030 gives 30, not over 50, so true; a call at 1060 gives 60, so
     * false and lastClickTime=1060. Because lastClickTime starts at 0, the first call returns
     * false.
     */
    fun isFast(interval: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (interval < currentTimeMillis - lastClickTime) {
            lastClickTime = currentTimeMillis
            return false
        }
        return true
    }

    /**
     * 1 today, 2 one week, 3 two weeks, 4 thirty days, as initTime maps them to TimeUtil; the
     * default 2 matches the initTime(2) call in onCreate.
     */
    var mTimeType = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, true, Color.parseColor("#EFF1F5"), false)

        binding = ActivityAssistSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to this activity, so it lives across configuration changes.
        viewModel = ViewModelProvider(this).get(WorkAssistViewModel::class.java)
        // The filters are set before initFragment, so the fragment is built with status 0 and the
        // one-week date.
        initTime(2)
        initHandleStatus(0)
        initEdit()
        initSort()
        initFragment()
        initRv()
    }

    private fun initEdit() {
        binding.tvCancel.setOnClickListener(this)
        binding.ivSearchClean.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            init {
                // Created when the watcher is built, so it can call this same watcher's
                // afterTextChanged. Clearing lastClickTime first makes isFast return false, so the
                // deferred call is always processed.
                searchTextTask = Runnable {
                    lastClickTime = 0L
                    afterTextChanged(binding.etSearch.text)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Debounce: an edit within 50 ms of the last accepted one is deferred, and the
                // text left 50 ms after the last edit of a quick burst is handled then.
                searchTextTask?.let { binding.etSearch.removeCallbacks(it) }
                if (isFast(50)) {
                    searchTextTask?.let { binding.etSearch.postDelayed(it, 50) }
                    return
                }
                mCurSearchText = s.toString().trim()
                // Picking a suggestion writes mMessageType into the field; this return keeps that
                // write from searching again. Empty text never stops here, so clearing still
                // resets the filter.
                if (!TextUtils.isEmpty(mCurSearchText) && mCurSearchText == mMessageType) return

                if (mCurSearchText.isNotEmpty()) {
                    binding.ivSearchClean.visibility = View.VISIBLE
                    getMessageSearchTypeList(mCurSearchText)
                } else {
                    binding.ivSearchClean.visibility = View.GONE
                    binding.rv.visibility = View.GONE
                    // Clearing the text drops the type filter and refreshes the list with only
                    // status and date.
                    mMessageTypeId = 0L
                    mMessageType = ""
                    update()
                }
            }

        })
        // The keyboard opens 200 ms after the field is set up.
        KeyboardUtils.showKeyboardDelayed(binding.etSearch, 200)
    }

    private fun getMessageSearchTypeList(msgType: String) {
        viewModel.getMessageSearchTypeList(msgType, object : OnResponseListener {
            override fun onSuccess(t: Any?) {
                // Drops replies for stale queries. Example: the user types "ab" then "abc"; if the
                // reply for "ab" arrives after mCurSearchText became "abc", it is ignored. A null
                // or non-list reply is treated as an empty list, which hides the suggestions.
                if (mCurSearchText == msgType) {
                    val list = if (t != null && t is List<*>) t else ArrayList<String>()
                    if (list.size > 0) {
                        binding.rv.visibility = View.VISIBLE
                    } else {
                        binding.rv.visibility = View.GONE
                    }
                    workAssistSearchSortAdapter?.notifyDataSetChanged(list as List<com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType>, msgType)
                }
            }

            override fun onFailure(status: Int, msg: String?) {
                // Failure hides the suggestion list whatever query it was for.
                binding.rv.visibility = View.GONE
            }

        })
    }

    private fun initSort() {
        binding.tvTime.setOnClickListener(this)
        binding.tvStatus.setOnClickListener(this)
    }

    private fun initFragment() {
        val supportFragmentManager = this.supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Type 4 is passed here and in every update call.
        workAssistListFragment = WorkAssistListFragment(
            status = mCurStatus,
            type = 4,
            messageDate = mCurMessageDate
        )
        workAssistListFragment?.let {
            fragmentTransaction.replace(R.id.fragment_container, it)
            fragmentTransaction.commit()
        }
    }

    private fun initRv() {
        binding.rv.layoutManager = KyeLinearLayoutManger(this)
        workAssistSearchSortAdapter = WorkAssistSearchAdapter(this,
            listener = { view, type ->
                type?.let { 
                    mMessageTypeId = it.id
                    mMessageType = it.messageType
                    update()
                }
                binding.rv.visibility = View.GONE
                KeyboardUtils.showSoftInput(binding.etSearch)
                binding.etSearch.setText(mMessageType)
                binding.etSearch.setSelection(binding.etSearch.length())
                binding.etSearch.clearFocus()
            })
        binding.rv.adapter = workAssistSearchSortAdapter
    }

    private fun update() {
        // Sends every current filter together, so each change of one filter also sends the others
        // unchanged.
        workAssistListFragment?.update(
            mCurStatus,
            4,
            mMessageTypeId,
            messageType = mMessageType,
            messageDate = mCurMessageDate
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.iv_search_clean -> {
                // Clearing fires the watcher's empty-text branch, which resets the type filter and
                // refreshes the list.
                binding.etSearch.text.clear()
            }
            R.id.tv_time -> {
                showSelectTimeDialog()
            }
            R.id.tv_status -> {
                showSelectStatusDialog()
            }
            R.id.tv_month -> {
                setTime(4)
            }
            R.id.tv_week_two -> {
                setTime(3)
            }
            R.id.tv_week -> {
                setTime(2)
            }
            R.id.tv_today -> {
                setTime(1)
            }
            R.id.tv_time_cancel -> {
                dismissSelectTimeDialog()
            }
            R.id.tv_wait_handle -> {
                setHandleStatus(0)
            }
            R.id.tv_handle_fininsh -> {
                setHandleStatus(1)
            }
            R.id.tv_status_cancel -> {
                dismissSelectStatusDialog()
            }
        }
        // Runs after every click, including one with a null view.
        ClickTracker.trackViewOnClick(v)
    }

    private fun initTime(type: Int) {
        mTimeType = type
        // Types outside 1 to 4 still change mTimeType but leave the label and date as they were.
        when (mTimeType) {
            1 -> {
                binding.tvTime.text = "今天";
                mCurMessageDate = TimeUtil.getTodayTime()
            }
            2 -> {
                binding.tvTime.text = "近一周";
                mCurMessageDate = TimeUtil.getWeekTime()
            }
            3 -> {
                binding.tvTime.text = "近两周";
                mCurMessageDate = TimeUtil.getTwoWeekTime()
            }
            4 -> {
                binding.tvTime.text = "近30天";
                mCurMessageDate = TimeUtil.getMonthTime()
            }
        }
    }

    private fun setTime(type: Int) {
        // Updates the state first, then refreshes the fragment, then closes the dialog.
        initTime(type)
        update()
        dismissSelectTimeDialog()
    }

    private fun initHandleStatus(type: Int) {
        // Any value other than 1 gets the waiting label.
        mCurStatus = type
        // 0 未处理 1已处理
        if (mCurStatus == 1) {
            binding.tvStatus.text = getString(R.string.work_assistant_done_read);
        } else {
            binding.tvStatus.text = getString(R.string.work_assistant_wait_to_read);
        }
    }

    private fun setHandleStatus(status: Int) {
        initHandleStatus(status)
        update()
        dismissSelectStatusDialog()
    }

    private fun showSelectTimeDialog() {
        if (mSelectTimeDialog == null) {
            mSelectTimeDialog = BottomDialog.createDialog(
                this,
                R.layout.bottom_sheet_dialog_work_assist_time,
                com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
            )
        }
        val tvMonth = mSelectTimeDialog?.findViewById<TextView>(R.id.tv_month)
        val tvWeekTwo = mSelectTimeDialog?.findViewById<TextView>(R.id.tv_week_two)
        val tvWeek = mSelectTimeDialog?.findViewById<TextView>(R.id.tv_week)
        val tvToday = mSelectTimeDialog?.findViewById<TextView>(R.id.tv_today)
        val tvCancle = mSelectTimeDialog?.findViewById<TextView>(R.id.tv_time_cancel)
        tvMonth?.setOnClickListener(this)
        tvWeekTwo?.setOnClickListener(this)
        tvWeek?.setOnClickListener(this)
        tvToday?.setOnClickListener(this)
        tvCancle?.setOnClickListener(this)
        // Highlights the option that matches mTimeType and paints the rest black; for a type
        // outside 1 to 4, the colours from the previous show remain.
        when (mTimeType) {
            1 -> {
                tvMonth?.setTextColor(Color.parseColor("#000000"))
                tvWeekTwo?.setTextColor(Color.parseColor("#000000"))
                tvWeek?.setTextColor(Color.parseColor("#000000"))
                tvToday?.setTextColor(Color.parseColor("#7267FF"))
            }
            2 -> {
                tvMonth?.setTextColor(Color.parseColor("#000000"))
                tvWeekTwo?.setTextColor(Color.parseColor("#000000"))
                tvWeek?.setTextColor(Color.parseColor("#7267FF"))
                tvToday?.setTextColor(Color.parseColor("#000000"))
            }
            3 -> {
                tvMonth?.setTextColor(Color.parseColor("#000000"))
                tvWeekTwo?.setTextColor(Color.parseColor("#7267FF"))
                tvWeek?.setTextColor(Color.parseColor("#000000"))
                tvToday?.setTextColor(Color.parseColor("#000000"))
            }
            4 -> {
                tvMonth?.setTextColor(Color.parseColor("#7267FF"))
                tvWeekTwo?.setTextColor(Color.parseColor("#000000"))
                tvWeek?.setTextColor(Color.parseColor("#000000"))
                tvToday?.setTextColor(Color.parseColor("#000000"))
            }
        }
        mSelectTimeDialog?.show()
    }

    private fun dismissSelectTimeDialog() {
        // The guard lets this run when the dialog was never built or is already hidden, as happens
        // from onDestroy.
        if (mSelectTimeDialog != null && (mSelectTimeDialog?.isShowing == true)) {
            mSelectTimeDialog?.dismiss()
        }
    }

    private fun showSelectStatusDialog() {
        if (mSelectStatusDialog == null) {
            mSelectStatusDialog = BottomDialog.createDialog(
                this,
                R.layout.bottom_sheet_dialog_work_assist_status,
                com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
            )
        }
        val tvWaitHandle = mSelectStatusDialog?.findViewById<TextView>(R.id.tv_wait_handle)
        val tvHandhleFinish = mSelectStatusDialog?.findViewById<TextView>(R.id.tv_handle_fininsh)
        val tvCancel = mSelectStatusDialog?.findViewById<TextView>(R.id.tv_status_cancel)
        tvWaitHandle?.setOnClickListener(this)
        tvHandhleFinish?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
        // Any status other than 1 highlights the waiting option.
        if (mCurStatus == 1) {
            tvWaitHandle?.setTextColor(Color.parseColor("#000000"))
            tvHandhleFinish?.setTextColor(Color.parseColor("#7267FF"))
        } else {
            tvHandhleFinish?.setTextColor(Color.parseColor("#000000"))
            tvWaitHandle?.setTextColor(Color.parseColor("#7267FF"))
        }
        mSelectStatusDialog?.show()
    }

    private fun dismissSelectStatusDialog() {
        if (mSelectStatusDialog != null && (mSelectStatusDialog?.isShowing == true)) {
            mSelectStatusDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the deferred search so it cannot call afterTextChanged on the field after the
        // activity is destroyed.
        searchTextTask?.let { binding.etSearch.removeCallbacks(it) }
        dismissSelectTimeDialog()
        dismissSelectStatusDialog()
    }
}
