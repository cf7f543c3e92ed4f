/*
 * Callback that receives a success flag for the work-apps step.
 */
package com.sysarix.kuasheng.workbench.pull.listener;

public interface OnWorkListener {
    void toWorkApps(boolean isSuccess);
}
