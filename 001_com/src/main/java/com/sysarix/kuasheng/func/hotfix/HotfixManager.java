/*
 * Forwards a patch query-and-load request to the Sophix manager singleton.
 */
package com.sysarix.kuasheng.func.hotfix;

import com.taobao.sophix.SophixManager;

public class HotfixManager {
    public static void queryAndLoadNewPatch() {

        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
