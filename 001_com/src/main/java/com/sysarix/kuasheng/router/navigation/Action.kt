/*
 * Serializable pair of a nullable type string and untyped, nullable params.
 */
package com.sysarix.kuasheng.router.navigation

import java.io.Serializable

data class Action(
    var type:String?,
    var params:Any?,

):Serializable
