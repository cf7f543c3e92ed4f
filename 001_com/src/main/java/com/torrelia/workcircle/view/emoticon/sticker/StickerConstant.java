/*
 * Fixed limits, file types, states, folder names and category keys for stickers, collected as
 * public static constants with no behaviour of their own. MAX_STICKER_SIZE works out to 20480 ×
 * 1024 = 20,971,520 bytes and MAX_GIF_SIZE to 400 × 1024 = 409,600 bytes; the pixel limits are
 * plain counts.
 */
package com.torrelia.workcircle.view.emoticon.sticker;

public class StickerConstant {
    // 最大显示图片大小
    public static final int MAX_STICKER_WIDTH = 5000;
    public static final int MAX_STICKER_HEIGHT = 5000;
    public static final int MIN_STICKER_WIDTH = 30;
    public static final int MIN_STICKER_HEIGHT = 30;
    /**
     * TYPE_DEFAULT holds the same string as TYPE_JPG, so code comparing against either one matches
     * the same value.
     */
    public static final String TYPE_DEFAULT = "jpg";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_TIFF = "tiff";
    public static final int STATE_NORMAL = 1;
    public static final int STATE_DELETE = 2;
    public static final int UNSUPPORT_WIDTH_IN_MESSAGE = 70;
    public static final int UNSUPPORT_HEIGHT_IN_MESSAGE = 70;
    //max supported image size, in bytes
    public static final long MAX_STICKER_SIZE = 20480 * 1024;
    public static final String COLLECTION_DIR = "collection";
    public static final String STICKER_DIR = "sticker";

    public static final String CATEGORY_KYE_GIF = "kye_gif";
    public static final String CATEGORY_KYE_CRAB_GIF = "kye_crab_gif";
    public static final String CATEGORY_KYE_SELL_CRAB_GIF = "kye_sell_crab_gif";
    public static final String CATEGORY_ERP_CUSTOM = "kye_erp_custom";
    /**
     * CATEGORY_COLLECTION and COLLECTION_DIR hold the same string, so a category key passed to
     * StickerHelper.genKey doubles as the folder name inside the sticker path.
     */
    public static final String CATEGORY_COLLECTION = "collection";

    public static final int MAX_GIF_WIDTH = 330;
    public static final int MAX_GIF_HEIGHT = 330;
    //最大显示在列表中的大小
    public static final int MAX_WIDTH_IN_MESSAGE = 110;
    public static final int MAX_HEIGHT_IN_MESSAGE = 110;

    // gif文件最大字节数
    public static final long MAX_GIF_SIZE = 400 * 1024;

    public static final String EXTRA_STICKER_SAVE_PATH = "extra_sticker_save_path";


}
