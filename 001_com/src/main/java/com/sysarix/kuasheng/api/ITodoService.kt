/*
 * Routed service for to-dos. It holds a mutable unread count and a read-only timer count, each
 * with its own observer registration, and pulls, syncs, reminds and creates items.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ITodoService : IProvider {

    var todoUnreadCount: Int

    fun registerTodoUnreadObserver(observer: () -> Unit, isRegister: Boolean)

    fun pullTodoCount()

    fun updateTodoTimerCount()

    fun todoReadSync()

    //0：非预警，1显示感叹号
    fun registerTodoTimerObserver(observer: () -> Unit, isRegister: Boolean)

    val todoTimerCount: Int

    fun todoRemind(info: String)

    fun dismissTodoRemind(todoId: Long) //点X删除，直接清除表中对应的记录

    /**
     * addSelf and requestCode have defaults, so a caller can pass only context and text.
     */
    fun createTodo(context: Context, text: String, addSelf: Boolean = false, requestCode: Int? = null)
}
