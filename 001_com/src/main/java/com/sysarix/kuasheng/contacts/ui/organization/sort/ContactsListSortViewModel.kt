/*
 * Holds the department list being reordered and saves its order. initData takes the list from
 * DepartmentItemsManager and reads parentId from its first entry. move reorders that list in place
 * as rows are dragged. save sends the department ids, in the list's current order, with parentId
 * to ContactRepository and calls back only on success.
 */
package com.sysarix.kuasheng.contacts.ui.organization.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.ui.organization.DepartmentItemsManager
import kotlinx.coroutines.launch
import unnamed.showWarnMsg
import java.util.Collections

class ContactsListSortViewModel : ViewModel() {

    private val _items = MutableLiveData<MutableList<ContactDptModel>>()
    val items: LiveData<out MutableList<ContactDptModel>> = _items

    private var parentId = 0L

    private val repository = ContactRepository()

    private var haveMove = false

    fun save(callback: () -> Unit) {
        // The list order is what gets saved; the sort fields are not sent.
        val departments = _items.value?.map(ContactDptModel::departmentId)
        // On a null or empty list, save returns at once: no request is made and the callback is
        // not called.
        if (departments.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = repository.saveSortDepartment(parentId, departments)
            if (result.success) {
                callback()
            } else {
                result.showWarnMsg()
            }
        }
    }

    fun initData() {
        val items = DepartmentItemsManager.getDepartmentItems()
        // parentId comes from the first item only; a null or empty list leaves it at 0.
        parentId = items?.firstOrNull()?.parentId ?: 0L
        _items.value = items ?: mutableListOf()
    }

    fun move(fromPosition: Int, toPosition: Int) {

        // Before initData has set a value, a move is ignored.
        val items = _items.value ?: return
        // The sort and isLast values are exchanged only between the two end positions. Example: a
        // drag from 0 to 2 exchanges these fields of items 0 and 2, and item 1 keeps its own.
        if (items.size > fromPosition &&
            items.size > toPosition
        ) {
            val f = items[fromPosition].sort
            val fl = items[fromPosition].isLast
            val t = items[toPosition].sort
            val tl = items[toPosition].isLast
            items[fromPosition].sort = t
            items[toPosition].sort = f
            items[fromPosition].isLast = tl
            items[toPosition].isLast = fl
        }
        // The dragged item moves one slot at a time by adjacent swaps. Example: a drag from 0 to 2
        // swaps (0,1), then (1,2), so [A,B,C] becomes [B,C,A].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        haveMove = true
    }
}
