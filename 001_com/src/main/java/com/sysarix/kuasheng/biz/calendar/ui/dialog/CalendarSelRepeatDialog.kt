/*
 * Bottom-sheet dialog that shows a repeat-rule list page and a custom-day page in one container,
 * swapping between them with child fragment transactions. The list page instance is built once and
 * reused, while a fresh custom page is built each time the custom row is picked and is kept in
 * customFragment. Its selIndex then becomes the latest custom choice, fed back into the list page
 * and into the confirm bundle. Title and cancel show only on the list page, the left arrow only on
 * the custom page, and the back-key handler relies on that split.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder

// 选择日程重复的Dialog
class CalendarSelRepeatDialog(
    val title: String = "",
    private var initSelIndex: Int? = null,
    private var initSelCustomIndexs: ArrayList<Int>? = null,
    private val isCustom: Boolean = false
) :
    BaseDialogFragment() {
    /**
     * Tapping outside or pressing back can close it, and it is placed at the bottom of the screen.
     */
    init {
        setCancelable(true)
        setShowBottom(true)
    }

    /**
     * Gets the confirm bundle from either page: "extra_int_index" and, from the list page,
     * "extra_int_index_custom".
     */
    var onSelConfirmListener: ((Bundle) -> Unit)? = null
    /**
     * Stays set after the custom page is first opened; its picks take priority over
     * initSelCustomIndexs.
     */
    var customFragment: CalendarSelCustomFragment? = null

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_bottom_sheet_base
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment?) {
        val tvTitle = holder?.getView<TextView>(R.id.tv_title)
        val cancel = holder?.getView<View>(R.id.cancel)
        val left = holder?.getView<View>(R.id.left)

        tvTitle?.text = this.title

        cancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // One instance is reused for every swap back, so its selIndex and options survive a
        // custom-page detour.
        val selRepeatFragment = CalendarSelRepeatFragment()
        selRepeatFragment.arguments = Bundle().apply {
            // Left out when null, so the list falls back to row 0.
            initSelIndex?.let { putInt("extra_index", it) }
            putBoolean("isCustom", isCustom)
        }
        // Calls update first so the list relabels its custom row; no custom picks resets the
        // selection to the first row.
        left?.setOnClickListener {
            selRepeatFragment.update(customFragment?.selIndex)
            childFragmentManager.beginTransaction().let {
                it.replace(
                    R.id.dialog_calendar_sel_time,
                    selRepeatFragment
                )
                it.commit()
            }
            tvTitle?.visibility = View.VISIBLE
            cancel?.visibility = View.VISIBLE
            left.visibility = View.GONE
        }

        // Example: custom page picked [2,4], so the bundle gets [2,4]; never opened with initial
        // [1], so [1]; neither, so an empty array.
        selRepeatFragment.onSelConfirmListener = {
            val indexes =
                if (customFragment != null && customFragment?.selIndex != null) {
                    customFragment?.selIndex?.toIntArray()
                } else if (initSelCustomIndexs != null) {
                    initSelCustomIndexs?.toIntArray()
                } else intArrayOf()
            it.putIntArray("extra_int_index_custom", indexes)
            onSelConfirmListener?.invoke(it)
        }

        // Seeds each new custom page with the latest picks, or with the initial ones if none were
        // made yet.
        selRepeatFragment.onCustomClickListener = {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.dialog_calendar_sel_time,
                CalendarSelCustomFragment().apply {
                    arguments = Bundle().apply {
                        putIntegerArrayList(
                            "extra_index",
                            if (customFragment != null && customFragment?.selIndex != null) {
                                ArrayList(customFragment?.selIndex?.toList()!!)
                            } else initSelCustomIndexs
                        )
                    }
                    // Custom confirm reports index 6, the custom row, and bypasses the list page's
                    // listener, so no "extra_int_index_custom" is added here.
                    onSelConfirmListener = {
                        it.putInt("extra_int_index", 6)
                        this@CalendarSelRepeatDialog.onSelConfirmListener?.invoke(it)
                    }
                    customFragment = this
                })
            transaction.commit()
            tvTitle?.visibility = View.GONE
            cancel?.visibility = View.GONE
            left?.visibility = View.VISIBLE
        }
        // Stores the initial custom days for the row label; the selected row itself is read from
        // arguments when the view is first created.
        selRepeatFragment.update(initSelCustomIndexs)

        childFragmentManager.beginTransaction().let {
            it.replace(
                R.id.dialog_calendar_sel_time,
                selRepeatFragment
            )
            it.commit()
        }

        // Back returns from the custom page to the list instead of closing, but only while a custom
        // page is showing; otherwise the default back handling runs.
        this.dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && customFragment != null && left?.visibility == View.VISIBLE) {
                selRepeatFragment.update(customFragment?.selIndex)
                childFragmentManager.beginTransaction().let {
                    it.replace(
                        R.id.dialog_calendar_sel_time,
                        selRepeatFragment
                    )
                    it.commit()
                }
                tvTitle?.visibility = View.VISIBLE
                cancel?.visibility = View.VISIBLE
                left?.visibility = View.GONE
                // Consuming the key keeps the dialog open.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }
}
