/*
 * Holds one meeting's details, its member list and its start and end times as public fields, with
 * no behaviour.
 */
package com.sysarix.kuasheng.biz.meeting.bean;

import java.util.List;

public class MeetingInfo {
    public String name;
    public String duty;
    public String topicName;
    public String meetingCode;
    public String employeeNumber;
    public List<String> members;
    public long startTime;  //开始时间
    public long endTime;    //结束时间
}
