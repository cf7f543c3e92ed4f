/*
 * Turns a JSON array of openId/userName objects into AtBean entries that record where each @name
 * appears in the message text. It also keeps a separate list of AtBeans added through addAtBean,
 * with duplicates left out; getRichAtItems builds a new list on each call and shares no state with
 * that list.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.chat.input.AtBean

class RichWebAtHelper {
    private var mList: ArrayList<AtBean> = ArrayList()

    companion object {
        const val SELECT_ALL = "@所有人"
        /**
         * @all 人选择到最后返回的openId
         */
        const val SELECT_ALL_ID = "-1"
        const val AT = '@'
        const val SPACE = " "
        // For example, genContactString("Amy") gives "@Amy " with a trailing space.
        fun genContactString(name: String) = "$AT$name$SPACE"
    }

    /**
     * 根据msg字段和at属性字段获取at明显字段位置
     */
    fun getRichAtItems(text: String, atList: String?): List<AtBean> {
        val result: MutableList<AtBean> = mutableListOf()
        // Empty text, or a null or empty atList, returns an empty list without parsing.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(atList)) {
            return result
        }
        val ary = JSON.parseArray(atList)
        var index = 0
        for (i in 0 until ary.size) {
            val item = ary.getJSONObject(i)
            // Entries that lack either key are skipped, and index does not move.
            if (item.containsKey("openId") && item.containsKey("userName")){
                // Searching from the last match keeps repeated names in list order; because index
                // is advanced past the match, two entries with the same name resolve to separate
                // positions.
                val atIndex = text.indexOf("@${item.getString("userName")}", index)
                if (atIndex >= 0){
                    // A non-numeric openId throws in toLong, so the entry is logged and dropped,
                    // but index still moves past the match.
                    runCatching {
                        // a missing openId falls back to -1
                        result.add(AtBean(item.getString("userName"), item.getString("openId")?.toLong() ?: -1L, atIndex, content = genContactString(item.getString("userName"))))
                    }.onFailure { throwable ->
                        KyLog.e("getRichAtItems Error " + throwable.message)
                    }
                    index = atIndex + 1
                }
            }
        }
        return result
    }


    fun addAtBean(atBean: AtBean) {
        // contains uses AtBean's equals, so an equal bean is only added once.
        if (!mList.contains(atBean)) {
            mList.add(atBean)
        }
    }

    fun getList(): List<AtBean> = mList

}
