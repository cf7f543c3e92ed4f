/*
 * Private loop flag, interval, name and code for a job, with no methods.
 */
package com.sysarix.kyemapjobkit.center;

public class JobSetting {
    //是否循环
    private boolean isLoop;
    //间隔时间
    private long interval;
    //jobName
    private String jobName;
    //jobCode
    private int jobCode;
}
