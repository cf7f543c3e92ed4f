/*
 * Collects organizations and other buckets from SelectContactsManager into one list and filters it
 * in memory by keyword. initData fills mItems and publishes it through items. onSearch publishes
 * matches through searchItemLD, so searches find nothing until initData has run. Both LiveData
 * emit the same list instances that later calls clear and refill.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.result2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelContactsResult2ViewModel : ViewModel() {
    /**
     * Lets a newer keyword cancel the previous filter before that filter publishes.
     */
    private var dearchJob: Job? = null
    val mItems = mutableListOf<Any>()
    val items = MutableLiveData<List<Any>>()

    val mSearchItems = mutableListOf<Any>()
    val searchItemLD = MutableLiveData<List<Any>>()

    var isSearch: Boolean = false

    fun initData() {
        mItems.clear()
        mItems.addAll(SelectContactsManager.organizations.values)
        // Organizations go first, and OrganizationBean entries in allBuckets are skipped so they
        // do not appear twice.
        mItems.addAll(SelectContactsManager.allBuckets.filter { it !is OrganizationBean })
        items.value = mItems
    }

    fun onSearch(key: String?) {
        // A null, blank or "-" key shows all loaded items at once, without launching a job.
        if (key == "-" || key.isNullOrBlank()) {
            mSearchItems.clear()
            mSearchItems.addAll(mItems)
            searchItemLD.value = mSearchItems
            return
        }
        dearchJob?.cancel()
        dearchJob = viewModelScope.launch {
            val keyword = key.uppercase(Locale.getDefault())
            val result = mItems.filter {
                // Matching is a case-insensitive substring test, so "ann" matches employeeName
                // "Joanna". Null fields and other item types, organizations included, never match.
                when (it) {
                    is ContactItem -> (it.employeeName?.uppercase(Locale.getDefault())?.contains(keyword) == true) || (it.employeeNumber?.uppercase(Locale.getDefault())?.contains(
                        keyword
                    ) == true)

                    is DeptNodeItem -> it.departmentName?.uppercase(Locale.getDefault())?.contains(keyword) == true
                    is TeamItem -> it.teamName?.uppercase(Locale.getDefault())?.contains(keyword) == true || it.teamNotes?.uppercase(Locale.getDefault())
                        ?.contains(keyword) == true

                    else -> false
                }
            }
            mSearchItems.clear()
            mSearchItems.addAll(result)
            searchItemLD.value = mSearchItems
        }
    }
}
