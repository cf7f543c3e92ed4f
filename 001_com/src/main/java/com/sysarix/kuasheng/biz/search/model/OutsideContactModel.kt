package com.sysarix.kuasheng.biz.search.model

/**
 * A person picked in a search that another module asked for (click code 1), handed over as JSON:
 * the IM user id, the name and the head image.
 */
class OutsideContactModel(
    var id: Long? = null,
    var name: String? = null,
    var icon: String? = null
) : SearchBaseModel()
