/*
 * Holds head, label, medal and techLeader fields; every field is nullable and defaults to null.
 */
package com.sysarix.kuasheng.contacts.net.res

/**
 * Lists default to null rather than empty, so readers must null-check them before iterating.
 */
data class AliveMedalVO(

        var headCode: String? = null,

        var headPic: String? = null,

        var labels: List<String>? = null,

        var labelsPrefix: List<String>? = null,

        var labelCodes: List<String>? = null,

        var lightMedals: List<String>? = null,

        var lightMedalsPrefix: List<String>? = null,

        var lightMedalCodes: List<String>? = null,

        var techLeaderNumber: String? = null,

        var techLeaderName: String? = null,

        var techLeaderOpenId: String? = null,

        var sequence: String? = null
)
