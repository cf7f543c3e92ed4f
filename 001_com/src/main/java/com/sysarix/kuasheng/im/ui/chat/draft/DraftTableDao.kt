package com.sysarix.kuasheng.im.ui.chat.draft

import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.BaseDao

/**
 * 草稿表 table dao
 *
 * 新增 删除 修改 草稿
 * */
interface DraftTableDao : BaseDao<DraftBean> {

    /**
     * 获取所有草稿列表
     * */
    fun getAllDraft(): MutableList<DraftBean>

}
