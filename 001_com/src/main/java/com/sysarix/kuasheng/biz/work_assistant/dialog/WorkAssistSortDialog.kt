/*
 * A bottom sheet that shows WorkAssistType entries in a three-column grid, highlights the entry at
 * pos and passes a tapped entry to OnWorkAssistSortListener. The four-argument constructor stores
 * the activity, data, position and listener and then calls init, which inflates the layout and
 * wires up the grid and close button. onCreate later sizes the window and pins the sheet open.
 * show and dismiss act only while mActivity is set and not finishing, and log any exception
 * instead of throwing it, so a dialog built with the one-argument constructor never appears.
 */
package com.sysarix.kuasheng.biz.work_assistant.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.SpaceItemDecoration
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnWorkAssistSortListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView
import com.umeng.analytics.autotrack.ClickTracker

class WorkAssistSortDialog : BottomSheetDialog {

    private var mActivity: Activity? = null

    var mData:List<WorkAssistType>? = ArrayList()

    var pos = 0

    var mOnWorkAssistSortListener: OnWorkAssistSortListener? = null


    constructor(
        activity: Activity,
        data: List<WorkAssistType>,
        pos: Int,
        listener: OnWorkAssistSortListener
    ) :this(activity) {
        // These fields must be set before init runs, because init reads mActivity, mData, pos and
        // the listener.
        mActivity = activity
        mData = data
        this.pos = pos
        mOnWorkAssistSortListener = listener
        init()
    }

    constructor(activity: Activity) : super(activity) {
    }

    fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_dialog_work_assist_sort, null)
        setContentView(view)
        // The cast fails if the inflated view has no ViewGroup parent; the error is logged and the
        // background stays as it was.
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)//背景透明
        } catch (e: Exception) {
            KyLog.e("WorkAssistSortDialog", "init e:$e")
        }

        val rv: MaxHeightRecyclerView? = findViewById<MaxHeightRecyclerView>(R.id.rv)
        // Caps the list height, e.g. a 2400 px screen with an 80 px status bar and 250 dp at
        // density 3 (750 px) gives 1570 px.
        val maxHeight = KyDisplayUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight(context) - KyDisplayUtil.dp2px(250F)
        rv?.setMaxHeight(maxHeight)
        rv?.setMinimumHeight(KyDisplayUtil.dp2px(150F))
        rv?.layoutManager = GridLayoutManager(context, 3)
        rv?.addItemDecoration(SpaceItemDecoration(3, KyDisplayUtil.dp2px(13F)))
        // The adapter is set only when the list, data and listener all exist; otherwise the grid
        // is left with no adapter.
        rv?.adapter = if (rv != null && mData != null && mOnWorkAssistSortListener != null) RvAdapter(
            mData!!, pos, mOnWorkAssistSortListener!!
        ) else null

        val ivClose: View? = findViewById<View>(R.id.iv_close)
        // Closing goes through the overridden dismiss, so it is skipped once the activity is
        // finishing.
        ivClose?.setOnClickListener { v ->
            dismiss()
            ClickTracker.trackViewOnClick(v)
        }
    }

    override fun show() {
        try {
            // When the activity is active, any showing instance is dismissed before it is shown
            // again; otherwise the call does nothing.
            if(isActive()){
                dismiss()
                super.show()
            }
        } catch (e: Exception) {
            KyLog.e("WorkAssistSortDialog", "show e:$e")
        }
    }

    override fun dismiss() {
        try {
            if(isActive()){
                super.dismiss()
            }
        } catch (e: Exception) {
            KyLog.e("WorkAssistSortDialog", "dismiss e:$e")
        }
    }

    private fun isActive(): Boolean {
        // Active means an activity was supplied and it is not finishing.
        if(mActivity == null || mActivity!!.isFinishing) return false

        return true
    }


    class RvAdapter(
        var data: List<WorkAssistType> = ArrayList(),
        var pos: Int = 0,
        var listener: OnWorkAssistSortListener? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_assist_sort, parent, false)
            return RvHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as RvHolder
            // Guards against a position beyond the current list, which leaves the item's text and
            // click handler unchanged.
            if(data.size <= position) return
            h.tv?.text = data[position].messageType
            h.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reports the position captured at bind time; the adapter does not change pos
                    // itself, so the highlight moves only if the caller rebinds with a new pos.
                    listener?.onSort(position, data[position])
                    ClickTracker.trackViewOnClick(v)
                }
            })

            // Only the item whose position equals pos is marked selected, which drives its
            // selected-state styling.
            h.itemView.isSelected = position == pos
        }

    }

    class RvHolder : RecyclerView.ViewHolder {
        var tv: TextView? = null

        constructor(itemView: View) : super(itemView) {
            tv = itemView.findViewById(R.id.tv)
        }
    }

    // Size the window to the screen height minus the status bar and pin the sheet's peek height to it
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the bottom sheet container exists for the lookup below.
        super.onCreate(savedInstanceState)
        val maxHeight = KyDisplayUtil.getScreenHeight(mActivity) - StatusBarUtil.getStatusBarHeight(mActivity)
        window?.let {
            // A computed height of zero falls back to MATCH_PARENT.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if(maxHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else maxHeight)
            it.setGravity(Gravity.BOTTOM)
            val bottomSheet: View? = delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // The !! throws if the Material bottom sheet container is not found.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // A peek height equal to the window height opens the sheet fully, and non-hideable
            // stops a drag from hiding it.
            behavior.peekHeight = maxHeight
            behavior.isHideable = false
        }
    }
}
