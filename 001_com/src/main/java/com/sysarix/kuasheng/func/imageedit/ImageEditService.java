/*
 * Declares a routing-provider service that shares image paths; way takes one of the two constants.
 */
package com.sysarix.kuasheng.func.imageedit;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 图片编辑服务
 */
public interface ImageEditService extends IProvider {

    int SHARE_IMAGE_TO_WECHAT = 0;

    int SHARE_IMAGE_TO_KUASHENG = 1;


    void onShareImage(int way, String imgPaths);


}
