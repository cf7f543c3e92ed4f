package com.sysarix.kuasheng.biz.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.todo.binder.TodoDynamicBinder
import com.sysarix.kuasheng.biz.todo.databinding.FragmentTodoDynamicBinding
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoDynamicInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseFragment

class TodoDetailDynamicFragment : BaseFragment() {
    private var binding : FragmentTodoDynamicBinding? = null
    private var adapter: BaseBinderAdapter? = null
    private var todoDynamicInfos = mutableListOf<TodoDynamicInfo>()

    /**
     * A null argument is ignored and the current entries stay. An empty list clears the entries
     * and flags nothing.
     */
    fun notify(dynamics: List<TodoDynamicInfo>?) {
        KyLog.i("TodoDetailDynamicFragment nilo", "notify", true)
        if (dynamics != null) {
            todoDynamicInfos.clear()
            todoDynamicInfos.addAll(dynamics)
            if(todoDynamicInfos.isNotEmpty()){
                // mark the last item so the timeline ends there
                val entity: TodoDynamicInfo = todoDynamicInfos[todoDynamicInfos.size - 1]
                // This flag is set on the caller's own objects, not on copies.
                entity.isEnd = true
            }
            adapter?.setList(todoDynamicInfos)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        KyLog.i("TodoDetailDynamicFragment nilo", "onCreateView", true)
        binding = FragmentTodoDynamicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        KyLog.i("TodoDetailDynamicFragment nilo", "onActivityCreated", true)
        initRv()
    }

    /**
     * Runs after onCreateView, so binding is already set. The final setList shows whatever notify
     * stored before the view existed.
     */
    private fun initRv() {
        adapter = BaseBinderAdapter()
        adapter?.addItemBinder(TodoDynamicInfo::class.java, TodoDynamicBinder())
        binding?.rv?.layoutManager = LinearLayoutManager(context)
        binding?.rv?.adapter = adapter
        adapter?.setList(todoDynamicInfos)
    }
}
