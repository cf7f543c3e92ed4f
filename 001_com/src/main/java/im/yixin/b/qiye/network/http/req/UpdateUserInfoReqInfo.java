package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * 修改个人信息 (cmd 402): only the fields set are sent (head picture, name, sex, mobile, position, remark, signature,
 * or a custom card field by its name and value).
 */
public class UpdateUserInfoReqInfo implements Serializable {
    private String icon;
    private String name;
    private Integer sex;
    private String mobile;
    private String position;
    private String remark;
    private String signature;
    private String extName;
    private String extValue;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getExtValue() {
        return extValue;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }
}
