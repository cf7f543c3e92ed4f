/*
 * Serializable holder for message-session search parameters. Every field is mutable and nullable,
 * and the paging counters and searchTime default to zero.
 */
package com.sysarix.kuasheng.biz.search.net.req

import java.io.Serializable

class SearchMsgSessionReq :Serializable{
    var keywords: String? = null
    var orderBy: Int? = null
    var orderReset:Int?=null
    var pageCount:Int?=0
    var pageSize:Int?=0
    var searchTime:Long?=0
    var sessionImUserId:Int?=null
    var sessionServerId:String?=null
    var sessionTimeRange:Int?=null

}
