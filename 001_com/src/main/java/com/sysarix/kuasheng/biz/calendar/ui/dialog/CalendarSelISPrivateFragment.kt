/*
 * Single-choice list of visibility options from CalendarSelRuleBean.privateText. selType is the
 * 1-based position of the chosen row, seeded from the "extra_type" argument. Tapping a row makes
 * it the only one selected. Confirm passes selType in a Bundle to onSelConfirmListener, while the
 * enclosing dialog reads selType directly.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarSelPrivateBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSelISPrivateFragment : BaseFragment()
{

    private lateinit var mBinding : FragmentCalendarSelPrivateBinding

    /**
     * Defaults to the first row when no arguments are set.
     */
    var selType = 1

    var onSelConfirmListener: ((Bundle) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentCalendarSelPrivateBinding.inflate(inflater, container, false).also { mBinding = it }
        return mBinding.root
    }

    @Suppress("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val arg = arguments
        if (arg != null)
        {
            // Bundle.getInt returns 0 for a missing key, and 0 matches no row, so nothing starts
            // selected.
            selType = arg.getInt("extra_type")
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(context)

        val list = CalendarSelRuleBean.privateText.mapIndexed { index, timeBean ->
            timeBean.isSel = selType == (index + 1)
            timeBean
        }

        val adapter = KyeMultiTypeAdapter().apply {
            register(CalendarSelTimeBinder { index ->
                selType = index + 1
                // Every row is recomputed so exactly one stays selected, as with radio buttons.
                list.forEachIndexed { index1, bean ->
                    bean.isSel = selType == (index1 + 1)
                }

                notifyDataSetChanged()
            })
            items = list
        }

        mBinding.recycler.adapter = adapter

        // With no listener set, the click is only tracked, and the choice remains available
        // through selType.
        mBinding.confirmButton.setOnClickListener {
            onSelConfirmListener?.also { listener ->
                listener(
                        Bundle().also {
                            it.putInt("extra_type", selType)
                        }
                )
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

}
