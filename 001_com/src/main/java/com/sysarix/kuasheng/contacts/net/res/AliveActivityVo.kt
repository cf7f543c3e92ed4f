/*
 * Holds a nullable activity code and floatWind integer, both defaulting null.
 */
package com.sysarix.kuasheng.contacts.net.res

data class AliveActivityVo(

        var activityCode: String? = null,

        var floatWind: Int? = null
)
