package com.tencent.wemeet.sdk.business_card

/**
 * #Description  : 定义名片功能中页面的不同类型。如名片详情页，名片切换页，选择名片页
 */
object BusinessCardPageType {
    /**
     * 名片详情页
     */
    const val PAGE_TYPE_DETAIL = 1

    /**
     * 名片切换页
     */
    const val PAGE_TYPE_SWITCH = 2

    /**
     * 名片选择页
     */
    const val PAGE_TYPE_SELECT = 3
}
