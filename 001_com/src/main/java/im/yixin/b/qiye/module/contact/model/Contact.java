package im.yixin.b.qiye.module.contact.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A person of the company's contacts: the flat fields of the last department record read, and every
 * department (DepInfo) the person is in.
 */
public class Contact implements Serializable {
    private String contactId;
    private String departmentId;
    private String userId;
    private Integer state;
    private String name;
    private int optTag;
    private long updateTag;
    private String email;
    private String icon;
    private String bindMobile;
    private String countryCode;
    private int isMobileVisible;
    private String mobile;
    private String guid;
    private String position;
    private String jobNo;
    private String role;
    private String note;
    private String remarkName;
    private String sign;
    private String extField;
    private int sex;
    private int userType;
    private int visible;
    private List<DepInfo> depInfos;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public int getOptTag() {
        return optTag;
    }

    public void setOptTag(int optTag) {
        this.optTag = optTag;
    }

    public long getUpdateTag() {
        return updateTag;
    }

    public void setUpdateTag(long updateTag) {
        this.updateTag = updateTag;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getIsMobileVisible() {
        return isMobileVisible;
    }

    public void setIsMobileVisible(int isMobileVisible) {
        this.isMobileVisible = isMobileVisible;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public List<DepInfo> getDepInfos() {
        return depInfos;
    }

    public void setDepInfos(List<DepInfo> depInfos) {
        this.depInfos = depInfos;
    }

    /** one department the person belongs to, as its contact record says */
    public static class DepInfo implements Serializable {
        private String depId;
        private String contactId;
        private int top;
        private long topTime;
        private int state;

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public long getTopTime() {
            return topTime;
        }

        public void setTopTime(long topTime) {
            this.topTime = topTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /** signed up: has a user id (not empty, not "0") */
    public boolean isActive() {
        return !(TextUtils.isEmpty(userId) || "0".equals(userId));
    }

    /** the name shown: the remark given to the person, else the name */
    public String getName() {
        return TextUtils.isEmpty(remarkName) ? name : remarkName;
    }

    /** the person's own name */
    public String getRealName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
