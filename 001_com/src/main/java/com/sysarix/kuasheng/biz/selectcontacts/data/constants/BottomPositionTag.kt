/*
 * Integer codes for the page the bottom panel is showing. 0 is the main tab page and 1 to 7 are
 * the sub-pages listed below, each with its own value.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.constants

internal object BottomPositionTag {
    //底部面板所处状态,主页面(TAB页面)
    const val MainPage = 0

    //底部面板所处状态,子页面-部门页面
    const val DepartmentPage = 1

    //底部面板所处状态,子页面-转交内部页面
    const val ForwardPage = 2

    //底部面板所处状态,子页面-常用联系人内部页面
    const val FrequentPage = 3

    //底部面板所处状态,子页面-下级页面
    const val SubordinatePage = 4

    //底部面板所处状态,子页面-单个团队联系人列表页面
    const val TeamItemPage = 5

    //底部面板所处状态,子页面-团队列表界面
    const val TeamListPage = 6

    //底部面板所处状态,子页面-搜索结果页面
    const val ResultPage = 7

}
