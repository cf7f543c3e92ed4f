/*
 * Carries a read-only list of CollectModel entries and a timeTag, and extends BaseModel.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel

data class MyCollectListBean(
    var favorList: List<CollectModel>,
    var timeTag: Long
) : BaseModel()
