/*
 * Turns the intro label title into a bulleted list, where each segment between newlines gets its
 * own 6dp BulletSpan, and shows the result in tvName.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsTeamCorpIntroLabelBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamIntroLabelItem

/**
 * description: 企业群介绍标题 Binder
 */
class ContactsTeamTeamCorpIntroLabelBinder :
    BaseItemViewBinder<CorpTeamIntroLabelItem, ItemContactsTeamCorpIntroLabelBinding>() {
    override fun onBindViewHolder(
        binding: ItemContactsTeamCorpIntroLabelBinding,
        item: CorpTeamIntroLabelItem,
        position: Int
    ) {
        //按 "\n" 分行，每一行加上圆点
        binding.tvName.text = SpannableStringBuilder(item.title ?: "").apply {
            try {
                var searchIndex = -1
                while (true) {
                    //查找下标开始
                    val start = searchIndex + 1
                    //找到下一个换行符下标
                    searchIndex = indexOf("\n", searchIndex + 1)
                    // With no newline left, the segment runs to the end of the text. For "ab\ncd"
                    // the spans cover 0..2 and then 3..5.
                    if (searchIndex == -1) {
                        searchIndex = length
                    }
                    val bulletSpan =
                        BulletSpan(KyDisplayUtil.dp2px(6f))
                    setSpan(bulletSpan, start, searchIndex, 0)
                    // The loop stops only once the segment end reaches the text length, so a null
                    // title still gets one empty span before exiting.
                    if (searchIndex >= length) break
                }
            } catch (e: Throwable) {
                KyLog.e(e.stackTrace)
            }

        }
    }
}
