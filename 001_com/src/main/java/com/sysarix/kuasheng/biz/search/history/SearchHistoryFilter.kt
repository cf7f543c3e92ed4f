/*
 * Selects subsets of search history records by history type, click type or employee type. Each
 * filter copies the matching entries, in input order, into a new list and returns an empty list
 * for null input. The input is left unchanged. The team-related filters first pass the list
 * through filterUpdateTeam, which hands it back unchanged.
 */
package com.sysarix.kuasheng.biz.search.history

import com.sysarix.kuasheng.biz.search.history.SearchHistoryConst.CLICK_TYPE_CHAT_RECORD
import com.sysarix.kuasheng.biz.search.history.SearchHistoryConst.CLICK_TYPE_P2P
import com.sysarix.kuasheng.biz.search.history.SearchHistoryConst.CLICK_TYPE_TEAM_INCLUDE
import com.sysarix.kuasheng.biz.search.history.SearchHistoryConst.TEAM
import com.sysarix.kuasheng.biz.search.history.SearchHistoryConst.TEAM_CORP
import java.util.ArrayList

/**
 * Describe:搜索历史数据过滤器
 */
object SearchHistoryFilter {

    /**
     * 过滤P2P联系人数据
     */
    fun filterP2PData(datalist: List<SearchHistory>?): List<SearchHistory> {
        val list: List<SearchHistory> = ArrayList<SearchHistory>()
        val newData =
            if (datalist != null) {
                for (tmp in datalist) {
                    //type为1(p2p)且clickType为p2p
                    if (tmp!!.type == 1 && tmp.clickType == SearchHistoryConst.CLICK_TYPE_P2P)
                        (list as ArrayList<SearchHistory>).add(tmp)
                }
                list
            } else {
                list
            }
        return newData
    }

    /**
     * 过滤team数据，type为2或3并排除聊天记录clickType
     */
    fun filterTeamData(datalist: List<SearchHistory>?): List<SearchHistory> {
        // filterUpdateTeam returns its argument, so tmpList is null only when datalist is null.
        val tmpList = datalist?.let {
            filterUpdateTeam(datalist)
        }
        val newList: List<SearchHistory> = ArrayList()
        if (tmpList != null) {
            for (tmp in tmpList) {
                // Keeps normal and corporate teams and drops entries clicked as chat records
                // (-123).
                if ((tmp!!.type == 2 || tmp.type == 3) && tmp.clickType != CLICK_TYPE_CHAT_RECORD)
                    (newList as ArrayList<SearchHistory>).add(tmp)
            }
        }
        return newList
    }

    fun filterContactAndTeamData(datalist: List<SearchHistory>?): List<SearchHistory> {
        val newList: List<SearchHistory> = ArrayList<SearchHistory>()
        // The elvis fallback yields the empty list when datalist is null.
        return datalist?.let {
            filterUpdateTeam(it)
        }?.let {
            for (otmp in it) {
                // Union of the filterP2PData and filterTeamData conditions.
                if ((otmp!!.type == 1 && otmp.clickType == CLICK_TYPE_P2P)
                    || (otmp.type == 2 || otmp.type == 3) && otmp.clickType != CLICK_TYPE_CHAT_RECORD) {
                    (newList as ArrayList<SearchHistory>).add(otmp)
                }
            }
            newList
        } ?: newList
    }

    /**
     * 普通群过滤器：type,1为p2p,2为team,3为corp-team,4为聊天
     */
    fun filterNormalTeamData(datalist: List<SearchHistory>?): List<SearchHistory> {
        val tmpList = datalist?.let {
            filterUpdateTeam(datalist)
        }
        val newList: List<SearchHistory> = ArrayList()
        if (tmpList != null) {
            for (tmp in tmpList) {
                // The type must equal TEAM, so the first test adds nothing and only type 2 with
                // click type 1 passes. Corporate teams (type 3) are excluded even when they carry
                // click type 1.
                if ((tmp!!.type == 2 || tmp.type == 3) && tmp.clickType == CLICK_TYPE_TEAM_INCLUDE && tmp.type == TEAM)
                    (newList as ArrayList<SearchHistory>).add(tmp)
            }
        }
        return newList
    }

    /**
     * 企业群过滤器
     */
    fun filterCorpTeamData(datalist: List<SearchHistory>?): List<SearchHistory> {
        val tmpList = datalist?.let {
            filterUpdateTeam(datalist)
        }
        val newList: List<SearchHistory> = ArrayList()
        if (tmpList != null) {
            for (tmp in tmpList) {
                // Reduces to type == 3 whatever the click type, so corporate teams with click type
                // 1 or 2 both pass.
                if ((tmp!!.type == 2 || tmp.type == 3) && tmp.type == TEAM_CORP)
                    (newList as ArrayList<SearchHistory>).add(tmp)
            }
        }
        return newList
    }

    /**
     * 过滤chat数据
     */
    fun filterChatData(datalist: List<SearchHistory>?): List<SearchHistory> {
        val newList: List<SearchHistory> = ArrayList<SearchHistory>()
        val newData =
            if (datalist != null) {
                for (tmp in datalist) {
                    // Selects by click type alone and does not check the history type.
                    if (tmp!!.clickType == CLICK_TYPE_CHAT_RECORD)
                        (newList as ArrayList<SearchHistory>).add(tmp)
                }
                newList
            } else {
                newList
            }
        return newData
    }

    /**
     * 排除特定类型的账号：employeeType为30的账号
     */
    fun excludeSpecialAccount(datalist: List<SearchHistory>?): List<SearchHistory> {
        val newList: List<SearchHistory> = ArrayList<SearchHistory>()
        val newData =
            if (datalist != null) {
                for (tmp in datalist) {
                    // Drops only entries with employee type 30.
                    if (tmp!!.employeeType != 30)
                        (newList as ArrayList<SearchHistory>).add(tmp)
                }
                newList
            } else {
                newList
            }
        return newData
    }

    /**
     * 更新群信息，目前原样返回
     */
    fun filterUpdateTeam(datalist: List<SearchHistory>?): List<SearchHistory>? {
        // Returns its argument as is, so a null result means a null input.
        return datalist
    }
}
