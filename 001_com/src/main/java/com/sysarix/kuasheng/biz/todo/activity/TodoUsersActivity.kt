package com.sysarix.kuasheng.biz.todo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.todo.binder.TodoUserBinder
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoUsersBinding
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.viewmodel.TodoUsersViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.R

class TodoUsersActivity : BaseActivity() {

    private var viewModel: TodoUsersViewModel? = null
    private var binding: ActivityTodoUsersBinding? = null
    private var adapter: BaseBinderAdapter? = null

    // Filled from the launching intent by TodoUsersActivity$$ARouter$$Autowired
    @JvmField
    var todoUserEntityJson: String? = null

    @JvmField
    var imUserIds: ArrayList<String>? = null

    /**
     * When true, the add button is hidden, the binder gets read-only mode and no result is set on
     * back.
     */
    @JvmField
    var isOnlyRead = false

    /**
     * This is only forwarded to selectUsers.
     */
    @JvmField
    var isAddToTop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any of the fields above are read, because initActionBar, initViews
        // and initDatas all depend on them.
        ARouter.getInstance().inject(this)

        KyStatusBar.setStatusBar(this@TodoUsersActivity, false, 0, true)
        binding = ActivityTodoUsersBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this@TodoUsersActivity)[TodoUsersViewModel::class.java]
        initActionBar()
        initViews()
        initObserver()
        // The initial list comes from the fields filled in by injection and reaches the screen
        // through the observer in initObserver.
        viewModel?.initDatas(todoUserEntityJson, imUserIds)
    }

    private fun initActionBar() {
        // The cast assumes contentLayout sits in a LinearLayout. For example, a 72px status bar
        // plus 48dp at density 3 (144px) gives a 216px top margin.
        val layoutParams =
            binding?.contentLayout?.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = KyStatusBar
            .getStatusbarHeight(this@TodoUsersActivity) + KyDisplayUtil.dp2px(48F)

        if (isOnlyRead) {
            binding?.tvAdd?.visibility = View.GONE
        } else {
            binding?.tvAdd?.visibility = View.VISIBLE
        }
        binding?.tvAdd?.setOnClickListener(onAddUserClickListener)

        binding?.ivClose?.setOnClickListener(onCloseActivityClickListener)
    }

    private fun initObserver() {
        // Each emission builds a new layout manager, adapter and binder, and the remove callback
        // keeps a reference to that emitted list.
        viewModel?.todoUserEntitys?.observe(this@TodoUsersActivity) { todoUserEntity ->
            initAdapter(todoUserEntity)
        }
    }

    private fun initViews() {
        // This shows the empty view before any data arrives. initAdapter later sets visibility
        // from the real list size.
        if (todoUserEntityJson == null && (imUserIds == null || imUserIds?.isEmpty()!!)) {
            binding?.rvList?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
    }

    private fun initAdapter(
        todoUserEntity: MutableList<TodoUserEntity>?
    ) {
        // For example, three entries give 执行人(3), and a null list shows 0.
        binding?.tvCount?.text = String.format("执行人(%d)", todoUserEntity?.size ?: 0)

        val layoutManager = LinearLayoutManager(this@TodoUsersActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rvList?.layoutManager = layoutManager
        adapter = BaseBinderAdapter()

        // The tapped item is removed from the list object the LiveData holds, so the JSON built in
        // onBackPressed no longer contains it.
        val todoUserBinder = TodoUserBinder({ _, item ->
            // 删除已选择人员
            todoUserEntity?.remove(item)
            binding?.tvCount?.text = String.format("执行人(%d)", todoUserEntity?.size ?: 0)
            adapter?.setList(todoUserEntity)
            if (todoUserEntity?.size!! > 0) {
                binding?.rvList?.visibility = View.VISIBLE
                binding?.emptyLayout?.visibility = View.GONE
            } else {
                binding?.rvList?.visibility = View.GONE
                binding?.emptyLayout?.visibility = View.VISIBLE
            }
        }, isOnlyRead)
        adapter?.addItemBinder(TodoUserEntity::class.java, todoUserBinder, null)

        binding?.rvList?.adapter = adapter
        adapter?.setList(todoUserEntity)
        // The list and the empty view are swapped so that exactly one of them is visible.
        if (todoUserEntity?.size!! > 0) {
            binding?.rvList?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
        } else {
            binding?.rvList?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
    }

    private val onAddUserClickListener = View.OnClickListener {
        // Only a true result refreshes the screen.
        viewModel?.selectUsers(isAddToTop) {
            if (it) {
                setUsers()
            }
        }
    }

    private val onCloseActivityClickListener = View.OnClickListener {
        onBackPressed()
    }

    private fun setUsers() {
        // This label format matches the one in initAdapter, so the header text stays the same after
        // users are added.
        binding?.tvCount?.text =
            String.format("执行人(%d)", viewModel?.todoUserEntitys?.value?.size ?: 0)
        // This refreshes the adapter without giving it a new list, and the count is read from the
        // view model's current value.
        adapter?.notifyDataSetChanged()
        if ((viewModel?.todoUserEntitys?.value?.size ?: 0) > 0) {
            binding?.rvList?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
        } else {
            binding?.rvList?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // A read-only session sets no result.
        if (!isOnlyRead) {
            val intent = Intent()
            // If the view model holds no value, the caller still gets RESULT_OK but with a null
            // extra.
            val todoUserList: String? = viewModel?.todoUserEntitys?.value?.let {
                CommonHelper.toJson(it)
            }
            // This is the same key the injector reads as input, so the returned JSON can be passed
            // back when the screen is launched again.
            intent.putExtra("todoUserList", todoUserList)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // This plays the exit animation and no enter animation.
        overridePendingTransition(
            0,
            R.anim.pop_bottom_exit_anim
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The root background colour is applied only once the window has focus.
        if (hasFocus) {
            binding?.llRoot?.setBackgroundColor(Color.parseColor("#80000000"))
        }
    }
}
