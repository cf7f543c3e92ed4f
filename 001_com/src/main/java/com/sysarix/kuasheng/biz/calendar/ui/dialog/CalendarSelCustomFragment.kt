/*
 * Shows the custom repeat options from CalendarSelRuleBean.repeatedCustomText as a multi-choice
 * list, ticking rows whose 1-based position appears in the "extra_index" argument. selIndex holds
 * the chosen 1-based positions, and each bean's isSel flag mirrors it for drawing. Tapping a row
 * flips both. The confirm button hands selIndex to onSelConfirmListener as an int array.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.databinding.DialogCalendarSelRepeatCustomBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 自定义选择
 */
class CalendarSelCustomFragment : BaseFragment()
{

    private lateinit var mBinding : DialogCalendarSelRepeatCustomBinding

    var initSelIndex: ArrayList<Int>? = null

    var selIndex = mutableSetOf<Int>()

    var onSelConfirmListener: ((Bundle) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DialogCalendarSelRepeatCustomBinding.inflate(inflater, container, false).also { mBinding = it }
        return mBinding.root
    }

    @Suppress("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val arg = arguments
        if (arg != null)
        {
            initSelIndex = arg.getIntegerArrayList("extra_index")
        }

        // Reset on every view creation, so picks from an earlier view are dropped and only the
        // arguments seed the set.
        selIndex = mutableSetOf()
        // A null or empty argument list leaves every row unticked.
        if (initSelIndex != null && initSelIndex!!.isNotEmpty())
        {
            selIndex.clear()
            selIndex.addAll(initSelIndex!!)
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(context)

        // Rows are 0-based but selIndex stores 1-based positions: for example, [1, 3] ticks the
        // first and third rows.
        val list = CalendarSelRuleBean.repeatedCustomText.mapIndexed { index, timeBean ->
            timeBean.isSel = index + 1 in selIndex
            timeBean
        }

        val adapter = KyeMultiTypeAdapter().apply {
            // The binder reports the 0-based row, which is stored as index + 1 to match the
            // argument format.
            register(CalendarSelTimeBinder { index ->
                list[index].let {
                    it.isSel = !it.isSel
                    if (it.isSel) selIndex.add(index + 1) else selIndex.remove(index + 1)
                    // A full refresh redraws the tick state from isSel.
                    notifyDataSetChanged()
                }
            })
            items = list
        }

        mBinding.recycler.adapter = adapter

        mBinding.confirmButton.setOnClickListener {
            onSelConfirmListener?.also { listener ->
                listener(
                        Bundle().also {
                            // mutableSetOf keeps insertion order, so the array lists seeded
                            // positions first and then taps in the order they were made.
                            it.putIntArray("extra_int_index_custom", selIndex.toIntArray())
                        }
                )
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

}
