/*
 * Filter function that is the exact negation of the in-keys check: it keeps contacts whose
 * imUserId is absent from the keys.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem

/**
 * ====================================================================
 * 过滤器：保留 imUserId 不在 keys 内的数据
 *
 * 与 [ContactInKeysPredicate] 互为反向。
 * ====================================================================
 */
private class ContactNotInKeysPredicate(
    private val keys: HashSet<Long>,
) : (ContactItem) -> Boolean {
    override fun invoke(item: ContactItem): Boolean {
        // A null imUserId can never be in a set of non-null Long, so such contacts are always
        // kept.
        return !keys.contains(item.imUserId)
    }
}
