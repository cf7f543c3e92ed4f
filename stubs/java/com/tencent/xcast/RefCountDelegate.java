// Stand-in for the media engine's reference count com.tencent.xcast.RefCountDelegate (not served): created with
// one reference; the last release calls onRelease.
package com.tencent.xcast;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RefCountDelegate {
    private final AtomicInteger refs = new AtomicInteger(1);

    public void retain() {
        refs.incrementAndGet();
    }

    public void release() {
        if (refs.decrementAndGet() == 0) {
            onRelease();
        }
    }

    public abstract void onRelease();
}
