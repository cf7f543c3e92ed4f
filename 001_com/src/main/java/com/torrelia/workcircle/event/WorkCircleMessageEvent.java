package com.torrelia.workcircle.event;

/**
 * @Description:消息事件
 */
public class WorkCircleMessageEvent {

}
