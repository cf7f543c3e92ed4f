/*
 * Exposes one ARouter-provided query that delivers the work-circle notice count through an
 * Observer.
 */
package com.sysarix.kuasheng.module.api;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWorkCircleService extends IProvider {
    /**
     * 获取工作圈通知消息数量
     */
    void getWorkCircleNoticeCount(Observer<Integer> observer);
}
