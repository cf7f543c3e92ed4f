package com.sysarix.kuasheng.biz.todo.util

import com.sysarix.kuasheng.biz.todo.widget.TodoRemindView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

object TodoRemindUtil {
    var mRemindViewsList: MutableList<TodoRemindView>? = ArrayList()

    fun init() {
        mRemindViewsList?.clear()
        if (mRemindViewsList == null) {
            mRemindViewsList = ArrayList()
        }
    }

    /**
     * A null view is ignored and nothing is added.
     */
    fun addRemindViw(remindView: TodoRemindView?) {
        try {
            if (mRemindViewsList == null) {
                mRemindViewsList = ArrayList()
            }
            if (remindView != null) {
                mRemindViewsList!!.add(remindView)
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun removeRemindView(todoId: String) {
        try {
            if (mRemindViewsList != null) {
                var i = 0
                while (i < mRemindViewsList!!.size) {
                    val remindView: TodoRemindView? = mRemindViewsList!![i]
                    if (remindView != null) {
                        if (remindView.getInfo()?.todoId == todoId) {
                            mRemindViewsList!!.remove(remindView)
                            // step back so the element shifted into this slot is not skipped
                            i--
                            remindView.destroyAsync()
                        }
                    }
                    i++
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls hide on each view in the list; the views stay in the list.
     */
    fun hideRemindView() {
        try {
            if (mRemindViewsList != null) {
                for (i in mRemindViewsList!!.indices) {
                    if (mRemindViewsList!![i] != null) {
                        mRemindViewsList!![i]?.hide()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showRemindView() {
        try {
            if (mRemindViewsList != null) {
                for (i in mRemindViewsList!!.indices) {
                    if (mRemindViewsList!![i] != null) {
                        mRemindViewsList!![i]?.show()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only drops the references: unlike removeRemindView, the views are not destroyed here.
     */
    fun clearRemindView() {
        if (mRemindViewsList != null) {
            mRemindViewsList!!.clear()
        }
    }

    /**
     * sub_cmd	int	56
     * todo_id	int	待办id
     *
     */
    fun todoRemindSync(todoId: String) {
        try {
            val imService = PluginService.getService(IImKitService::class.java)
            imService?.sendCustomSysNotify(
                true, "86023", "{\"source\":\"app\",\"sub_cmd\":56" + " ,\"data\":{\"todo_id\":${todoId}}"+"}", null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
