/*
 * Request body for an upgrade check. It carries the device type, the user id, the current version
 * code and a flag that forces the check.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GetUpgradeReqInfo implements Serializable {
    private static final long serialVersionUID = 7956849972156976730L;

    /**
     * Preset to 1, so every request reports device type 1 unless a caller overrides it through
     * setDeviceType.
     */
    private int deviceType = 1;

    private long uid;

    /**
     * Plain long, so a request built without setVersionCode reports version 0.
     */
    private long versionCode;

    /**
     * 强制检测升级
     */
    @JSONField(deserialize = true)
    private boolean forceCheck;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The forceCheck field uses fastjson's default deserialize = true and is false until
     * setForceCheck(true) is called.
     */
    public boolean isForceCheck() {
        return forceCheck;
    }

    public void setForceCheck(boolean forceCheck) {
        this.forceCheck = forceCheck;
    }

}
