package com.sysarix.kuasheng.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: debug tools
 */
public interface IDebugToolsService extends IProvider {
    //开发者工具入口 activity
    void startDeveloper(FragmentActivity activity);

    //Debug 工具栏 service Dialog 提供给拦截器使用
    void showDebugToolsDialog(Activity activity);

    //插入打卡数据
    void insertClockData(int clockType, long shopId, String shopName);
}
