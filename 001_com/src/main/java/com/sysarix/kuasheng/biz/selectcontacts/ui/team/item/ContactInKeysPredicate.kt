/*
 * Filter function over contacts that returns true when the contact's imUserId is one of the keys,
 * using one hash lookup per item.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem

/**
 * ====================================================================
 * 过滤器：保留 imUserId 在 keys 内的数据
 * ====================================================================
 */
private class ContactInKeysPredicate(
    private val keys: HashSet<Long>,
) : (ContactItem) -> Boolean {
    override fun invoke(item: ContactItem): Boolean {
        return keys.contains(item.imUserId)
    }
}
