/*
 * Declares one hot-fix operation, exposed to callers as an ARouter provider.
 */
package com.sysarix.kuasheng.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: 热修复组件
 */
public interface IHotfixService extends IProvider {

    void queryAndLoadNewPatch();
}
