package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * 人员选择器对外统一返回的信息集合
 * @property deptList List<OrganizationBean>?
 * @property groupList List<TeamSelBean>?
 * @property employeeList List<ContactSelBean>?
 */
data class SelectReturnV2Bean(
        var deptList:List<OrganizationBean>? = ArrayList(),
        var groupList:List<TeamSelBean>? = ArrayList(),
        var employeeList:List<ContactSelBean>? = ArrayList(),

)
