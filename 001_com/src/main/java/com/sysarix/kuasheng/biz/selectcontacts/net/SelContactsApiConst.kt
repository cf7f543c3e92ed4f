/*
 * Holds the remote method names for contact selection as string constants: recent contacts,
 * organization trees and their search, department duties, direct subordinates, teams and team
 * members, tree node and authority lookups, working content and global search.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

object SelContactsApiConst {
    const val GET_RECENT_CONTACTS = "kuasheng.contact.ksBookVersion.getNormalRecentContacts"

    /**
     * Tree and search variants under ksBookVersion, separate from the ksDept ones below.
     */
    const val CONTACT_SEL_ORGANIZATION_TREE_GET = "kuasheng.contact.ksBookVersion.getOrganizationTree"
    const val CONTACT_SEL_ORGANIZATION_SEARCH = "kuasheng.contact.ksBookVersion.organizationTreeSearch"

    const val CONTACT_ORGANIZATION_TREE_GET = "kuasheng.ksDept.tree"
    const val CONTACT_ORGANIZATION_SEARCH = "kuasheng.ksDept.search"
    const val CONTACT_ORGANIZATION_DUTY = "kuasheng.ksDuty.getDutyListByDeptId"
    const val GET_SUBORDINATE_LIST = "kuasheng.contact.ksInitBase.getDirectSubordinate"
    const val GET_TEAM_LIST = "kuasheng.group2.imTeam.getTeamList"
    const val GET_CONTACT = "kuasheng.group2.imTeamMember.listByTeamId"
    const val GET_CONTACT_SEARCH = "kuasheng.group2.imTeamMember.searchImTeamMember"
    const val GET_TREE_NODE = "kuasheng.contact.ksBookVersion.getTreeNodeInfoForChooseUser"
    const val GET_PERMISSION_TREE_NODE_LIST = "kuasheng.contact.ksDept.getHasAuthorityDeptCode"
    const val workingStatusAndContents = "kuasheng.contact.employee.getWorkingContent"

    /**
     * Aggregate search goes to the search service rather than the contact service.
     */
    const val GLOBAL_SEARCH = "kuasheng.search.ksGlobalSearch.aggregateSearch"
}
