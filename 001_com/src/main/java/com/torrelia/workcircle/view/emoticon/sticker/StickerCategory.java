package com.torrelia.workcircle.view.emoticon.sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of stickers shown as one tab of the emoticon picker ("collection" is the user's
 * own collected stickers).
 */
public class StickerCategory {
    private final String name;
    private final List<StickerItem> stickers = new ArrayList<>();

    public StickerCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public boolean hasStickers() {
        return !stickers.isEmpty();
    }
}
