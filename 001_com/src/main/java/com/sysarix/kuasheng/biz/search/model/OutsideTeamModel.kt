package com.sysarix.kuasheng.biz.search.model

/**
 * A group picked in a search that another module asked for (click code 2), handed over as JSON:
 * the team id, the name, the head image and the team type.
 */
class OutsideTeamModel(
    var id: Long? = null,
    var name: String? = null,
    var icon: String? = null,
    var type: Int? = null
) : SearchBaseModel()
