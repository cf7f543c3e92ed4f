/*
 * Serializable holder for a jobNum and a startWorkTime, both kept as strings and read or written
 * through plain getters and setters with no checks.
 */
package com.sysarix.kyemap.bean;

import java.io.Serializable;

public class InitSDKBean implements Serializable {


    String jobNum;

    String startWorkTime;


    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }
}
