/*
 * Syncs the SelectContactsManager selection with the model's shown rows: role type 1 drops the
 * given items that are missing from rvItems, while other role types add every row when select-all
 * is on.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

/**
 * @param items 实际过滤后的角色item
 * @param isSelAll 是否全选
 */
fun switchFilterRoleType(
    roleType: Int,
    isSelAll: Boolean,
    model: SelContactsTeamItemMemberViewModel,
    items: List<ContactItem>?
) {
    if (roleType == 1)
        items?.takeIf { it.isNotEmpty() }
            ?.also {
                // Keying rows by imUserId makes each check a map lookup; e.g. items with ids 1, 2
                // and 3 against rows 2 and 3 removes only 1. Null rvItems skips removal.
                model.rvItems.value
                    ?.associateBy { it.imUserId }
                    ?.let { itemMaze ->
                        // Unselect the items that are no longer in the shown list
                        SelectContactsManager.removeAll(it.filter { itemMaze.containsKey(it.imUserId).not() })
                    }
            }
    else
    if (isSelAll) model.rvItems.value?.also {
        SelectContactsManager.putAll(it)
    }
}
