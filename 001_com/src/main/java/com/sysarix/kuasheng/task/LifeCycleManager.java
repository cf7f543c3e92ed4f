/*
 * Holds a static, lazily created list of BaseLifeCycle entries, and init registers the IM kit
 * entry. execute sorts the list by descending getPriority and then calls onCreate on each entry,
 * so registering should finish before execute runs. unregister and clear call onTerminate before
 * removing entries.
 */
package com.sysarix.kuasheng.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.lifecycle.BaseLifeCycle;
import com.sysarix.kuasheng.im.ImKitLifeCycle;

import java.util.ArrayList;

public class LifeCycleManager {

    /**
     * Stays null until the first register call, which is why every method checks it.
     */
    private static ArrayList<BaseLifeCycle> sPinLifeCycleList;

    public static void init(Application context) {
        register(new ImKitLifeCycle(context));
    }

    public static <T extends BaseLifeCycle> void register(T abstractPinLife) {
        if (null == sPinLifeCycleList) {
            sPinLifeCycleList = new ArrayList<>();
        }
        // Duplicates are detected with equals, so registering the same entry twice keeps a single
        // copy.
        if (!sPinLifeCycleList.contains(abstractPinLife)) {
            sPinLifeCycleList.add(abstractPinLife);
        }
    }

    public static void execute() {
        if (null != sPinLifeCycleList && !sPinLifeCycleList.isEmpty()) {
            int size = sPinLifeCycleList.size();
            // There are size-1 passes. For priorities [1,3,2], pass 0 gives [3,1,2] and then
            // [3,2,1], and pass 1 swaps nothing. Ties are never swapped, so equal priorities keep
            // registration order.
            size = size - 1;
            // bubble sort, highest priority first
            for (int j = 0; j < size; j++) {
                for (int i = 0; i < size - j; i++) {
                    if (sPinLifeCycleList.get(i).getPriority() < sPinLifeCycleList.get(i + 1).getPriority()) {
                        BaseLifeCycle temp = sPinLifeCycleList.get(i);
                        sPinLifeCycleList.set(i, sPinLifeCycleList.get(i + 1));
                        sPinLifeCycleList.set(i + 1, temp);
                    }
                }
            }
            for (BaseLifeCycle abstractPinLife : sPinLifeCycleList) {
                abstractPinLife.onCreate();
            }
        }
    }

    public static <T extends BaseLifeCycle> void unregister(T abstractPinLife) {
        if (null != sPinLifeCycleList && sPinLifeCycleList.contains(abstractPinLife)) {
            abstractPinLife.onTerminate();
            sPinLifeCycleList.remove(abstractPinLife);
        }
    }

    public static void clear() {
        if (null != sPinLifeCycleList) {
            if (!sPinLifeCycleList.isEmpty()) {
                for (BaseLifeCycle abstractPinLife : sPinLifeCycleList) {
                    abstractPinLife.onTerminate();
                }
            }
            // The list is emptied but not nulled, so later register calls reuse it.
            sPinLifeCycleList.clear();
        }
    }
}
