/*
 * Holds one user's account, role and permission data as a plain model with getters and setters and
 * no logic of its own. Boolean flags start false, Department and Jobtitle start as empty strings,
 * and grayUserType and arteryUserType start as "0". Every other reference field stays null until
 * its setter runs.
 */
package com.torrelia.im.module.publicmodel;

import com.torrelia.im.base.BaseModel;

import java.util.Map;

/**
 *
 * user info
 */
public class UserInfo extends BaseModel {


    /**
     * The only field that starts in lower case. Its accessors are getUUID and setUUID rather than
     * getUuid and setUuid.
     */
    private String uuid;

    private String UserId;

    private String TelePhone;

    private String UserName;

    private String PeopleNo;

    /**
     * Defaults to an empty string rather than null, so a reader gets "" before any setter runs;
     * Jobtitle works the same way.
     */
    private String Department = "";

    private String Region;

    /**
     * Boolean accessors drop the Is prefix: IsOther is read by isOther and written by setOther,
     * and IsMobileAccount, IsPDA, IsOpenAudio and IsShowName follow the same pattern.
     */
    private boolean IsOther = false;

    private boolean IsMobileAccount = false;

    /**
     * RoleType, Rank and DataSync are ints that default to 0. No range is checked, so any int is
     * accepted.
     */
    private int RoleType;

    private String Jobtitle = "";

    /**
     * Datas, MAuthDatas and jurisdiction stay null until set. Their setters store the given map
     * reference itself, so later changes to that map show through the getter.
     */
    private Map<String, String> Datas;

    private boolean IsPDA = false;

    private String CZDepart;

    private String GroupId;

    private boolean IsOpenAudio = false;

    private String NodeGroupId;

    private Map<String, String> MAuthDatas;

    private int Rank;

    private boolean IsShowName;

    private int DataSync;

    /**
     * Unlike the other Is fields this one is a String, not a boolean, and its accessors keep the
     * prefix as getIsAgree and setIsAgree.
     */
    private String IsAgree;

    private Map<String, String> jurisdiction;

    /**
     * Both type fields start as the string "0" rather than null. A setter can still replace them
     * with null or any other text.
     */
    private String grayUserType = "0";

    private String arteryUserType = "0";

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String telePhone) {
        TelePhone = telePhone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPeopleNo() {
        return PeopleNo;
    }

    public void setPeopleNo(String peopleNo) {
        PeopleNo = peopleNo;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    /**
     * Returns the lower-case uuid field, which may be null if setUUID was never called.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public boolean isOther() {
        return IsOther;
    }

    public void setOther(boolean other) {
        IsOther = other;
    }

    public boolean isMobileAccount() {
        return IsMobileAccount;
    }

    public void setMobileAccount(boolean mobileAccount) {
        IsMobileAccount = mobileAccount;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        RoleType = roleType;
    }

    public String getJobtitle() {
        return Jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        Jobtitle = jobtitle;
    }

    public Map<String, String> getDatas() {
        return Datas;
    }

    public void setDatas(Map<String, String> datas) {
        Datas = datas;
    }

    public boolean isPDA() {
        return IsPDA;
    }

    /**
     * The parameter is named PDA but is written to IsPDA.
     */
    public void setPDA(boolean PDA) {
        IsPDA = PDA;
    }

    public String getCZDepart() {
        return CZDepart;
    }

    public void setCZDepart(String CZDepart) {
        this.CZDepart = CZDepart;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public boolean isOpenAudio() {
        return IsOpenAudio;
    }

    public void setOpenAudio(boolean openAudio) {
        IsOpenAudio = openAudio;
    }

    public String getNodeGroupId() {
        return NodeGroupId;
    }

    public void setNodeGroupId(String nodeGroupId) {
        NodeGroupId = nodeGroupId;
    }

    public Map<String, String> getMAuthDatas() {
        return MAuthDatas;
    }

    public void setMAuthDatas(Map<String, String> MAuthDatas) {
        this.MAuthDatas = MAuthDatas;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public boolean isShowName() {
        return IsShowName;
    }

    public void setShowName(boolean showName) {
        IsShowName = showName;
    }

    public int getDataSync() {
        return DataSync;
    }

    public void setDataSync(int dataSync) {
        DataSync = dataSync;
    }

    public String getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(String isAgree) {
        IsAgree = isAgree;
    }


    public Map<String, String> getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(Map<String, String> jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public String getGrayUserType() {
        return grayUserType;
    }

    public void setGrayUserType(String grayUserType) {
        this.grayUserType = grayUserType;
    }

    public String getArteryUserType() {
        return arteryUserType;
    }

    public void setArteryUserType(String arteryUserType) {
        this.arteryUserType = arteryUserType;
    }
}
