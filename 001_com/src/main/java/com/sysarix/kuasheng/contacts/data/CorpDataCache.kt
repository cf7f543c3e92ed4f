package com.sysarix.kuasheng.contacts.data

import com.sysarix.kuasheng.contacts.model.CorpTeamIntro
import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * Enterprise-group info by group id. Each call fetches the info again
 * (`kuasheng.group2.enterpriseTeam.getInfo`) and keeps the latest result; when the request fails
 * the last kept info for that id is returned, or null when there is none.
 */
object CorpDataCache {

    private val repository by lazy { ContactTeamRepository() }

    private val corpGroupInfoMap: MutableMap<Long, CorpTeamIntro> = ConcurrentHashMap()

    suspend fun getCorpGroupInfo(teamId: Long): CorpTeamIntro? {
        val result = repository.getCorpTeamInfo(teamId)
        val data = result.data
        if (result.success && data != null) {
            corpGroupInfoMap[teamId] = data
            return data
        }
        return corpGroupInfoMap[teamId]
    }
}
