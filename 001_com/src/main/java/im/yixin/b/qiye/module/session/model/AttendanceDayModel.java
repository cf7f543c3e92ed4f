package im.yixin.b.qiye.module.session.model;

import java.io.Serializable;
import java.util.List;

/**
 * The gateway's reply to hr.attendanceDay.getAttendanceDay: a code (0 when it worked) and the asked employees'
 * attendance days, each with its date and clock-in and clock-out times (milliseconds as text, empty when not yet).
 */
public class AttendanceDayModel implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String attendanceDate;
        private String clockInTime;
        private String clockOutTime;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }

        public void setClockOutTime(String clockOutTime) {
            this.clockOutTime = clockOutTime;
        }
    }
}
