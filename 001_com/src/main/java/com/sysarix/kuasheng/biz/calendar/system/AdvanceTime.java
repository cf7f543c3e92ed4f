package com.sysarix.kuasheng.biz.calendar.system;

/**
 * 提前时间, 传入业务层使用的数据单位为分钟
 */
public class AdvanceTime {
    /**
     * 五分钟
     */
    public final static int FIVE_MINUTES = 5;
    /**
     * 15分钟
     */
    public final static int FIFTH_MINUTES = 15;
    /**
     * 30分钟
     */
    public final static int THIRTY_MINUTES = 30;
    /**
     * 1小时
     */
    public final static int ONE_HOUR = 60;
    /**
     * 2小时
     */
    public final static int TWO_HOUR = 120;
    /**
     * 1天
     */
    public final static int ONE_DAY = 60 * 24;
    /**
     * 2天
     */
    public final static int TWO_DAY = 60 * 24 * 2;
    /**
     * 1周
     */
    public final static int ONE_WEEK = 60 * 24 * 7;
}
