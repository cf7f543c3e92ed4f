/*
 * Passes draft reads and writes straight through to RecentEmojiManager, and turns a save whose
 * content is empty into a delete, so that no draft row is kept with nothing in it.
 */
package com.sysarix.kuasheng.im.ui.chat.draft

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiManager
import kotlinx.coroutines.flow.Flow

object DraftManager {

    /**
     * 获取所有草稿
     * */
    @JvmStatic
    fun getDrafts(): Flow<List<DraftBean>> {
        return RecentEmojiManager.getDrafts()
    }

    /**
     * 插入及更新草稿
     *
     * 当草稿为空时，删除草稿
     *
     * @param draftBean 单个草稿 [DraftBean]
     * */
    @JvmStatic
    fun insetOrUpdateDraft(draftBean: DraftBean) {
        KyLog.i("devuser7", "插入更新数据库草稿 insetOrUpdateDraft draftBean：$draftBean")
        // Blank also covers content that is only whitespace, so a draft that is cleared down to
        // spaces is deleted, not stored.
        if (draftBean.draftContent.isNullOrBlank()) {
            RecentEmojiManager.deleteDraft(draftBean)
        } else {
            RecentEmojiManager.insertDraft(draftBean)
        }
    }
}
