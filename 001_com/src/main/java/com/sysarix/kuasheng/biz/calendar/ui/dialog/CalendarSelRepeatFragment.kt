/*
 * Repeat-rule list page: builds its rows from the shared CalendarSelRuleBean.repeatedText list,
 * tracks the selected row, and reports it on confirm. The custom row (index 6) is kept only when
 * isCustom is set, and tapping it asks the host to show the custom page. The host calls update
 * with the chosen custom days. When the page becomes visible again, those days are turned into the
 * custom row's text.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.databinding.DialogCalendarSelRepeatBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

class CalendarSelRepeatFragment :
    BaseFragment() {

    private lateinit var mBinding: DialogCalendarSelRepeatBinding
    var onCustomClickListener: (() -> Unit)? = null
    var onSelConfirmListener: ((bundle: Bundle) -> Unit)? = null
    /**
     * The rows actually shown, filtered from repeatedText.
     */
    var options: List<CalendarSelRuleBean>? = null
    /**
     * Index of the selected row, sent as "extra_int_index".
     */
    var selIndex = 0
    /**
     * Null unless isCustom; a copy, so rewriting its text leaves the shared entry alone.
     */
    private var customBean: CalendarSelRuleBean? = null
    /**
     * Custom day numbers, 1-based, as the lookup uses it - 1.
     */
    private var initSelIndexCustom = arrayListOf<Int>()
    /**
     * Arguments are read only on the first view creation, so a view rebuilt after swapping back
     * keeps the user's selIndex.
     */
    private var argumentsApplied = false

    // 是否是自定义的
    var isCustom = false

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
        if (!argumentsApplied) arguments?.run {
            argumentsApplied = true
            selIndex = this.getInt("extra_index", 0)
            isCustom = this.getBoolean("isCustom")
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        // Sets isSel on the shared repeatedText entries in place.
        var options = CalendarSelRuleBean.repeatedText.apply {
            forEachIndexed { index, it ->
                it.isSel = selIndex == index
            }
        }
        // Drops index 6 unless isCustom.
        options = options.mapIndexedNotNull { index, it ->
            if (index == 6 && isCustom) {
                customBean = it.copy()
                return@mapIndexedNotNull customBean
            } else if (index == 6) {
                return@mapIndexedNotNull null
            }
            return@mapIndexedNotNull it
        }.toMutableList()
        this.options = options

        val adapter = KyeMultiTypeAdapter()
        // A click clears every row, marks the clicked one, and on the custom row hands control to
        // the host.
        adapter.register(CalendarSelRuleBean::class.java, CalendarSelTimeBinder { it ->
            this@CalendarSelRepeatFragment.options?.forEach {
                it.isSel = false
            }
            this@CalendarSelRepeatFragment.options?.getOrNull(it)?.isSel = true
            selIndex = it
            if (it == 6) {
                onCustomClickListener?.invoke()
            }
            adapter.notifyDataSetChanged()
        })
        adapter.items = this.options ?: emptyList()
        mBinding.recycler.adapter = adapter

        // Sends only selIndex; the host adds the custom days.
        mBinding.confirmButton.setOnClickListener {
            onSelConfirmListener?.invoke(Bundle().apply {
                putInt("extra_int_index", selIndex)
            })
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            customBean?.run {
                // Example: [3,1] sorts to [1,3] and reads entries 0 and 2, so the text lists those
                // two days in order.
                initSelIndexCustom.sort()
                val addedWeek = initSelIndexCustom.mapNotNull {
                    CalendarSelRuleBean.repeatedCustomText.getOrNull(it - 1)?.text
                }
                // 自定义的文案
                if (addedWeek.isEmpty()) {
                    customBean?.text = "自定义"
                } else {
                    "每${addedWeek.joinToString(",")}重复（自定义）".let {
                        customBean?.text = SpannableStringBuilder(it).apply {
                            // Colours the last five characters, the parenthesized custom suffix.
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#7972fe")),
                                it.length - 5,
                                it.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            // Refreshes the list so the new label shows.
            mBinding.recycler.adapter?.notifyDataSetChanged()
        }
    }

    // 更新
    fun update(selIndexCustom: Collection<Int>?) {
        // Null or empty input resets the selection to the first row; otherwise selIndex is kept.
        if (selIndexCustom.isNullOrEmpty()) {
            selIndex = 0
            options?.forEach {
                it.isSel = false
            }
            options?.getOrNull(selIndex)?.isSel = true
        }
        initSelIndexCustom.clear()
        selIndexCustom?.let {
            initSelIndexCustom.addAll(it)
        }
    }
}
