/*
 * Holds the work-assistant constants and helpers for the mixed lists of TimeItem, ItemAssistant
 * and ItemAssistantGroup entries. The constants cover handling states with their string tags,
 * filter types, time ranges, message colours and confirmation states. The list helpers copy a list
 * entry by entry, or remove entries by messageId, either one matching entry or every entry whose
 * id is a key of a map. hasFocus looks through an item view's content layout and clears focus from
 * a TextView that has selected text.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem

//静态数据，方法抽离
open class WorkAssistConfig{
    companion object{

        const val WORK_ASSIST_SESSIONTYPE = 0

        //按照未处理、已处理、全部
        const val TYPE_HANDLE_WAIT = 0//待处理
        const val TYPE_HANDLE_WAIT_TAG = "pending"

        const val TYPE_HANDLE_FINISH = 1//已经处理
        const val TYPE_HANDLE_FINISH_TAG = "done"// 已经处理

        const val TYPE_HANDLE_FOCUS = 3//我关注的

        //按照事件-预警/故障、事件/告警
        const val TYPE_HANDLE_EMER = 2//故障和预警

        //我关注的
        const val TYPE_FOCUS = 1

        //订阅的
        const val TYPE_SUBSCRIBE = 2
        //搜索
        const val TYPE_SEARCH = 4

        //天
        const val TIME_DAY = 1
        //周
        const val TIME_WEEK = 2
        //两周
        const val TIME_WEEK_TWO = 3
        //月
        const val TIME_MONTH = 4


        const val MESSAGE_TYPE_COLOR_O = 1
        const val MESSAGE_TYPE_COLOR_B = 2
        const val MESSAGE_TYPE_COLOR_G = 3

        //通知的确认状态
        const val STATUS_CANCEL = 0//待确认
        const val STATUS_CONFIRE = 1//确认完成

        //若content中某个TextView有选中文本且持有焦点，则清除焦点并返回true
        public fun hasFocus(v: View): Boolean {
            // Any failure, such as no R.id.content view or a row whose second child is missing or
            // is not a TextView, is caught and returns false.
            try {
                val viewGroup: LinearLayout = v.findViewById<LinearLayout>(R.id.content)
                var i = 0
                while (i < viewGroup.childCount) {
                        // Only LinearLayout rows are checked, and only their child at index 1 is
                        // taken as the text.
                        if ((viewGroup.getChildAt(i) is LinearLayout)) {
                            val contentView =
                                (viewGroup.getChildAt(i) as LinearLayout).getChildAt(1) as TextView
                            if (contentView.hasSelection()) {
                                if (contentView.hasFocus()) {
                                    contentView.clearFocus() //清除焦点
                                    // Stops at the first TextView that has both a selection and
                                    // focus; later rows are left alone.
                                    return true
                                }
                            }
                        }
                    i++
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * 深拷贝
         * */
        public fun deepCopy(oldList: List<Any>?): List<Any>? {
            if (oldList == null) {
                return null
            }
            val newList: MutableList<Any> = ArrayList()
            for (item in oldList) {
                // Only these three types are copied, through their copy(); an element of any other
                // type is left out of the result.
                if (item is TimeItem) {
                    val time = item.copy()
                    newList.add(time)
                } else if (item is ItemAssistant) {
                    val message = item.copy()
                    newList.add(message)
                } else if (item is ItemAssistantGroup) {
                    val messageGroup = item.copy()
                    newList.add(messageGroup)
                }
            }
            // The result is a new list, so adding to or removing from it does not change oldList.
            return newList
        }

        public fun removeItem(list: MutableList<Any>?, item: Any?) {
            list?.let {
                // Removes at most one entry, the first match. An ItemAssistant target matches an
                // ItemAssistant with the same messageId or a group whose messageVo has that id. A
                // group target matches only a group with the same messageId.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (data is ItemAssistant && item is ItemAssistant) {
                        if (data.messageId == item.messageId) {
                            iterator.remove()
                            break
                        }
                    } else if (data is ItemAssistantGroup && item is ItemAssistant) {
                        if (data.messageVo?.messageId == item.messageId) {
                            iterator.remove()
                            break
                        }
                    } else if (data is ItemAssistantGroup && item is ItemAssistantGroup) {
                        if (data.messageId == item.messageId) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }

        }

        /**
         * 列表删除对象，按itemMaps中的messageId删除
         * 单条消息或多条消息
         * */
        public fun removeItems(list: MutableList<Any>?, itemMaps: HashMap<String, out Any>) {
            // Returns early for an empty map; otherwise the size check below would stop the scan
            // after the first element.
            if (itemMaps.isEmpty()) {
                return
            }
            list?.let {
                val iterator = list.iterator()
                // index counts removals, so the scan stops once as many entries as map keys are
                // gone; ids are compared as strings through toString(). Example: keys "5" and "9"
                // with list ids [5, 7, 9, 11] remove 5 and 9 and stop before 11. Duplicate ids in
                // the list each count toward that total.
                var index = 0
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (data is ItemAssistant) {
                        if (itemMaps.containsKey(data.messageId.toString())) {
                            index++
                            iterator.remove()
                        }
                    } else if (data is ItemAssistantGroup) {
                        if (itemMaps.containsKey(data.messageId.toString())) {
                            index++
                            iterator.remove()
                        }
                    }
                    if (index >= itemMaps.size) {
                        break
                    }
                }
            }
        }

    }

}
