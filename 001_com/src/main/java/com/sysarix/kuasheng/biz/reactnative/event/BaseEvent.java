/*
 * Empty common supertype that the close event classes in BaseFactory extend.
 */
package com.sysarix.kuasheng.biz.reactnative.event;

public class BaseEvent {

}
