package com.sysarix.kuasheng.func.regular.model

/**
 * Reply of kuasheng.regularExpress.getNewRegularExpression: the rule list under v1.
 */
data class RegularResInfo(
    var v1: List<RegularInfo?>? = null
)
