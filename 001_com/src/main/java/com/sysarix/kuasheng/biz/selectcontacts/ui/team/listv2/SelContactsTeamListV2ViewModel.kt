/*
 * Loads the team list through SelectContactsRepository and publishes it in two LiveData streams:
 * the full list from initData, and keyword results from onSearchKeyChange. Both go through
 * getTeamList, which reports progress and failures on loadingStatus. Only search requests are kept
 * in searchJob, so each new key cancels the previous search while the initial load runs on.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

class SelContactsTeamListV2ViewModel: ViewModel() {
    private val repository: SelectContactsRepository by lazy {
        SelectContactsRepository()
    }

    private val _teamList = MutableLiveData<List<TeamItem>>()
    val teamItems: LiveData<List<TeamItem>> = _teamList
    private val _searchTeams = MutableLiveData<List<TeamItem>>()
    val searchContacts: LiveData<List<TeamItem>> = _searchTeams
    /**
     * First is whether a load is running; second is the repository's warning text on failure,
     * otherwise null.
     */
    private val _loadingStatus = MutableLiveData<Pair<Boolean, String?>>()
    val loadingStatus: LiveData<Pair<Boolean, String?>> = _loadingStatus
    private var searchJob: Job? = null

    fun initData(){
        getTeamList(isSearch = false)
    }

    /**
     * The loading flag is raised only for the full load, yet every success clears it; a missing
     * data list is published as empty.
     */
    private fun getTeamList(teamName: String? = null, isSearch: Boolean = true) {
        val job = viewModelScope.launch {
            if(!isSearch){
                _loadingStatus.value = true to null
            }
            val result = repository.getTeamList(teamName)
            if (result.success) {
                _loadingStatus.value = false to null
                if(isSearch){
                    _searchTeams.value = result.data ?: arrayListOf()
                }else{
                    _teamList.postValue(result.data?: arrayListOf())
                }
            }else{
                _loadingStatus.value = false to result.getWarnMsg()?.toString()
            }

        }
        // Recorded after launch so the next key change can cancel it.
        if (isSearch) searchJob = job
    }

    fun onSearchKeyChange(key: String){
        // A blank key clears the results at once without a request. An earlier search still in
        // flight is cancelled first so its results cannot arrive afterwards.
        searchJob?.cancel()
        if(key.isBlank()){
            _searchTeams.value = emptyList()
        }else{
            getTeamList(key)
        }
    }

}
