/*
 * Team search result holding a nullable TeamModel list and a hasNext flag.
 */
package com.sysarix.kuasheng.biz.search.model

class TeamData : SearchBaseModel() {

    var hasNext:Boolean = false
    var imTeamInfoVos:List<TeamModel>? = null

}
