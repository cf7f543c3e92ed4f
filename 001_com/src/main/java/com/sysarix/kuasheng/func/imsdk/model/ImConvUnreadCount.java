/*
 * Wraps an SDK ConvUnreadCount in a mutable holder; the constructor and setter store the given
 * reference, null included, and the getter returns it unchanged.
 */
package com.sysarix.kuasheng.func.imsdk.model;

import com.sysarix.kimlib.sdk.models.ConvUnreadCount;

public class ImConvUnreadCount {

    /**
     * IM的相关
     */
    private ConvUnreadCount convUnreadCount;


    public ImConvUnreadCount(ConvUnreadCount convUnreadCount) {
        this.convUnreadCount = convUnreadCount;
    }

    public ConvUnreadCount getConvUnreadCount() {
        return convUnreadCount;
    }

    public void setConvUnreadCount(ConvUnreadCount convUnreadCount) {
        this.convUnreadCount = convUnreadCount;
    }
}
