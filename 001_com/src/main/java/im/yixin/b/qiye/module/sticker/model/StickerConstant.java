/*
 * Shared constants for the sticker module: file type names, directory names, the collection
 * category key, an extra key, size and dimension limits, display sizes in messages, and the two
 * item states.
 */
package im.yixin.b.qiye.module.sticker.model;

/**
 * 常量类
 */

public class StickerConstant {
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_DEFAULT = TYPE_JPG;
    public static final String TYPE_TIFF = "tiff";

    public static final String STICKER_DIR = "sticker";

    public static final String COLLECTION_DIR = "collection";

    /**
     * 收藏贴纸分类
     */
    public static final String CATEGORY_COLLECTION = "collection";

    /**
     * 其他常量
     */
    public static final String EXTRA_STICKER_SAVE_PATH = "extra_sticker_save_path";

    /**
     * 20 * 1024 * 1024 is 20,971,520; the product is computed in int, where it fits, and then
     * widened to long.
     */
    public static final long MAX_STICKER_SIZE = 20 * 1024 * 1024;       // 单个贴纸图片允许的最大尺寸
    public static final int MAX_STICKER_WIDTH = 5000;                   // 单个贴纸图片允许的最大宽
    public static final int MAX_STICKER_HEIGHT = 5000;                  // 单个贴纸图片允许的最大高
    public static final int MIN_STICKER_WIDTH = 30;                     // 单个贴纸图片允许的最小宽
    public static final int MIN_STICKER_HEIGHT = 30;                    // 单个贴纸图片允许的最小高

    /**
     * 400 * 1024 is 409,600.
     */
    public static final long MAX_GIF_SIZE = 400 * 1024;                 // GIF最大尺寸：400K
    public static final int MAX_GIF_WIDTH = 330;                        // GIF最大宽
    public static final int MAX_GIF_HEIGHT = 330;                       // GIF最大高

    // 表情在消息中的显示范围
    public static final int MAX_WIDTH_IN_MESSAGE = 110;                 // 完整显示时最大宽度
    public static final int MAX_HEIGHT_IN_MESSAGE = 110;                // 完整显示时最大高度

    public static final int UNSUPPORT_WIDTH_IN_MESSAGE = 70;            // 不支持的表情显示宽度
    public static final int UNSUPPORT_HEIGHT_IN_MESSAGE = 70;           // 不支持的表情显示高度

    /**
     * updateCollectStickers treats STATE_DELETE as removal and any other state, STATE_NORMAL
     * included, as a live item.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_DELETE = 2;
}
