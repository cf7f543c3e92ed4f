package im.yixin.b.qiye.module.sticker.model;

import java.util.List;

/**
 * A named group of stickers, one page set of the sticker picker; the user's collection is the
 * group named StickerConstant.CATEGORY_COLLECTION, which is not a system group.
 */
public class StickerCategory {
    private String name;
    private boolean system;
    private List<StickerItem> stickers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerItem> stickers) {
        this.stickers = stickers;
    }
}
