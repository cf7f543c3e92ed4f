/*
 * ORMLite maps this class to the "PassedPointBean" table. Each row records a task number, the
 * number of a point passed on that task, and a time. The annotations set no unique or index
 * options, so several rows for the same task and point can exist.
 */
package com.sysarix.navilibrary.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PassedPointBean")
public class PassedPointBean {

    /**
     * With generatedId=true, ORMLite lets the database assign this id when a row is created. A new
     * object does not need setGeneratedId before it is saved.
     */
    @DatabaseField(generatedId=true)
    private int generatedId;

    @DatabaseField
    private String taskNumber;

    @DatabaseField
    private int passedPointNo;

    @DatabaseField
    private long time;

    public int getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getPassedPointNo() {
        return passedPointNo;
    }

    public void setPassedPointNo(int passedPointNo) {
        this.passedPointNo = passedPointNo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
