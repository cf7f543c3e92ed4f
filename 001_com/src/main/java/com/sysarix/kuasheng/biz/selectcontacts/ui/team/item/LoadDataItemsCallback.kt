/*
 * Runs after the members' ContactItem list has been looked up. It records the found imUserIds in
 * the key set, adds a placeholder for each requested id that was not found, and publishes the
 * merged list through the view model's totalItems and LiveData fields.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem

/**
 * ====================================================================
 * 拿到成员 ContactItem 列表后的"组装数据"阶段回调
 *
 * 输入：已查到的 ContactItem 列表
 * 输出：写入 viewModel.totalItems、切换加载状态、触发 LiveData 通知
 *
 * 关键分支：
 *  - `longs` 中未查到的 imUserId 生成只带 imUserId 的占位 ContactItem，追加到 totalItems 末尾；
 *  - [restrictedView] 时 rvItems 只取前 5 条，totalItems 仍保留全量。
 * ====================================================================
 */
private class LoadDataItemsCallback(
    private val keys: HashSet<Long>,
    private val longs: List<Long>,
    private val model: SelContactsTeamItemMemberViewModel,
) : (List<ContactItem>) -> Unit {
    override fun invoke(contistMap: List<ContactItem>) {
        // This changes the set passed in, so anything holding the same set sees these ids too. Ids
        // already in the set before this call also count as found.
        keys.addAll(contistMap.mapNotNull { contactItem -> contactItem.imUserId })

        // Example: longs = [1, 2, 3] with contacts found for 1 and 3 gives one placeholder,
        // ContactItem(imUserId = 2), which is appended after the found contacts.
        val list = longs.mapNotNull { imUserId ->
            if (!keys.contains(imUserId)) {
                ContactItem(imUserId = imUserId)
            } else {
                null
            }
        }
        // Cleared first so a repeated load replaces the list instead of appending to it.
        model.totalItems.clear()
        model.totalItems.addAll(contistMap)
        model.totalItems.addAll(list)

        model.loadingStatus.value = false to null
        model.requestRvWorkStatusFlag.value = true
        model.dataChangeLD.value = true
        // Set after totalItems is filled. With restrictedView it gets at most five items (take(5)
        // of three items yields all three); otherwise it gets the totalItems list itself.
        model.rvItems.value =
            if (model.restrictedView) {
                model.totalItems.take(5)
            } else {
                model.totalItems
            }
    }
}
