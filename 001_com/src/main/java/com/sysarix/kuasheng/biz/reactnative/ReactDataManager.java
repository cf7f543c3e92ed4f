/*
 * Holds a single process-wide instance, created eagerly when the class loads, that stores one
 * React Native Callback and a public set of integer codes; the callback is read and replaced
 * without any synchronization.
 */
package com.sysarix.kuasheng.biz.reactnative;

import com.facebook.react.bridge.Callback;

import java.util.HashSet;
import java.util.Set;

public class ReactDataManager {

    private static final ReactDataManager ourInstance = new  ReactDataManager();

    public static ReactDataManager getInstance() {
        return ourInstance;
    }

    private Callback mCallback;
    public Set<Integer> mCallBackHasCodeSet = new HashSet<>();


    private ReactDataManager() {

    }


    public Callback getmCallback() {
        return mCallback;
    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }
}
