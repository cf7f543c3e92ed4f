package im.yixin.b.qiye.module.sticker.model;

import java.io.Serializable;

/**
 * One sticker of a category's list (the user's collected ones are StickerCollectionItem).
 */
public abstract class StickerItem implements Serializable {
    private String desc;

    public abstract String getCategory();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
