/*
 * Search entry carrying only a non-null tip string plus the inherited isLast flag.
 */
package com.sysarix.kuasheng.biz.search.model

class TipModel(val tip: String) : SearchBaseModel() {

}
