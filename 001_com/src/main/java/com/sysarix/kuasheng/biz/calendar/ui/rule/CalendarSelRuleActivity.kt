/*
 * Lets the user pick reminder times or a repeat rule from a list and returns the choice to the
 * calling activity. onCreate reads the mode and earlier selections from intent extras, marks the
 * matching rows, and wires the row-click callback and three check boxes to two shared sets:
 * selIndex holds row positions and segmentedIndex holds check-box codes. Each handler rewrites the
 * other set, so choosing only row 0 clears the codes, and an empty code set falls back to row 0.
 * The action-bar confirm button packs the sets into the result intent and finishes.
 */
package com.sysarix.kuasheng.biz.calendar.ui.rule

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarSelRuleBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelTimeBinder
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

class CalendarSelRuleActivity : BaseActivity() {

    /**
     * The first access inflates the layout and attaches it as the content view, which happens at
     * the title call in onCreate; NONE is used because access is only from the main thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCalendarSelRuleBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Nullable, and 0 when the extra is absent. onCreate treats any value other than 1 as reminder
     * mode, but the multi-select branch of the row click requires exactly 0.
     */
    private val selType by lazy {
        intent?.getIntExtra("extra_type", 0)
    }

    private val initSelIndex by lazy {
        intent?.getIntegerArrayListExtra("extra_index")
    }
    private val initSegmentedIndex by lazy {
        intent?.getIntegerArrayListExtra("extra_index_second")
    }
    /**
     * Placeholder values; onCreate replaces selIndex with a default for the current mode before it
     * is used.
     */
    var selIndex: MutableSet<Int> = mutableSetOf(3)
    var segmentedIndex: MutableSet<Int> = mutableSetOf(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this@CalendarSelRuleActivity, true, Color.WHITE, true)

        if (selType != 1) {
            mBinding.actionBar.setTitleTxt("选择提醒时间")
        } else {
            mBinding.actionBar.setTitleTxt("选择重复")
        }

        setActionBarRightBtnEnable(true)

        // Reminder mode shows the check-box row and defaults to row 3; repeat mode hides it and
        // defaults to row 0.
        if (selType != 1) {
            mBinding.dividerSegmented.visibility = View.VISIBLE
            mBinding.vgSegmented.visibility = View.VISIBLE
            selIndex = mutableSetOf(3)
        } else {
            mBinding.dividerSegmented.visibility = View.GONE
            mBinding.vgSegmented.visibility = View.GONE
            selIndex = mutableSetOf(0)
        }

        // Only a non-empty list replaces the default. The segmented list below replaces the codes
        // even when it is empty.
        initSelIndex?.let {
            if (it.isNotEmpty()) {
                selIndex.clear()
                selIndex.addAll(it)
            }
        }

        initSegmentedIndex?.let {
            segmentedIndex.clear()
            segmentedIndex.addAll(it)
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        val list = ArrayList<CalendarSelRuleBean>()
        (if (selType != 1) CalendarSelRuleBean.notifyText else CalendarSelRuleBean.repeatedText).forEachIndexed { index, calendarSelRuleBean ->
            calendarSelRuleBean.isSel = selIndex.contains(index)
            list.add(calendarSelRuleBean)
        }

        // Maps check1 to code 1, check2 to 3 and check3 to 2. This runs before the listeners are
        // attached, so it triggers no callbacks.
        mBinding.check1.isChecked = segmentedIndex.contains(1)
        mBinding.check2.isChecked = segmentedIndex.contains(3)
        mBinding.check3.isChecked = segmentedIndex.contains(2)

        val adapter = KyeMultiTypeAdapter().apply {

            // In mode 0, tapping a row other than 0 toggles it and drops row 0, which keeps row 0
            // exclusive. For example, {0} tap 2 gives {2}; tapping 2 again gives {}, which falls
            // back to {0}.
            register(CalendarSelRuleBean::class, CalendarSelTimeBinder { position ->
                if (selType == 0 && position != 0) {
                    selIndex.remove(0)
                    if (selIndex.contains(position)) {
                        selIndex.remove(position)
                    } else {
                        selIndex.add(position)
                    }

                    if (selIndex.isEmpty()) {
                        selIndex.add(0)
                    }

                    list.forEachIndexed { i, calendarSelRuleBean ->
                        calendarSelRuleBean.isSel = selIndex.contains(i)
                    }
                } else {
                    // Single-select: row 0 in mode 0, or any row in other modes, replaces the
                    // whole selection.
                    list.forEach { it.isSel = false }
                    list[position].isSel = true
                    selIndex.clear()
                    selIndex.add(position)
                }

                // When row 0 is the only selection, the check boxes are disabled and the codes
                // cleared; otherwise at least code 1 is kept.
                if (selIndex.size == 1 && selIndex.contains(0)) {
                    mBinding.check1.isEnabled = false
                    mBinding.check2.isEnabled = false
                    mBinding.check3.isEnabled = false
                    segmentedIndex.clear()
                } else {
                    mBinding.check1.isEnabled = true
                    mBinding.check2.isEnabled = true
                    mBinding.check3.isEnabled = true
                    if (segmentedIndex.isEmpty()) {
                        segmentedIndex.add(1)
                    }
                }

                // These assignments fire the attached listener for any box whose state changes;
                // with codes empty it re-forces selIndex to {0}.
                mBinding.check1.isChecked = segmentedIndex.contains(1)
                mBinding.check2.isChecked = segmentedIndex.contains(3)
                mBinding.check3.isChecked = segmentedIndex.contains(2)
                notifyDataSetChanged()
            })

            items = list
        }

        mBinding.recycler.adapter = adapter

        // Also runs for programmatic isChecked changes made after registration.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                when (buttonView.id) {
                    R.id.check1 -> {
                        segmentedIndex.add(1)
                    }
                    R.id.check2 -> {
                        segmentedIndex.add(3)
                    }
                    R.id.check3 -> {
                        segmentedIndex.add(2)
                    }
                }
            } else {
                when (buttonView.id) {
                    R.id.check1 -> {
                        segmentedIndex.remove(1)
                    }
                    R.id.check2 -> {
                        segmentedIndex.remove(3)
                    }
                    R.id.check3 -> {
                        segmentedIndex.remove(2)
                    }
                }
            }

            // With no codes left, the rows revert to row 0 only.
            if (segmentedIndex.isEmpty()) {
                selIndex.clear()
                selIndex.add(0)
                list.forEachIndexed { i, calendarSelRuleBean ->
                    calendarSelRuleBean.isSel = selIndex.contains(i)
                }
                adapter.notifyDataSetChanged()
            } else if (selIndex.isEmpty() || selIndex.contains(0)) {
                selIndex.clear()
                selIndex.add(3)
                list.forEachIndexed { i, calendarSelRuleBean ->
                    calendarSelRuleBean.isSel = selIndex.contains(i)
                }
                adapter.notifyDataSetChanged()
            }
        }

        mBinding.check1.setOnCheckedChangeListener(listener)
        mBinding.check2.setOnCheckedChangeListener(listener)
        mBinding.check3.setOnCheckedChangeListener(listener)
    }

    /**
     * Only called with true here; false shows a grey button with no click handler.
     */
    private fun setActionBarRightBtnEnable(isEnable: Boolean) {
        if (isEnable) {
            mBinding.actionBar.setRightDefaultTxt(
                "确定",
                Color.parseColor("#5d55ff")
            ) {
                val intent = Intent()

                // Mode 0 returns both sets as arrays. Other modes return one Int; selIndex holds
                // exactly one position there, because clicks take the single-select branch.
                when (selType) {
                    0 -> {
                        intent.putExtra("extra_int_index", selIndex.toIntArray())
                        intent.putExtra("extra_int_segmentIndex", segmentedIndex.toIntArray())
                    }
                    1 -> {
                        intent.putExtra("extra_int_index", selIndex.first())
                    }
                    else -> {
                        intent.putExtra("extra_int_index", selIndex.first())
                    }
                }

                // The caller receives RESULT_OK with these extras only through this button.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            mBinding.actionBar.setRightDefaultTxt(
                "确定",
                Color.parseColor("#cccccc"),
                null
            )
        }
    }
}
