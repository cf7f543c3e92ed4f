/*
 * Routes incoming messages to IMessage handler classes registered against an integer code.
 */
package com.sysarix.net.mqtt;

/**
 * 分发消息
 */

public interface IDispatchMessage {

    void init();

    void dispatchMessage(String topicName, String singleMsg, boolean isRetained);

    void regist(Class<? extends IMessage> m, int code);

    void unRegist(Class<? extends IMessage> m);

}
