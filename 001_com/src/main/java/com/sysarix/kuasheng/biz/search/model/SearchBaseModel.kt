/*
 * Serializable base for search models, giving every subclass a mutable isLast flag.
 */
package com.sysarix.kuasheng.biz.search.model

import java.io.Serializable

open class SearchBaseModel : Serializable{
    var isLast = false
}
