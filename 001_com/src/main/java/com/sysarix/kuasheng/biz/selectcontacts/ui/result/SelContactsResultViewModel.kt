/*
 * Holds the picked entries shown on the result screen and filters them by a search key. initData
 * must run first. It fills mItems from SelectContactsManager.allBuckets and publishes them through
 * items. onSearch only filters that snapshot into mSearchItems, which it publishes through
 * searchItemLD.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class SelContactsResultViewModel: ViewModel() {
    val mItems = mutableListOf<Any>()
    val mSearchItems = mutableListOf<Any>()
    val items = MutableLiveData<List<Any>>()
    val searchItemLD = MutableLiveData<List<Any>>()
    var isSearch = false
    private var dearchJob: Job? = null

    fun initData() {
        val temItems = items
        val bk = mItems
        bk.clear()
        bk.addAll(
            SelectContactsManager.allBuckets.filter {
                !(it is OrganizationBean)
            }
        )
        // The LiveData holds the mItems list object itself, not a copy.
        temItems.value = bk
    }

    /**
     * 做部门树的搜索
     */
    fun onSearch(key: String?) {
        // A null, blank or lone "-" key counts as no search: the whole snapshot is shown and no
        // coroutine is started.
        if (key == null || key.isBlank() || key == "-") {
            mSearchItems.clear()
            mSearchItems.addAll(mItems)
            searchItemLD.value = mSearchItems
        } else {
            // Cancelling the earlier search before launching a new one keeps an older filter from
            // overwriting the result for a newer key.
            dearchJob?.cancel()
            dearchJob = viewModelScope.launch {
                // The key and the fields are uppercased with the default locale, so matching
                // ignores case. For example, the key "ab" becomes "AB" and matches a department
                // named "Lab" through "LAB".
                val queryKey = key.uppercase(Locale.getDefault())
                //员工和部门全搜
                val deptResults = mItems.filter {
                    when(it) {
                        is DeptNodeItem -> {
                            it.departmentName?.uppercase(Locale.getDefault())?.contains(queryKey) == true
                        }
                        is TeamItem -> {
                            // A team matches on its name or its notes, and a null field simply
                            // does not match.
                            it.teamName?.uppercase(Locale.getDefault())?.contains(queryKey) == true || it.teamNotes?.uppercase(Locale.getDefault())?.contains(queryKey) == true
                        }
                        is ContactItem -> {
                            // The employee number is uppercased like the name, so it matches
                            // regardless of case.
                            it.employeeName?.uppercase(Locale.getDefault())?.contains(queryKey) == true || it.employeeNumber?.uppercase(Locale.getDefault())?.contains(queryKey) == true
                        }
                        else -> false
                    }
                }
                mSearchItems.clear()
                mSearchItems.addAll(deptResults)
                searchItemLD.value = mSearchItems
            }
        }
    }
}
