package com.sysarix.kuasheng.biz.todo.impl

import android.content.Context
import com.sysarix.kuasheng.api.ITodoService
import com.sysarix.kuasheng.biz.todo.net.ApiRepository
import com.sysarix.kuasheng.biz.todo.util.TodoRemindUtil
import com.sysarix.kuasheng.biz.todo.widget.TodoRemindView
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.MainHandler
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 待办服务（路由 /biz_todo/ITodoServiceImpl）：待办未读数、到期提醒弹窗、从别处新建待办。
 * 提醒悬浮窗只在应用处于前台时显示，退到后台时隐藏。
 */
class ITodoServiceImpl : ITodoService {

    private val unreadObservers = CopyOnWriteArrayList<() -> Unit>()
    private val timerObservers = CopyOnWriteArrayList<() -> Unit>()

    override var todoUnreadCount: Int = 0
        set(value) {
            field = value
            MainHandler.post(Runnable { unreadObservers.forEach { it() } })
        }

    /** 正在显示的到期提醒数 */
    override val todoTimerCount: Int
        get() = TodoRemindUtil.mRemindViewsList?.size ?: 0

    override fun init(context: Context?) {
        ActivityManager.getInstance().addFrontBackCallback(object : ActivityManager.FrontBackCallback {
            override fun onChanged(front: Boolean) {
                if (front) TodoRemindUtil.showRemindView() else TodoRemindUtil.hideRemindView()
            }
        })
    }

    override fun registerTodoUnreadObserver(observer: () -> Unit, isRegister: Boolean) {
        if (isRegister) unreadObservers.add(observer) else unreadObservers.remove(observer)
    }

    /** 从网关取未读待办数 */
    override fun pullTodoCount() {
        CoroutineScope(Dispatchers.Main).launch {
            val res = ApiRepository().pullCount()
            if (res.success) {
                todoUnreadCount = res.data ?: 0
            }
        }
    }

    override fun updateTodoTimerCount() {
        MainHandler.post(Runnable { timerObservers.forEach { it() } })
    }

    /** 看过待办后清除未读 */
    override fun todoReadSync() {
        todoUnreadCount = 0
    }

    override fun registerTodoTimerObserver(observer: () -> Unit, isRegister: Boolean) {
        if (isRegister) timerObservers.add(observer) else timerObservers.remove(observer)
    }

    /** 到期提醒：info 为推送的提醒 json */
    override fun todoRemind(info: String) {
        MainHandler.post(Runnable {
            val remindView = TodoRemindView(info, object : TodoRemindView.CallBack {
                override fun dismissCallBack(todoId: String?) {
                    todoId?.let { TodoRemindUtil.removeRemindView(it) }
                    updateTodoTimerCount()
                }
            })
            TodoRemindUtil.addRemindViw(remindView)
            if (ActivityManager.getInstance().front) remindView.show()
            updateTodoTimerCount()
        })
    }

    override fun dismissTodoRemind(todoId: Long) {
        MainHandler.post(Runnable {
            TodoRemindUtil.removeRemindView(todoId.toString())
            updateTodoTimerCount()
        })
    }

    override fun createTodo(context: Context, text: String, addSelf: Boolean, requestCode: Int?) {
        RouterManager.jumpTodoCreateActivity(context, text, addSelf, requestCode)
    }
}
