/*
 * A bottom-sheet dialog lists category names that the user reorders by dragging. The
 * three-argument constructor stores the activity, the list and the listener, then builds the
 * content in init. The one-argument constructor does neither, so mActivity stays null and show
 * does nothing. RvAdapter swaps entries inside the list that was passed in, so dragging reorders
 * the caller's list in place, and the complete button hands that same list to onConfirm.
 */
package com.sysarix.kuasheng.workbench.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.VibrateUtils
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView
import com.sysarix.kuasheng.common.ui.recyclerview.flexibledivider.HorizontalDividerItemDecoration
import com.sysarix.kuasheng.common.ui.recyclerview.itemtouch.ItemTouchCallBack
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Collections

class WorkCategorySortDialog : BottomSheetDialog {

    constructor(activity: Activity) : super(activity)

    constructor(
        activity: Activity,
        infos: MutableList<AppCategoryDetailModel>?,
        listener: OnItemClickListener?
    )
            : this(activity) {
        // These fields are assigned before init runs, because init dereferences mActivity with !!.
        mActivity = activity
        mOnItemClickListener = listener
        mAppCategoryDetailModels = infos
        init()
    }

    private var mActivity: Activity? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mAppCategoryDetailModels: MutableList<AppCategoryDetailModel>? = null
    private val TAG = "WorkCategorySortDialog"

    private fun init() {
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        val view: View = LayoutInflater.from(mActivity!!).inflate(R.layout.bottom_sheet_dialog_app_sort, null)
        setContentView(view)
        // The parent of the content view is the sheet container; making it transparent leaves only
        // the inflated layout's own background visible. A failed cast is only logged.
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            KyLog.e(TAG, "init e:$e")
        }

        val rv: MaxHeightRecyclerView? = findViewById(R.id.rv)
        // Example: a 2000 px screen with an 80 px status bar and 250 dp equal to 750 px caps the
        // list at 1170 px. The floor is 150 dp.
        val maxH =
            KyDisplayUtil.getScreenHeight(
                mActivity!!
            ) - KyStatusBar.getStatusbarHeight(
                mActivity!!
            ) - KyDisplayUtil.dp2px(250f)
        rv?.maxHeight = maxH
        rv?.minimumHeight = KyDisplayUtil.dp2px(150f)

        rv?.layoutManager = KyeLinearLayoutManger(mActivity!!)
        rv?.addItemDecoration(
            HorizontalDividerItemDecoration
                .Builder(mActivity!!)
                .margin(KyDisplayUtil.dp2px(16f), 0)
                .color(Color.parseColor("#E5E5E5"))
                .build()
        )
        val rvAdapter = RvAdapter(mAppCategoryDetailModels)
        rv?.adapter = rvAdapter
        // ItemTouchCallBack passes drag events to RvAdapter.onMove.
        val callBack = ItemTouchCallBack()
        callBack.setOnItemTouchListener(rvAdapter)
        ItemTouchHelper(callBack).attachToRecyclerView(rv)

        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        // Complete only reports the reordered list; it does not dismiss the dialog.
        findViewById<View>(R.id.tv_complete)!!.setOnClickListener {
            mOnItemClickListener?.onConfirm(mAppCategoryDetailModels)
            ClickTracker.trackViewOnClick(it)
        }

    }

    /**
     * Calls dismiss before showing again. Nothing happens if the activity is null or finishing,
     * and any exception is logged rather than thrown.
     */
    override fun show() {
        try {
            if (isActive()) {
                dismiss()
                super@WorkCategorySortDialog.show()
            }
        } catch (e: Exception) {
            KyLog.et(TAG, "show: e = $e")
        }
    }

    override fun dismiss() {
        try {
            if (isActive()) {
                super@WorkCategorySortDialog.dismiss()
            }
        } catch (e: Exception) {
            KyLog.et(TAG, "dismiss: e = $e")
        }
    }

    private fun isActive(): Boolean {
        return mActivity != null && !mActivity!!.isFinishing
    }

    /**
     * The window height is the screen minus the status bar, falling back to MATCH_PARENT when the
     * result is 0. The same value is used as peekHeight, so the sheet opens at full height, and
     * isHideable false stops a downward drag from hiding it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val maxH =
            KyDisplayUtil.getScreenHeight(
                mActivity!!
            ) - StatusBarUtil.getStatusBarHeight(
                mActivity!!
            )
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                if (maxH == 0) WindowManager.LayoutParams.MATCH_PARENT else maxH
            )
            setGravity(Gravity.BOTTOM)
            // The design_bottom_sheet view must exist after super.onCreate; if it does not, the !!
            // throws.
            val mBottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!)
            // 配置升起高度
            mBottomSheetBehavior.peekHeight = maxH
            mBottomSheetBehavior.isHideable = false
        }
    }

    class RvAdapter(mAppCategoryDetailModels: MutableList<AppCategoryDetailModel>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallBack.OnItemTouchListener {

        private var mAppCategoryDetailModels: MutableList<AppCategoryDetailModel>? = null

        init {
            this.mAppCategoryDetailModels = mAppCategoryDetailModels
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return RvHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_category_sort, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rvHolder = holder as RvHolder
            // Out-of-range positions are skipped, and a null categoryName leaves the TextView's
            // current text as it is.
            if (mAppCategoryDetailModels != null && mAppCategoryDetailModels!!.size > position) {
                mAppCategoryDetailModels!![position].categoryName?.let {
                    rvHolder.tv.text = mAppCategoryDetailModels!![position].categoryName
                }
            }
        }

        override fun getItemCount(): Int {
            return mAppCategoryDetailModels?.size?:0
        }

        /**
         * Moves the item by successive adjacent swaps. For example, moving from 1 to 3 swaps (1,2)
         * and then (2,3), so the item lands at 3 and items 2 and 3 each shift up by one.
         */
        override fun onMove(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mAppCategoryDetailModels, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mAppCategoryDetailModels, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Swiping is not handled; rows can only be moved.
         */
        override fun onSwiped(position: Int) {
        }

    }

    class RvHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView

        init {
            tv = itemView.findViewById<View>(R.id.tv) as TextView
            // The long click vibrates and returns false, leaving the event unconsumed.
            itemView.setOnLongClickListener {
                VibrateUtils.vibrate(70)
                false
            }

        }
    }

    /**
     * Receives the same list instance the dialog was built with, already reordered.
     */
    interface OnItemClickListener {
        fun onConfirm(infos: MutableList<AppCategoryDetailModel>?)
    }

}
