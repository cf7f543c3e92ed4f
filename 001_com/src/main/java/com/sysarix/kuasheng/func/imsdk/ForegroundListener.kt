/*
 * Passes app front/back changes from ActivityManager into ImSdkManager.setForeground, with true
 * meaning front.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kuasheng.common.kit.util.ActivityManager

class ForegroundListener : ActivityManager.FrontBackCallback {
    override fun onChanged(front: Boolean) {
        ImSdkManager.setForeground(front)
    }
}
