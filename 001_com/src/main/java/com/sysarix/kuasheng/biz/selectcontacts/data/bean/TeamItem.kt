/*
 * Describes one team entry that can be shown in the selector as a SelContactItem, with every
 * property nullable.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class TeamItem(
    /** 群号 */
    var employeeNumber: String? = null,
    /** 成员数量 */
    var memberCount: Int? = null,
    /** 群头像 */
    var teamIcon: String? = null,
    var teamId: Long? = null,
    /** 群名 */
    var teamName: String? = null,
    /** 群备注 */
    var teamNotes: String? = null,
    /** 群类型 1普通群 2企业群 */
    var teamType: Int? = null,
    var memberRole: Int? = null,
) : SelContactItem {
    /**
     * Passes an empty employeeNumber, leaving all other properties null.
     */
    constructor() : this("")

    companion object{

        // Named values for teamType.
        const val  TeamTypeNormal=1
        const val TeamTypeCorp=2
    }
}
