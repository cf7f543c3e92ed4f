/*
 * Holds one record of department-style data as a data class with 29 nullable, mutable properties
 * and no behavior of its own.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later. The generated equals and hashCode cover all properties, so changing one after storing the
 * instance in a hash-based set or map changes its hash.
 */
data class ContactOrganizationSearchInfo(
    var id: String? = null,
    var name: String? = null,
    var chargeId: String? = null,
    var chargeName: String? = null,
    var dutyId: String? = null,
    var dutyName: String? = null,
    var chargeHierarchy: String? = null,
    var departmentDuty: String? = null,
    var departmentPosition: String? = null,
    var parentId: String? = null,
    var parentName: String? = null,
    var hierarchy: String? = null,
    var hierarchyCode: String? = null,
    var departmentCode: String? = null,
    var departmentRoute: String? = null,
    var virtualDepartment: String? = null,
    var reason: String? = null,
    var instructions: String? = null,
    var traceId: String? = null,
    var createdBy: Long? = null,
    var creationDate: String? = null,
    var updatedBy: Long? = null,
    var updationDate: String? = null,
    var employeeNum: Int? = null,
    var currentEmployeeNum: Int? = null,
    var subDepartmentNum: Int? = null,
    var planningStaffNum: Int? = null,
    var canSelected: Int? = null,
    var level: Int? = null
)
