/*
 * Helpers that order tasks by priority and check whether a package is installed by scanning the
 * package manager's list.
 */
package com.sysarix.kuasheng.common.kit.taskflow

import android.content.Context

object Utils {

    /**
     * Higher priority sorts first: priority 5 against 3 returns -1, so task1 lands before task2 in
     * an ascending sort.
     */
    fun compareTask(task1: Task, task2: Task): Int {
        return if (task1.priority < task2.priority) 1 else if (task1.priority > task2.priority) -1 else 0
    }

    /**
     * 判断应用是否已安装
     *
     * @param context     上下文
     * @param packageName 要判断应用的包名
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // Flag 0 asks for no extra package details, and only an exact package-name match returns
        // true.
        val list = packageManager.getInstalledPackages(0)
        val packageNames = mutableListOf<String>()
        for (i in list.indices) {
            val packageName = list[i].packageName
            packageNames.add(packageName)
        }
        return packageNames.contains(packageName)
    }
}
