package com.sysarix.kuasheng.workbench.listener

/**
 * Told when the cached workbench app data changes (WorkAppModelManager.notifyAppResChanged);
 * needFromNet asks the observer to check the network copy as well.
 */
interface OnAppResChangeObserver {
    fun onChanged(needFromNet: Boolean)
}
