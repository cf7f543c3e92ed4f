/*
 * Holds a medal head code and picture with label lists; headPic defaults to an empty string, the
 * others to null.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class MedalInfo(
    var headCode: String? = null,
    var headPic: String? = "",
    var labelCodes: MutableList<String>? = null,
    var labels: MutableList<String>? = null,
    var labelsPrefix: MutableList<String>? = null,
)
