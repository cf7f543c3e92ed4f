/*
 * Shows the interval options in a list, with one marked as selected. Tapping a row moves the mark,
 * and the confirm button reports the final choice. load runs after the activity is created and
 * reads the starting index from the arguments. Confirm stores the chosen index under the same key
 * that load reads, so the returned Bundle can serve as the arguments for a later instance.
 */
package com.sysarix.android.app.site.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysarix.android.app.site.databinding.DialogSiteSelSpeedBinding
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

class SpeedFragment : BaseFragment() {

    lateinit var binding: DialogSiteSelSpeedBinding

    /**
     * Defaults to 1, the "30s" option, when there are no arguments or the stored index is
     * negative.
     */
    var selIndex = 1

    var onSelConfirmListener: ((arg: Bundle) -> Unit)? = null

    /** The choice last confirmed, as handed to onSelConfirmListener. */
    var initSelData: Bundle? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSiteSelSpeedBinding.inflate(layoutInflater)
        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        load(savedInstanceState)
    }

    fun load(savedInstanceState: Bundle?) {
        arguments?.let {
            // If the key is absent, getInt returns 0 and the first option is marked. An index of 6
            // or more marks no row.
            selIndex = it.getInt("extra_int_index")
            if (selIndex < 0) {
                selIndex = 1
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // mapIndexed returns the same shared bean objects, so this also writes the selection into
        // the companion list.
        val mutableList = CalendarSelRuleBean.getRepeatedText().mapIndexed { index, e ->
            e.isSel = selIndex == index
            e
        }
        val adapter = KyeMultiTypeAdapter()
        adapter.register(CalendarSelRuleBean::class.java, CalendarSelTimeBinder {
            mutableList.forEach {
                it.isSel = false
            }
            mutableList[it].isSel = true
            selIndex = it
            // Rebinds every row so the previous check mark is hidden.
            adapter.notifyDataSetChanged()
        })

        adapter.items = mutableList
        binding.recycler.adapter = adapter


        binding.confirmButton.setOnClickListener {
            initSelData = bundleOf("extra_int_index" to selIndex)
            // The non-null assertion holds because the value was assigned on the line above.
            onSelConfirmListener?.invoke(initSelData!!)
        }
    }

}
