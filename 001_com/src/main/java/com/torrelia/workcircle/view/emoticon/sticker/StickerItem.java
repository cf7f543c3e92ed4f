package com.torrelia.workcircle.view.emoticon.sticker;

/**
 * One sticker of a category: the category name and the sticker's file name.
 */
public class StickerItem {
    private final String category;
    private final String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return StickerHelper.genKey(category, name);
    }
}
