package com.sysarix.kuasheng.biz.todo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.biz.todo.binder.TodoUserBinder
import com.sysarix.kuasheng.biz.todo.databinding.FragmentTodoUserBinding
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.resp.ContactInfoModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService
import java.lang.reflect.Type

class TodoDetailUserFragment : BaseFragment {
    private var binding : FragmentTodoUserBinding? = null
    private var adapter: BaseBinderAdapter? = null
    /**
     * Built from the last successfully parsed lookup. Each successful parse replaces its contents
     * rather than merging.
     */
    private var mTodoUsers = mutableListOf<TodoUserEntity>()
    /**
     * Holds the raw ids so initRv can load them once the view is ready.
     */
    private var mImUserIds = mutableListOf<String>()
    /**
     * Only selects which of the two empty-state texts is shown.
     */
    private var mIsFinishFragment = false

    /**
     * Calling with no arguments resolves to the empty constructor, leaving the flag false.
     */
    constructor(isFinish: Boolean = false) : this() {
        mIsFinishFragment = isFinish
    }

    constructor()

    /**
     * @param ids 未完成或者已完成的用户ids
     */
    fun notify(ids: List<String>?) {
        KyLog.i("TodoDetailUserFragment nilo", "notify mIsFinishFragment:$mIsFinishFragment", true)
        // A null argument is ignored. An empty list goes to updateList and shows the empty state.
        // Before onCreateView, the null-safe binding writes are skipped, but a non-empty list
        // still starts a lookup.
        if (ids != null) {
            mImUserIds.clear()
            mImUserIds.addAll(ids)
            updateList(mImUserIds)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout? {
        binding = FragmentTodoUserBinding.inflate(inflater,container, false)
        KyLog.i("TodoDetailUserFragment nilo", "onCreateView mIsFinishFragment:$mIsFinishFragment", true)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        KyLog.i("TodoDetailUserFragment nilo", "onActivityCreated mIsFinishFragment:$mIsFinishFragment", true)
        initRv()
    }

    private fun initRv() {
        adapter = BaseBinderAdapter()
        adapter?.addItemBinder(TodoUserEntity::class.java, TodoUserBinder({ _, _ -> }, true))
        binding?.rvUsers?.layoutManager = LinearLayoutManager(context)
        binding?.rvUsers?.adapter = adapter
        // Loads any ids stored by notify calls made before the view existed.
        updateList(mImUserIds)
    }

    private fun updateList(imUserIds: List<String>?) {
        if (!imUserIds.isNullOrEmpty()) {
            getContacts(imUserIds)
        } else {
            binding?.rvUsers?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            if (mIsFinishFragment) {
                binding?.tvDesc?.text = "暂无执行人完成待办任务"
            } else {
                binding?.tvDesc?.text = "所有执行人已完成待办任务"
            }
        }
    }

    private fun getContacts(ids: List<String>?) {
        val list = mutableListOf<Long>()
        ids?.forEach {
            // Each id must be numeric text, because toLong throws NumberFormatException otherwise.
            list.add(it.toLong())
        }
        PluginService.getService(IContactService::class.java)
            .getSimpleInfoListByImIds(list) { pair ->
                if (isAdded) {
                    // View changes run on the UI thread whatever thread the service calls back on.
                    requireActivity().runOnUiThread {
                        val code = pair.first
                        val msg: String? = pair.second
                        // Only code 0 with a non-null body counts as success. For example, (0,
                        // null) or (1, "[]") both show the warning toast and the empty state.
                        if (code != null && code == 0 && msg != null) {
                            dealContactInfo(msg)
                        } else {
                            ToastUtil.showWarn("获取成员信息失败")
                            binding?.rvUsers?.visibility = View.GONE
                            binding?.emptyLayout?.visibility = View.VISIBLE
                            if (mIsFinishFragment) {
                                binding?.tvDesc?.text = "暂无执行人完成待办任务"
                            } else {
                                binding?.tvDesc?.text = "所有执行人已完成待办任务"
                            }
                        }
                    }
                }
            }
    }


    private fun dealContactInfo(data: String) {
        // An empty string, or a parse that yields null or an empty list, leaves mTodoUsers and the
        // shown rows unchanged.
        if (data.isNotEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds ContactInfoModel
            // objects instead of untyped maps.
            val type: Type = object : TypeToken<ArrayList<ContactInfoModel?>?>() {}.type
            val contactInfos: List<ContactInfoModel>? = GsonUtils.fromJson<List<ContactInfoModel>?>(data, type)
            if (!contactInfos.isNullOrEmpty()) {
                mTodoUsers.clear()
                contactInfos.forEach {
                    val entity = TodoUserEntity().apply {
                        // Joins name and duty with a hyphen. For example, employeeName "X" and
                        // duty "Y" give "X-Y".
                        this.name = "${it.employeeName}-${it.duty}"
                        this.imUserId = it.imUserId.toString()
                        this.photoUrl = it.headUrl
                        this.employeeNumbers = it.employeeNumber
                    }
                    mTodoUsers.add(entity)
                }
                bindViews()
            }
        }
    }

    private fun bindViews() {
        if (mTodoUsers.isNotEmpty()) {
            binding?.rvUsers?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
            // The adapter is handed the fragment's own mTodoUsers list.
            adapter?.setList(mTodoUsers)
        } else {
            binding?.rvUsers?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            if (mIsFinishFragment) {
                binding?.tvDesc?.text = "暂无执行人完成待办任务"
            } else {
                binding?.tvDesc?.text = "所有执行人已完成待办任务"
            }
        }
    }
}
