/*
 * Holds one contact's profile as plain nullable fields, with four nested entities for duty,
 * department, certificate and contract details. The bean and every nested entity implement
 * Serializable, so a filled instance can be written as one object graph. Only name and duty change
 * their input: their setters store the result of TextZhiKongUtils.filterStr rather than the raw
 * value.
 */
package com.sysarix.kuasheng.contacts.net.res

import com.sysarix.kuasheng.common.kit.util.TextZhiKongUtils

import java.io.Serializable

class UserInfoResBean : Serializable {

    var id: String? = null
    var phone: String? = null
    var icNumber: String? = null
    var name: String? = null
        set(value) {
            // Java deserialization restores fields directly without calling this setter, so only
            // assignments made through the property are filtered.
            field = TextZhiKongUtils.filterStr(value)
        }
    var qq: String? = null
    var webchat: String? = null
    var email: String? = null
    var sex: String? = null
    var age: String? = null
    var birthday: String? = null
    var dutyId: String? = null
    var duty: String? = null
        set(value) {
            // Uses the same filtering as name; the raw string is not stored, so callers reading
            // duty get the filtered form.
            field = TextZhiKongUtils.filterStr(value)
        }
    /**
     * Filled independently of dutyId and duty, and nothing in the bean keeps them in step.
     */
    var dutyInfo: DutyInfoEntity? = null
    var departmentId: String? = null
    var department: String? = null
    /**
     * Its networkId and networkName are separate from the bean's own fields of those names and are
     * not synced with them.
     */
    var departmentInfo: DepartmentInfoEntity? = null
    var identityNumber: String? = null
    var positiveDate: String? = null
    var seniority: String? = null
    var employeeNumber: String? = null
    var inductionDate: String? = null
    var arrivalDate: String? = null
    var reportType: String? = null
    var leader: String? = null
    var leaderId: String? = null
    var locationProvince: String? = null
    var locatioinCity: String? = null
    var inOffice: String? = null
    var employingUnit: String? = null
    var privateMobile: String? = null
    var companyMobile: String? = null
    var dataFlag: String? = null
    var certificate: CertificateEntity? = null
    var higherDepartment: String? = null
    var higherDepartmentId: String? = null
    var professionalLeader: String? = null
    var professionalLeaderId: String? = null
    var photoUrl: String? = null
    var registerFaceCode: String? = null
    var identityAddress: String? = null
    var employeeArea: String? = null
    var shortPhoneArea: String? = null
    var shortPhone: String? = null
    var contract: ContractEntity? = null
    var departureDate: String? = null
    var networkId: String? = null
    var networkName: String? = null
    var privateMobileMask: String? = null
    var companyMobileMask: String? = null
    var icNumberMask: String? = null
    var identityNumberMask: String? = null
    var infomationType: String? = null
    var officeStatus: String? = null

    /**
     * Unlike name and duty, the rank fields are stored exactly as given, with no filtering.
     */
    var rankCode: String? = null
    var rank: String? = null

    /**
     * Nested entities implement Serializable so a bean with any of them set can be serialized.
     */
    class DutyInfoEntity : Serializable {
        var dutyHierarchyUp: String? = null
        var jobType: String? = null
        var sequence: String? = null
    }

    class DepartmentInfoEntity : Serializable {
        var chargeId: String? = null
        var chargeName: String? = null
        var departmentCode: String? = null
        var departmentId: String? = null
        var departmentIdRoute: String? = null
        var siteId: String? = null
        var siteName: String? = null
        var departmentName: String? = null
        var departmentRoute: String? = null
        var hierarchy: String? = null
        var networkId: String? = null
        var networkName: String? = null
    }

    class CertificateEntity : Serializable {
        var roadTransportCertificate: String? = null
        var issueDate: String? = null
        var vehicleLevel: String? = null
        var level: String? = null
    }

    /**
     * ContractEntity holds a single mainBody string; any field added here keeps the class
     * serializable only if its type is serializable too.
     */
    class ContractEntity : Serializable {
        var mainBody: String? = null
    }
}
