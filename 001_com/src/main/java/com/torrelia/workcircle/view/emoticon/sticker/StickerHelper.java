/*
 * Static helpers that turn a sticker category and file name into path pieces, which
 * StickerManager.getPath joins into a full local path.
 */
package com.torrelia.workcircle.view.emoticon.sticker;

import com.sysarix.kuasheng.common.kit.storage.StorageFileType;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;

import java.io.File;

/**
 * summary. 贴图辅助类
 */
public class StickerHelper {

    private static final String TAG = "StickerHelper";

    public static boolean isSystem(String category) {
        return false;
    }

    public static String getLocalStickDir(boolean isSystem) {
        // Because isSystem returns false for every category, callers that pass its result here
        // always get the image directory from StorageUtil, not STICKER_DIR.
        return isSystem ? StickerConstant.STICKER_DIR : StorageUtil.INSTANCE.getDirectoryByDirType(StorageFileType.TYPE_IMAGE);
    }


    //根据类型+文件名称来获取图片路径
    public static String genKey(String cate, String name) {
        return cate + File.separator + name;
    }
}
