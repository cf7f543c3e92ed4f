/*
 * Serializable bean for a pushed or listed item: business and system name strings, an icon and a
 * module id, numeric type, push, skip and message ids, click, read and handle values, two boolean
 * show flags, and two untyped payloads. Each getter and setter reads or writes its field directly,
 * with no checks or conversions.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class MobileUrlModel implements Serializable {

    /**
     * The fields are protected, so subclasses can read and write them directly without going
     * through the accessors.
     */
    protected String business;
    protected String sysName;
    protected String icon;
    protected String moduleId;
    protected int pushType;
    protected int messageId;
    protected int type;
    protected int isClick;
    protected int skipType;
    /**
     * bizParam is typed Object, so it can hold whatever shape a deserializer produces; callers
     * must cast or inspect it before use.
     */
    protected Object bizParam;
    protected int handle;
    protected int read;
    /**
     * isShowRead and isShowHandle are booleans, while read and handle are ints, so the two pairs
     * have different accessors, for example isShowRead() versus getRead().
     */
    protected boolean isShowRead;
    protected boolean isShowHandle;
    /**
     * Like bizParam, form is an untyped Object that callers must cast themselves.
     */
    protected Object form;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean isShowRead() {
        return isShowRead;
    }

    /**
     * Following the JavaBeans naming for booleans, the setter drops the "is" prefix, so the
     * property name is showRead.
     */
    public void setShowRead(boolean showRead) {
        isShowRead = showRead;
    }

    public boolean isShowHandle() {
        return isShowHandle;
    }

    public void setShowHandle(boolean showHandle) {
        isShowHandle = showHandle;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getBizParam() {
        return bizParam;
    }

    public void setBizParam(Object bizParam) {
        this.bizParam = bizParam;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Object getForm() {
        return form;
    }

    public void setForm(Object form) {
        this.form = form;
    }
}
