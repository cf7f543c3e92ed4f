package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.sysarix.kuasheng.biz.calendar.databinding.DialogCalendarSelColorBinding
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSelColorBinding
import com.sysarix.kuasheng.biz.calendar.util.ColorUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

/**
 * 订阅日历颜色选择：十种颜色，initSelIndex 为选中的序号（0 起，来自参数 extra_index），点击即改选
 */
class CalendarSelColorFragment : BaseFragment() {

    private lateinit var mBinding: DialogCalendarSelColorBinding

    var initSelIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DialogCalendarSelColorBinding.inflate(inflater, container, false).also { mBinding = it }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSelIndex = arguments?.getInt("extra_index", 0) ?: 0
        mBinding.recycler.layoutManager = GridLayoutManager(context, 5)
        val adapter = KyeMultiTypeAdapter()
        adapter.register(Int::class.javaObjectType, object : BaseItemViewBinder<Int, ItemCalendarSelColorBinding>() {
            override fun onBindViewHolder(binding: ItemCalendarSelColorBinding, item: Int, position: Int) {
                // scheduleColor 从 1 开始，序号从 0 开始
                binding.cardViewColor.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, ColorUtil.getSubscribeColor(item + 1))
                )
                binding.tvCalendarSub.visibility = if (item == initSelIndex) View.VISIBLE else View.INVISIBLE
                binding.root.setOnClickListener {
                    initSelIndex = item
                    adapter.notifyDataSetChanged()
                }
            }
        })
        adapter.items = (0 until 10).toList()
        mBinding.recycler.adapter = adapter
    }
}
