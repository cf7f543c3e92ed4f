package com.sysarix.kuasheng.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: Camera相机服务
 */
public interface ICameraService extends IProvider {

    /**
     * 调用阿里相机
     * @param activity          activity
     * @param requestCode       启动requestCode
     * @param jumpType          跳转类型：0 拍摄（可拍视频可拍照），1 相册（可选视频可选照片）
     * @param firstIsVideo      第一个是否是视频：true 视频 false 照片
     */
    public void navToAliCameraActivity(Activity activity,
                                       int requestCode,
                                       int jumpType,
                                       boolean firstIsVideo);

    /**
     * 调用阿里相机
     * @param activity          activity
     * @param singlePickMode    相机跳转模式：1.true - 单选(拍摄或选择) ，2.false - 多选， 3.isAvatar - true的状态下，是否选取头像
     * @param jumpType          跳转类型：0 拍摄（可拍视频可拍照），1 相册（可选视频可选照片）
     * @param firstIsVideo      第一个是否是视频：true 视频 false 照片
     * @param maxCount          能选取的最大数量
     * @param maxVideoCount     能选取视频的最大数量
     * @param maxPhotoCount     能选取图片的最大数量
     * @param videoSize         最大视频大小;单位M
     * @param photoSize         最大照片大小;单位M
     * @param aspectRatio       最终裁剪图片的高宽比
     * @param isAvatar          是否选择头像
     * @param shouldTailor      是否需要裁剪图片
     * @param maxVideoTime      最大视频时长
     * @param minVideoTime      最小视频时长
     * @param selectMode        类型，0 BaseCameraView.ALL,1 BaseCameraView.PICTURE ,2 BaseCameraView.VIDEO
     */
    public void navToAliCameraActivity(Activity activity,
                                       boolean singlePickMode,
                                       int jumpType,
                                       boolean firstIsVideo,
                                       String maxCount,
                                       String maxVideoCount,
                                       String maxPhotoCount,
                                       String videoSize,
                                       String photoSize,
                                       double aspectRatio,
                                       boolean isAvatar,
                                       boolean shouldTailor,
                                       float maxVideoTime,
                                       float minVideoTime,
                                       int selectMode
                                       );

}
