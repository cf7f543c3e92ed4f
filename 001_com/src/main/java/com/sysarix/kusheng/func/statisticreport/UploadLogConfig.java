package com.sysarix.kusheng.func.statisticreport;

/**
 * 上传日志到工作台 相关配置
 */
public class UploadLogConfig {

    public static final String MENUID_CHAT = "153033094550339066";//聊天
    public static final String MENUID_CONTACT = "153020124180387778";//通讯录
    public static final String MENUID_WORK = "153020128912643070";//工作台

    /**
     * These values are held in mStatus by the tab and whole-app helpers, which use them to block a
     * second start or stop.
     */
    public final static int STATUS_STOP = 0;//轮询上报接口 - 停止
    public final static int STATUS_RUNNING = 1;//轮询上报接口 - 执行中

    /**
     * 60 * 1000 ms, so each periodic report covers about one minute.
     */
    public final static long TIMER_PERIOD = 60 * 1000;//1分钟
}
