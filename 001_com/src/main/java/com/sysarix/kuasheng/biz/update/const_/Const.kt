/*
 * Singleton holding a mutable list of fifteen account strings, which any caller can read or change
 * at run time.
 */
package com.sysarix.kuasheng.biz.update.const_

object Const {
    val updateAccounts = mutableListOf(
        "100001",
        "100002",
        "100003",
        "100004",
        "100005",
        "100006",
        "100007",
        "100008",
        "100009",
        "100010",
        "100011",
        "100012",
        "100013",
        "100014",
        "100015",
    )
}
