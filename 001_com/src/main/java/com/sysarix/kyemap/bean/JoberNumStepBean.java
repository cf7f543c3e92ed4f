/*
 * Serializable record of three values, a long date and the strings joberNum and joberNumStep, each
 * set and read on its own through getters and setters. No value is checked or derived from
 * another.
 */
package com.sysarix.kyemap.bean;

import java.io.Serializable;

public class JoberNumStepBean implements Serializable {

    private long date;

    private String joberNum;

    /**
     * Kept as a String rather than a number, so any numeric meaning is left to the code that reads
     * it.
     */
    private String joberNumStep;


    public long getDate()
    {
        return date;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public String getJoberNum()
    {
        return joberNum;
    }

    public void setJoberNum(String joberNum)
    {
        this.joberNum = joberNum;
    }

    public String getJoberNumStep()
    {
        return joberNumStep;
    }

    public void setJoberNumStep(String joberNumStep)
    {
        this.joberNumStep = joberNumStep;
    }


}
