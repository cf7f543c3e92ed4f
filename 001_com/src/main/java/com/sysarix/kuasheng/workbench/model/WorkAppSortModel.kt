/*
 * Holds one app id with its sort position, both defaulting to zero, and is Serializable.
 */
package com.sysarix.kuasheng.workbench.model

import java.io.Serializable

data class WorkAppSortModel(
    var appId: Int = 0,
    var sort: Int = 0
) : Serializable
