/*
 * Shows a list of selectable rule rows and, in reminder mode, three check boxes, keeping two
 * public sets in step with them: selIndex holds chosen row positions and segmentedIndex holds the
 * values tied to the boxes. onViewCreated reads the mode and initial sets from the arguments and
 * builds the rows. It then wires an item-click handler and a check-box listener, and each of them
 * corrects the other set. The owning dialog reads both sets after the user confirms.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarSelRuleBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSelRuleFragment : BaseFragment() {

    /**
     * Chosen row positions; onViewCreated replaces this with a mode default or with the initial
     * list from the arguments.
     */
    var selIndex = mutableSetOf(3)
    /**
     * Holds 1, 3 and 2 for check1, check2 and check3; the handlers pair an empty set with row 0
     * being chosen alone.
     */
    var segmentedIndex = mutableSetOf(1)

    private var initSelIndex: ArrayList<Int>? = null
    private var initSegmentedIndex: ArrayList<Int>? = null

    private lateinit var mBinding: ActivityCalendarSelRuleBinding

    /**
     * 0 is reminder mode and 1 is repeat mode. Any value other than 1 gets the reminder title,
     * boxes and default, but the click handler allows multi-select only for exactly 0.
     */
    private var selType: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityCalendarSelRuleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            //0:提醒，1：重复
            selType = it.getInt("extra_type", 0)
            initSelIndex = it.getIntegerArrayList("extra_index")
            initSegmentedIndex = it.getIntegerArrayList("extra_index_second")
        }

        if (selType == null || selType != 1) {
            mBinding.actionBar.setTitleTxt("选择提醒时间")
        } else {
            mBinding.actionBar.setTitleTxt("选择重复")
        }

        setActionBarRightBtnEnable(true)

        // Reminder mode shows the boxes and starts at row 3; repeat mode hides them and starts at
        // row 0.
        if (selType == null || selType != 1) {
            mBinding.dividerSegmented.visibility = View.VISIBLE
            mBinding.vgSegmented.visibility = View.VISIBLE
            selIndex = mutableSetOf(3)
        } else {
            mBinding.dividerSegmented.visibility = View.GONE
            mBinding.vgSegmented.visibility = View.GONE
            selIndex = mutableSetOf(0)
        }

        // An empty initial row list keeps the mode default, but an empty initial segment list is
        // still applied and clears segmentedIndex.
        if (initSelIndex?.isNotEmpty() == true) {
            selIndex.clear()
            selIndex.addAll(initSelIndex!!)
        }
        if (initSegmentedIndex != null) {
            segmentedIndex.clear()
            segmentedIndex.addAll(initSegmentedIndex!!)
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(context)

        // Sets isSel on each row bean in place; the handlers below change isSel on these same
        // objects and then redraw.
        var list = if (selType == null || selType != 1) {
            CalendarSelRuleBean.notifyText.mapIndexed { index, item ->
                item.isSel = selIndex.contains(index)
                item
            }
        } else {
            CalendarSelRuleBean.repeatedText.mapIndexed { index, item ->
                item.isSel = selIndex.contains(index)
                item
            }
        }

        // These boxes are set before the listener is attached, so restoring the initial state does
        // not run the correction logic below.
        mBinding.check1.isChecked = segmentedIndex.contains(1)
        mBinding.check2.isChecked = segmentedIndex.contains(3)
        mBinding.check3.isChecked = segmentedIndex.contains(2)

        val adapter = KyeMultiTypeAdapter()
        adapter.register(
            CalendarSelTimeBinder { position ->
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
                    list.forEachIndexed { index, bean ->
                        bean.isSel = selIndex.contains(index)
                    }
                } else {
                    list.forEachIndexed { index, bean ->
                        bean.isSel = false
                    }
                    list[position].isSel = true
                    selIndex.clear()
                    selIndex.add(position)
                }
                // When row 0 is chosen alone, the boxes are disabled and cleared; any other
                // selection enables them and falls back to value 1 if no value is set.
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

                // The listener is attached by now, so each box whose state changes here also runs
                // it; after row 0, for example, it only re-applies {0}.
                mBinding.check1.isChecked = segmentedIndex.contains(1)
                mBinding.check2.isChecked = segmentedIndex.contains(3)
                mBinding.check3.isChecked = segmentedIndex.contains(2)

                adapter.notifyDataSetChanged()
            }
        )
        adapter.items = list
        mBinding.recycler.adapter = adapter


        // Maps each box to its value, then fixes the rows. If no values are left, row 0 is chosen
        // alone; if values remain while nothing or row 0 is chosen, row 3 is chosen (for example,
        // rows {0} plus a check on check2 give {3}).
        val listener = CompoundButton.OnCheckedChangeListener { check, isChecked ->
            if (isChecked) {
                when (check.id) {
                    R.id.check1 -> segmentedIndex.add(1)
                    R.id.check2 -> segmentedIndex.add(3)
                    R.id.check3 -> segmentedIndex.add(2)
                }
            } else {
                when (check.id) {
                    R.id.check1 -> segmentedIndex.remove(1)
                    R.id.check2 -> segmentedIndex.remove(3)
                    R.id.check3 -> segmentedIndex.remove(2)
                }
            }

            if (segmentedIndex.isEmpty()) {
                selIndex.clear()
                selIndex.add(0)
                list.forEachIndexed { index, bean ->
                    bean.isSel = selIndex.contains(index)
                }
                adapter.notifyDataSetChanged()
            } else if (selIndex.isEmpty() || selIndex.contains(0)) {
                selIndex.clear()
                selIndex.add(3)
                list.forEachIndexed { index, bean ->
                    bean.isSel = selIndex.contains(index)
                }
                adapter.notifyDataSetChanged()
            }
            ClickTracker.trackViewOnClick(check)
        }
        mBinding.check1.setOnCheckedChangeListener(listener)
        mBinding.check2.setOnCheckedChangeListener(listener)
        mBinding.check3.setOnCheckedChangeListener(listener)
    }


    /**
     * When enabled, the confirm text is drawn in the accent color with a click tracker; otherwise
     * it is drawn gray with null as its handler.
     */
    private fun setActionBarRightBtnEnable(isEnable: Boolean) {
        if (!isEnable) {
            mBinding.actionBar.setRightDefaultTxt("确定", Color.parseColor("#cccccc"), null)
        } else {
            mBinding.actionBar.setRightDefaultTxt("确定", Color.parseColor("#5d55ff")) {
                ClickTracker.trackViewOnClick(it)
            }
        }
    }
}
