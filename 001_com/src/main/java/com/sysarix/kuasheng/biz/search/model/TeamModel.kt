/*
 * Mutable team record whose fields all have defaults, so an instance can be built empty and then
 * filled by assignment.
 */
package com.sysarix.kuasheng.biz.search.model

class TeamModel : SearchBaseModel() {
    /**
     *  群ID
     */
    var teamId:String? = null
    /**
     *  群名称
     */
    var teamName:String? = null
    /**
     * 群简介
     */
    var introduction:String? = null

    /**
     *  创建时间
     */
    var creationDate:Long = 0
    /**
     *  人数
     */
    var memberCount:Int = 0
    /**
     * Plain Int defaulting to 0, like memberCount, so an unset role reads as 0 rather than null.
     */
    var memberRole:Int = 0
    /**
     *  群图标
     */
    var teamIcon:String? = null
    /**
     * 消息记录标识符。等于服务端时间， 默认传0
     */
    var lastSessionTime:Long = 0
    /**
     * 是否是自己的群
     */
    var hasMember:Boolean = false
    var employeeName:String? = null
    /**
     * 群公告
     */
    var teamNotes:String? = null
    /**
     * 群类型 1：高级群（自定义扩展）
     */
    var teamType:Int = 1

}
