/*
 * Carries one int, hasCode, given at construction and read or replaced through its getter and
 * setter.
 */
package com.sysarix.kuasheng.biz.reactnative.event;

public class CloseReactAppEvent {

    private int hasCode;

    public CloseReactAppEvent(int hasCode) {
        this.hasCode = hasCode;
    }


    public int getHasCode() {
        return hasCode;
    }

    public void setHasCode(int hasCode) {
        this.hasCode = hasCode;
    }
}
