/*
 * Models one employee's profile as some fifty String fields plus four nested entity types for
 * department, certificate, duty and contract. Each has plain getters and setters and no logic. The
 * nested types are inner, non-static classes, so each instance must be created from an enclosing
 * UserInfoV2 (outer.new ContractEntity()). No field has a default value, so all start null.
 * Several values come as a plain field plus a matching Mask field; the class stores both
 * independently and never derives one from the other.
 */
package com.torrelia.im.module.publicmodel;

import com.torrelia.im.base.BaseModel;

/*用户信息*/
public class UserInfoV2 extends BaseModel{
    /**
     * The leader and leaderId fields are set separately; changing one never updates the other, and
     * the same holds for professionalLeader and professionalLeaderId.
     */
    private String leader;//直接上级姓名
    /**
     * rankCode and rank are two independent strings. The class keeps no mapping between them.
     */
    private String rankCode;
    /**
     * higherDepartment and higherDepartmentId form another pair that the caller must keep
     * consistent, since nothing here links them.
     */
    private String higherDepartment;
    private String departmentId;//部门id
    private String networkName;//网点名称
    /**
     * These flat department fields sit beside departmentInfo, which carries its own departmentId
     * and networkId. Nothing keeps the flat copies and the nested ones in sync.
     */
    private String higherDepartmentId;
    private String leaderId;//直接上级id
    private String employeeNumber;//内部员工号
    private String reportType;
    /**
     * privateMobile pairs with privateMobileMask, and companyMobile with companyMobileMask. Each
     * value is stored as given, with no masking applied here.
     */
    private String privateMobile;
    private String rank;
    private String networkId;//网点id
    private String companyMobile;
    private String id;//用户id
    /**
     * qq, webchat and email are free text, and no format check is done.
     */
    private String qq;
    private String registerFaceCode;//面部注册返回的key

    /**
     * These registerFaceCode accessors sit among the field declarations. Declaration order does
     * not affect behaviour.
     */
    public String getRegisterFaceCode() {
        return registerFaceCode;
    }

    public void setRegisterFaceCode(String registerFaceCode) {
        this.registerFaceCode = registerFaceCode;
    }

    /**
     * icNumber pairs with icNumberMask, and the two are stored independently.
     */
    private String icNumber;

    /**
     * inOffice and officeStatus are both plain strings, and no conversion exists between them.
     */
    private String inOffice;

    /**
     * locationProvince pairs with locatioinCity, the field's own spelling, which its getter and
     * setter also use.
     */
    private String locationProvince;
    /**
     * Holds a nested ContractEntity that stays null until setContract runs.
     */
    private ContractEntity contract;//主体
    private String employeeArea;//员工区片
    private String professionalLeader;//业务虚线上级姓名
    /**
     * dataFlag, reportType and infomationType are untyped strings, and the class accepts any text
     * for them.
     */
    private String dataFlag;
    private String shortPhone;//内部短号
    /**
     * Dates such as arrivalDate, positiveDate, birthday, inductionDate and departureDate are kept
     * as strings. Nothing parses or validates them.
     */
    private String arrivalDate;//调入时间
    private String icNumberMask;
    private String positiveDate;//转正时间
    private String phone;
    private String professionalLeaderId;//业务虚线上级id
    private String name;//姓名
    private String birthday;//生日
    private String employingUnit;//用工单位
    /**
     * Nested duty details live beside the flat duty and dutyId fields. Setting one does not change
     * the other.
     */
    private DutyInfoEntity dutyInfo;
    private CertificateEntity certificate;
    private String infomationType;
    private String companyMobileMask;
    private String photoUrl;
    private String privateMobileMask;
    /**
     * identityNumber pairs with identityNumberMask, and both are stored as given.
     */
    private String identityNumber;
    private String locatioinCity;
    private String officeStatus;
    private String dutyId;//职务id
    private String departureDate;
    private String department;//部门
    private String email;
    private String webchat;
    private String sex;
    private String shortPhoneArea;//归属网点
    private String inductionDate;//入职时间
    private String identityNumberMask;
    private String duty;//职务
    /**
     * age and seniority are stored strings. Nothing computes them from birthday or inductionDate,
     * so they can disagree with those dates.
     */
    private String seniority;//工龄
    private DepartmentInfoEntity departmentInfo;
    private String age;//年龄
    private String identityAddress;//籍贯

    /**
     * Getters return the stored field directly. For the nested entity fields this is the same
     * object, so changes made through it affect this instance.
     */
    public String getLeader() {
        return leader;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getHigherDepartment() {
        return higherDepartment;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getHigherDepartmentId() {
        return higherDepartmentId;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getReportType() {
        return reportType;
    }

    public String getPrivateMobile() {
        return privateMobile;
    }

    /**
     * Here rank is a String, whereas UserInfo keeps Rank as an int, so values moved between the
     * two models need converting.
     */
    public String getRank() {
        return rank;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getId() {
        return id;
    }

    public String getQq() {
        return qq;
    }

    public String getIcNumber() {
        return icNumber;
    }

    public String getInOffice() {
        return inOffice;
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public ContractEntity getContract() {
        return contract;
    }

    public String getEmployeeArea() {
        return employeeArea;
    }

    public String getProfessionalLeader() {
        return professionalLeader;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getIcNumberMask() {
        return icNumberMask;
    }

    public String getPositiveDate() {
        return positiveDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfessionalLeaderId() {
        return professionalLeaderId;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmployingUnit() {
        return employingUnit;
    }

    public DutyInfoEntity getDutyInfo() {
        return dutyInfo;
    }

    public CertificateEntity getCertificate() {
        return certificate;
    }

    public String getInfomationType() {
        return infomationType;
    }

    public String getCompanyMobileMask() {
        return companyMobileMask;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPrivateMobileMask() {
        return privateMobileMask;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLocatioinCity() {
        return locatioinCity;
    }

    public String getOfficeStatus() {
        return officeStatus;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getWebchat() {
        return webchat;
    }

    public String getSex() {
        return sex;
    }

    public String getShortPhoneArea() {
        return shortPhoneArea;
    }

    public String getInductionDate() {
        return inductionDate;
    }

    public String getIdentityNumberMask() {
        return identityNumberMask;
    }

    public String getDuty() {
        return duty;
    }

    public DepartmentInfoEntity getDepartmentInfo() {
        return departmentInfo;
    }

    public String getAge() {
        return age;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getIdentityAddress() {
        return identityAddress;
    }

    /**
     * Setters store the given value with no null or format checks, so passing null clears the
     * field.
     */
    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setHigherDepartment(String higherDepartment) {
        this.higherDepartment = higherDepartment;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setHigherDepartmentId(String higherDepartmentId) {
        this.higherDepartmentId = higherDepartmentId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setPrivateMobile(String privateMobile) {
        this.privateMobile = privateMobile;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setCompanyMobile(String companyMobile) {
        this.companyMobile = companyMobile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setInOffice(String inOffice) {
        this.inOffice = inOffice;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    /**
     * The argument must be a ContractEntity created from some UserInfoV2 instance, because the
     * type is an inner class.
     */
    public void setContract(ContractEntity contract) {
        this.contract = contract;
    }

    public void setEmployeeArea(String employeeArea) {
        this.employeeArea = employeeArea;
    }

    public void setProfessionalLeader(String professionalLeader) {
        this.professionalLeader = professionalLeader;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setShortPhone(String shortPhone) {
        this.shortPhone = shortPhone;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setIcNumberMask(String icNumberMask) {
        this.icNumberMask = icNumberMask;
    }

    public void setPositiveDate(String positiveDate) {
        this.positiveDate = positiveDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfessionalLeaderId(String professionalLeaderId) {
        this.professionalLeaderId = professionalLeaderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmployingUnit(String employingUnit) {
        this.employingUnit = employingUnit;
    }

    public void setDutyInfo(DutyInfoEntity dutyInfo) {
        this.dutyInfo = dutyInfo;
    }

    public void setCertificate(CertificateEntity certificate) {
        this.certificate = certificate;
    }

    public void setInfomationType(String infomationType) {
        this.infomationType = infomationType;
    }

    public void setCompanyMobileMask(String companyMobileMask) {
        this.companyMobileMask = companyMobileMask;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPrivateMobileMask(String privateMobileMask) {
        this.privateMobileMask = privateMobileMask;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setLocatioinCity(String locatioinCity) {
        this.locatioinCity = locatioinCity;
    }

    public void setOfficeStatus(String officeStatus) {
        this.officeStatus = officeStatus;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebchat(String webchat) {
        this.webchat = webchat;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShortPhoneArea(String shortPhoneArea) {
        this.shortPhoneArea = shortPhoneArea;
    }

    public void setInductionDate(String inductionDate) {
        this.inductionDate = inductionDate;
    }

    public void setIdentityNumberMask(String identityNumberMask) {
        this.identityNumberMask = identityNumberMask;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setDepartmentInfo(DepartmentInfoEntity departmentInfo) {
        this.departmentInfo = departmentInfo;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public void setIdentityAddress(String identityAddress) {
        this.identityAddress = identityAddress;
    }

    /**
     * Holds department, network and site identifiers and names as independent strings. As an inner
     * class, each instance keeps a hidden reference to the UserInfoV2 it was created from.
     */
    public class DepartmentInfoEntity  extends BaseModel {
        private String chargeId;//对应部门负责人id
        private String hierarchy;//所属部门等级
        /**
         * departmentCode, departmentId and departmentName are plain strings, and no lookup between
         * code, id and name is done.
         */
        private String departmentCode;
        /**
         * Both route fields are single strings that the class never splits or checks, so their
         * format is whatever the setter received.
         */
        private String departmentIdRoute;//对应网点的所有部门id
        private String chargeName;//对应部门负责人
        private String departmentRoute;//对应网点的所有部门
        private String departmentId;
        private String departmentName;
        private String networkId;//所属网点id
        private String networkName;//所属网点名称
        /**
         * siteId and siteName form a pair separate from networkId and networkName, and nothing
         * links the two pairs.
         */
        private String siteId;
        private String siteName;

        /**
         * Setters for the first six fields come before their getters. Order has no effect.
         */
        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public void setHierarchy(String hierarchy) {
            this.hierarchy = hierarchy;
        }

        public void setDepartmentCode(String departmentCode) {
            this.departmentCode = departmentCode;
        }

        public void setDepartmentIdRoute(String departmentIdRoute) {
            this.departmentIdRoute = departmentIdRoute;
        }

        public void setChargeName(String chargeName) {
            this.chargeName = chargeName;
        }

        public void setDepartmentRoute(String departmentRoute) {
            this.departmentRoute = departmentRoute;
        }

        public String getChargeId() {
            return chargeId;
        }

        public String getHierarchy() {
            return hierarchy;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        public String getDepartmentIdRoute() {
            return departmentIdRoute;
        }

        public String getChargeName() {
            return chargeName;
        }

        public String getDepartmentRoute() {
            return departmentRoute;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getNetworkId() {
            return networkId;
        }

        public void setNetworkId(String networkId) {
            this.networkId = networkId;
        }

        public String getNetworkName() {
            return networkName;
        }

        public void setNetworkName(String networkName) {
            this.networkName = networkName;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

    }

    /**
     * Stores certificate details as four strings, set and read one by one. issueDate is text, not
     * a parsed date.
     */
    public class CertificateEntity extends BaseModel {
        private String roadTransportCertificate;
        private String level;
        private String vehicleLevel;
        private String issueDate;//发证日期

        public void setRoadTransportCertificate(String roadTransportCertificate) {
            this.roadTransportCertificate = roadTransportCertificate;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setVehicleLevel(String vehicleLevel) {
            this.vehicleLevel = vehicleLevel;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getRoadTransportCertificate() {
            return roadTransportCertificate;
        }

        public String getLevel() {
            return level;
        }

        public String getVehicleLevel() {
            return vehicleLevel;
        }

        public String getIssueDate() {
            return issueDate;
        }

    }

    /**
     * Holds duty details as three independent strings. The sequence accessors come last, but order
     * does not matter.
     */
    public class DutyInfoEntity  extends BaseModel {
        private String sequence;//职务序列
        private String dutyHierarchyUp;
        private String jobType;

        public String getDutyHierarchyUp() {
            return dutyHierarchyUp;
        }

        public String getJobType() {
            return jobType;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setDutyHierarchyUp(String dutyHierarchyUp) {
            this.dutyHierarchyUp = dutyHierarchyUp;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getSequence() {
            return sequence;
        }


    }

    /**
     * Wraps a single mainBody string, which stays null until setMainBody runs.
     */
    public class ContractEntity  extends BaseModel{

        private String mainBody;

        public String getMainBody() {
            return mainBody;
        }

        public void setMainBody(String mainBody) {
            this.mainBody = mainBody;
        }
    }
}
