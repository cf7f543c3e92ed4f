/*
 * Groups a person's profile sections into one data class, where each section is optional and may
 * be absent from a given instance.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Every section is a mutable var defaulting to null, so a no-argument instance can be filled in
 * later; the data class equality and copy cover all seventeen sections.
 */
data class PersonDataBaseInfo(
    var employeeInfo: EmployeeInfo? = null,
    var supportLeader: SupportLeader? = null,
    var permissionInfo: PermissionInfo? = null,
    var employeeAppraise: KsEmployeeAppraiseResultVo? = null,
    var medal: Medal? = null,
    var activity: AliveActivity? = null,
    var follower: Follow? = null,
    var frequentContact: FrequentContact? = null,
    var globalMute: GlobalMute? = null,
    var friend: FriendInfo? = null,
    var workHandOverPerson: WorkHandOverPerson? = null,
    var workStatus: ProfileCardWorkStatus? = null,
    var workAttendance: ProfileCardWorkAttendance? = null,
    var addressInfo: ProfileCardAddressInfo? = null,
    var officeInfo: ProfileCardOfficeInfo? = null,
    var currentWork: ProfileCardCurrentWork? = null,
    var onLineTime: ProfileCardOnLineTime? = null
):BaseModel()
