package com.sysarix.kuasheng.biz.reactnative.event;

/**
 * 事件
 */
public class BaseFactory {

    /**
     * 关闭事件
     */
    public static class CloseEvent extends BaseEvent{

    }

    /**
     * 关闭 Activity
     */
    public static class CloseActivityEvent extends BaseEvent{

    }

    /**
     * 关闭登录事件
     */
    public static class CloseLoginEvent extends BaseEvent{

    }

}
