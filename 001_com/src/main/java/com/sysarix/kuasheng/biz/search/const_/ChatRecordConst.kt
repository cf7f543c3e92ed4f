/*
 * Integer codes for conversation kinds: one-to-one, team and corporate team.
 */
package com.sysarix.kuasheng.biz.search.const_

object ChatRecordConst {
    const val CONVTYPE_P2P = 0
    const val CONVTYPE_TEAM = 1
    const val CONVTYPE_CORP_TEAM = 2
}
