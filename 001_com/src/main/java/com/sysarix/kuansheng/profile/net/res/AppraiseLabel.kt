/*
 * Holds a nullable lableName and non-null lableCount and starRating Ints that default to 0.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AppraiseLabel(
    /**
     * 标签名称
     */
    var lableName: String? = null,

    /**
     * 计数一部分为空时也需要返回默认值为0
     */
    var lableCount: Int=0,

    /**
     * 星数，星数为空时也需要返回默认值为0
     */
    var starRating: Int=0,
): BaseModel()
