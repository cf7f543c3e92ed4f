package com.sysarix.kuasheng.contacts.model

/**
 * CorpTeam数据类
 */
data class CorpTeamIntroInfo(
    var teamId: Long? = null,
    var speakMode: Int? = null,
    var owner: String? = null,
    var ownerNumber: String? = null,
    var crowdInType: Int? = null,
    var conditionGeneral: Int? = null,
    var specialGeneral: Int? = null,
    var conditionTemp: Int? = null,
    var specialTemp: Int? = null,
    var managerCount: Int? = null,
    var blackSize: Int? = null,
    var createdByName: String? = null,
    var updatedByName: String? = null,
    var sessionNumRule: Int? = null,
    var crowdRule: String? = null,
    var genericRule: String? = null,
    var genericExcludeRule: String? = null,
    var tempRule: String? = null,
    var tempExcludeRule: String? = null,
    var applyRule: String? = null,
    var teamName: String? = null,
    var teamIcon: String? = null,
    var introduction:String? = null,
    var dndCount: Int? = null,
    var cgaCount: Int? = null,
    var memberCount: Int? = null,
    var id: Long? = null,
    var traceId: String? = null,
    var createdBy: String? = null,
    var creationDate: Long? = null,
    var updatedBy: String? = null,
    var updationDate: Long? = null,
    var enabledFlag: Int? = null
)
