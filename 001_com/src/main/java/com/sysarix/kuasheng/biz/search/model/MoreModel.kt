package com.sysarix.kuasheng.biz.search.model

/**
 * 更多
 *
 * @param moreType 更多跳转的类型
 * @param type 具体的更多类型
 * @param moreDatas 列表数据
 * @param text 名字
 */
class MoreModel(
    val moreType: Int,
    val type: Int,
    val moreDatas: List<Any>?,
    val text: String
) : SearchBaseModel() {

}
