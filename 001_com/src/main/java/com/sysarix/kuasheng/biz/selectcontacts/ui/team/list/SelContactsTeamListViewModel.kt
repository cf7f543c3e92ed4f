/*
 * Fetches teams from the repository and exposes them as LiveData for a list screen and its search
 * box. initData loads the full list with a loading flag, while searches reuse the same fetch with
 * a name and write to a separate stream. Only the latest search job is kept, so a newer key can
 * cancel it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.getWarnMsg

class SelContactsTeamListViewModel : ViewModel() {


    private val repository: SelectContactsRepository by lazy {
        SelectContactsRepository()
    }

    private val _teamList = MutableLiveData<List<TeamItem>>()

    /**
     * 好友group列表
     */
    val teamItems: LiveData<List<TeamItem>> = _teamList

    private val _searchTeams = MutableLiveData<List<TeamItem>>()

    /**
     * 搜索到的好友列表
     */
    val searchContacts: LiveData<List<TeamItem>> = _searchTeams

    /**
     * First is whether loading is in progress; second is the warning text after a failed request,
     * otherwise null.
     */
    private val _loadingStatus = MutableLiveData<Pair<Boolean,String?>>()
    val loadingStatus: LiveData<Pair<Boolean,String?>> = _loadingStatus

    private var searchJob: Job? = null



    fun initData(){
        getTeamList(isSearch = false)
    }

    /**
     * A null teamName fetches all teams; a failure emits (false, warning) and leaves both lists
     * unchanged, and null data becomes an empty list.
     */
    private fun getTeamList(teamName:String? = null,isSearch:Boolean = true){
        val job = viewModelScope.launch {
            if (!isSearch) _loadingStatus.value = Pair(true,null)
            val result = repository.getTeamList(teamName)
            if (!result.success) {
                _loadingStatus.value = Pair(false,result.getWarnMsg()?.toString())
                return@launch
            }
            _loadingStatus.value = Pair(false,null)
            if (isSearch) {
                _searchTeams.value = result.data ?: ArrayList()
            }else{
                _teamList.postValue(result.data ?: ArrayList())
            }
        }
        // Only search jobs are stored, so a key change never cancels the initial load.
        if (isSearch) searchJob = job
    }


    fun onSearchKeyChange(key:String){
        // A blank key clears results immediately without a request; any earlier search still
        // running is cancelled first so its response cannot overwrite newer results.
        searchJob?.cancel()
        if(key.isBlank()){
            _searchTeams.value = emptyList()
        }else{
            getTeamList(key)
        }
    }

}
