package com.torrelia.im.core;

import com.facebook.react.bridge.Callback;

import java.util.HashSet;
import java.util.Set;

/**
 * What the bridges hand between React Native modules: the data one module pushes for the module
 * it opens, with the callback that module answers through, and the callbacks (by hash code) still
 * waiting for a recording's answer.
 */
public class BusInfoHolder {
    private static final BusInfoHolder INSTANCE = new BusInfoHolder();

    public String pushInfo;
    public Callback callback;
    private final Set<Integer> pendingCallbacks = new HashSet<>();

    public static BusInfoHolder getInstance() {
        return INSTANCE;
    }

    public Set<Integer> getPendingCallbacks() {
        return pendingCallbacks;
    }
}
