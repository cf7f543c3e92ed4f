/*
 * Keeps the selected items shown at the top of the screen, seeded from the manager's allBuckets
 * and published through items. It also runs a two-step delete for the delete key: the first press
 * marks the last item, the second removes it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import java.util.Collections

internal class SelContactsTopViewModel : ViewModel() {

    /**
     * The same list object is emitted each time, so observers receive it mutated in place.
     */
    private val _datas = Collections.synchronizedList(mutableListOf<Any>())
    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items

    var selectedDelItem: SelContactItem? = null
        private set(value) {
            field = value
        }

    val isSearch = MutableLiveData<Boolean>()

    fun initData() {
        // Appends to what _datas already holds, so each call adds allBuckets again.
        _datas.addAll(SelectContactsManager.allBuckets)
        _items.value = _datas
    }

    fun add(list: List<Any>) {
        selectedDelItem = null
        _datas.addAll(list)
        _items.value = _datas
    }

    fun remove(list: List<Any>) {
        // rebuild from the manager's current selection
        _datas.clear()
        _datas.addAll(SelectContactsManager.allBuckets)
        // Uses postValue, so unlike the other methods it may be called off the main thread.
        _items.postValue(_datas)
    }


    fun onDelKeyDown() {
        val rChild: Any? = _items.value?.lastOrNull()

        if (rChild !is SelContactItem) return
        // With item A last, the first press marks A and re-emits; a second press with A still last
        // clears the mark and removes A from the manager.
        if (rChild == selectedDelItem) {
            selectedDelItem = null
            SelectContactsManager.remove(rChild)
        } else {
            selectedDelItem = rChild
            _items.value = _datas
        }
    }

    fun updateDelStatus() {
        if (selectedDelItem != null) {
            selectedDelItem = null
            _items.value = _datas
        }
    }

}
