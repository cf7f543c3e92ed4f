/*
 * Implements the hotfix service interface by delegating patch queries to HotfixManager; init does
 * nothing, so callers need no setup call beforehand.
 */
package com.sysarix.kuasheng.func.hotfix.impl;

import android.content.Context;

import com.sysarix.kuasheng.api.IHotfixService;
import com.sysarix.kuasheng.func.hotfix.HotfixManager;

public class HotfixServiceImpl implements IHotfixService {
    @Override
    public void queryAndLoadNewPatch() {
        HotfixManager.queryAndLoadNewPatch();
    }

    @Override
    public void init(Context context) {

    }
}
