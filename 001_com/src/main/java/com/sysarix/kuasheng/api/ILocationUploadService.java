package com.sysarix.kuasheng.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 位置上报组件 - 暴露的接口
 */
public interface ILocationUploadService extends IProvider {

    /**
     * 开始定位上报
     * @param userId  用户id
     */
    public void start(String userId);

    /**
     * 结束定位上报
     */
    public void destroy();

}
