/*
 * BaseSearchActivity subclass that only overrides pageType, setting it to 0.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

class GlobalSearchActivity : BaseSearchActivity() {

    override var pageType: Int = 0
}
