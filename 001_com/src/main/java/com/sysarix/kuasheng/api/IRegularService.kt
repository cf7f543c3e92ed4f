/*
 * Declares fetching regex rules, then acting on text with the rule picked by its regularId.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface IRegularService: IProvider {

    /**
     * 拉取正则表达式
     */
    fun requestKsRegulars()

    /**
     * 处理各种正则表达式的闭包
     * @param regularId 正则规则的Id
     */
    fun dealRegularAction(regularId: String, text: String)
}
