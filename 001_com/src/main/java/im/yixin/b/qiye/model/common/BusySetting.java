/*
 * Serializable holder for a busy setting: a length in minutes, a start time, a system time and a
 * user id, each reached only through plain getters and setters.
 */
package im.yixin.b.qiye.model.common;

import java.io.Serializable;

public class BusySetting implements Serializable{
    /**
     * A fixed value lets instances serialized earlier still be read while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 8223492820131174147L;
    int busyInMinutes;      //暂设置的时间
    long startTime;
    long systemTime;
    long uid;
    public int getBusyInMinutes() {
        return busyInMinutes;
    }
    public void setBusyInMinutes(int busyInMinutes) {
        this.busyInMinutes = busyInMinutes;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getSystemTime() {
        return systemTime;
    }
    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
    public long getUid() {
        return uid;
    }
    public void setUid(long uid) {
        this.uid = uid;
    }

}
