/*
 * Request body listing the ids of advertisements to report as viewed.
 */
package com.sysarix.kuasheng.biz.splash.net.req

import java.io.Serializable

data class AdvCheckReq(
    var advIds: List<Int>? = null
):Serializable
