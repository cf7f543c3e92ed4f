package com.sysarix.kuasheng.biz.todo.activity

import android.os.Bundle
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoHomeBinding
import com.sysarix.kuasheng.biz.todo.fragment.TodoHomeFragment
import com.sysarix.kuasheng.common.ui.BaseActivity

/**
 * 待办首页（路由 /biz_todo/TodoHomeActivity）：标题栏加 TodoHomeFragment
 */
class TodoHomeActivity : BaseActivity() {

    private lateinit var binding: ActivityTodoHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBar.setTitleTxt("待办")
        binding.actionBar.setBackOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, TodoHomeFragment())
                .commit()
        }
    }
}
