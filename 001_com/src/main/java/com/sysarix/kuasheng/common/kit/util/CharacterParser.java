package com.sysarix.kuasheng.common.kit.util;

/**
 * Spells Chinese text in pinyin (for sorting names by their first letter); see {@link PinYin}.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    private CharacterParser() {
    }

    /**
     * The pinyin of each Chinese character, other characters as they are; "" for null.
     */
    public String getSelling(String chs) {
        String selling = PinYin.getPinYin(chs);
        return selling == null ? "" : selling;
    }
}
