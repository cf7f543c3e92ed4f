/*
 * Shows the repeat-rule choices of a calendar dialog in one list and lets the user switch that
 * list between the main options and per-day custom options. The starting choice comes from the
 * fragment arguments, and a row click is handled by the binder callback. A main-option click
 * updates selIndex, and a click on the custom entry at index 6 swaps the list to custom days. A
 * click on a custom day toggles that day in selCustomIndex. The host hears through onConfirmEnable
 * and onExpandCustomViewChange, which must be set before onViewCreated to receive the first
 * confirm state.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog.repeat

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysarix.kuasheng.biz.calendar.databinding.DialogCalendarSelRepeatBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelTimeBinder
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger

class CalendarSelRepeatFragment : BaseFragment() {

    var selIndex: Int = 0 //选中的哪个选项
    /**
     * Holds 1-based positions into repeatedCustomText, so the first custom row is stored as 1.
     */
    var selCustomIndex = arrayListOf<Int>() //自定义选项

    private lateinit var mBinding: DialogCalendarSelRepeatBinding
    var onConfirmEnable: ((Boolean) -> Unit)? = null
    var onExpandCustomViewChange: ((Boolean) -> Unit)? = null
    private lateinit var mAdapter: KyeMultiTypeAdapter
    private var options = arrayListOf<CalendarSelRuleBean>()

    /**
     * Picks which branch the click callback takes, and back() only acts while it is true.
     */
    var expandCustomViewStatus = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCalendarSelRepeatBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setIndexData so the isSel flags built there match the saved choice.
        arguments?.let { arg ->
            selIndex = arg.getInt("extra_index", 0)
            selCustomIndex.clear()
            arg.getIntegerArrayList("extra_index_second")?.let {
                selCustomIndex.addAll(it)
            }
        }

        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context)
        mBinding.recycler.adapter = KyeMultiTypeAdapter().apply {
            register(CalendarSelRuleBean::class.java, CalendarSelTimeBinder {
                if (!expandCustomViewStatus) {
                    // getOrNull keeps an out-of-range index, such as a bad "extra_index", from
                    // throwing.
                    options.getOrNull(selIndex)?.isSel = false
                    options.getOrNull(it)?.isSel = true
                    selIndex = it
                    // Picking the custom entry does not confirm on its own: confirm stays off
                    // until at least one day is in selCustomIndex.
                    if (it == 6) {
                        setCustomIndexData()
                        onConfirmEnable?.invoke(selCustomIndex.isNotEmpty())
                        expandCustomViewStatus = true
                        onExpandCustomViewChange?.invoke(true)
                    } else {
                        onConfirmEnable?.invoke(true)
                        notifyDataSetChanged()
                    }
                } else {
                    // Here it indexes the custom list, so position 2 is stored and removed as 3;
                    // remove drops that value, not the element at that position.
                    options[it].also { bean ->
                        bean.isSel = !bean.isSel
                        if (bean.isSel) {
                            selCustomIndex.add(it + 1)
                        } else {
                            selCustomIndex.remove(it + 1)
                        }
                    }
                    if (selCustomIndex.isEmpty()) {
                        onConfirmEnable?.invoke(false)
                    } else {
                        onConfirmEnable?.invoke(true)
                    }
                    notifyDataSetChanged()
                }
            })
        }.also {
            mAdapter = it
        }
        setIndexData()
        // Confirm starts enabled unless the custom entry is chosen with no days.
        onConfirmEnable?.invoke(selIndex != 6 || selCustomIndex.isNotEmpty())
    }

    private fun setIndexData() {
        options.clear()
        options.addAll(CalendarSelRuleBean.repeatedText.mapIndexed { index, calendarSelRuleBean ->
            calendarSelRuleBean.also {
                // isSel is written onto the beans of the shared repeatedText list itself, so the
                // flags stay on those objects between rebuilds.
                it.isSel = selIndex == index
            }.let {
                // the custom entry is a copy carrying the summary of the chosen days
                if (index == 6) {
                    it.copy().also { copy ->
                        copy.text = getCustomText(selIndex == index)
                    }
                } else {
                    it
                }
            }
        })
        mAdapter.items = options
        mAdapter.notifyDataSetChanged()
    }

    private fun getCustomText(isSelCustom: Boolean): CharSequence {
        // The day summary is built only when the custom entry is the current choice.
        if (!isSelCustom) {
            return "自定义"
        }
        // Sorting in place keeps the days in ascending order, so choices [3, 1] read as entries 0
        // and 2.
        selCustomIndex.sort()
        val tmpString = selCustomIndex.mapNotNull {
            // Stored values outside 1..size are dropped.
            CalendarSelRuleBean.repeatedCustomText.getOrNull(it - 1)?.text
        }
        return if (tmpString.isNotEmpty()) {
            val tmpSrcString = "每${tmpString.joinToString(",")}重复（自定义）"
            val ret = SpannableStringBuilder(tmpSrcString)
            // Only the closing "（自定义）" suffix is colored, from length minus its 5 characters to
            // the end.
            ret.setSpan(
                ForegroundColorSpan(Color.parseColor("#5d55ff")),
                tmpSrcString.length - "（自定义）".length, tmpSrcString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ret
        } else {
            "自定义"
        }
    }

    private fun setCustomIndexData() {
        options.clear()
        options.addAll(CalendarSelRuleBean.repeatedCustomText.mapIndexed { index, calendarSelRuleBean ->
            calendarSelRuleBean.also {
                // Adds 1 to match the 1-based values kept in selCustomIndex.
                it.isSel = selCustomIndex.contains(index + 1)
            }
        })
        mAdapter.items = options
        mAdapter.notifyDataSetChanged()
    }

    fun back() {
        if (expandCustomViewStatus) {
            // Rebuilding the main list refreshes the custom entry's text with the days just
            // chosen.
            setIndexData()
            expandCustomViewStatus = false
            onExpandCustomViewChange?.invoke(false)
        }
    }
}
