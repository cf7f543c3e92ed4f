package im.yixin.b.qiye.module.sticker.model;

import java.io.Serializable;

/**
 * One sticker of a category's list (the user's collected ones are StickerCollectionItem).
 */
public abstract class StickerItem implements Serializable {
    public abstract String getCategory();
}
