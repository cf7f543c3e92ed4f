package com.torrelia.workcircle.utils;

import android.text.SpannableString;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;

/**
 * Turns the emoji codes in a comment into emoji images.
 */
public class EmojiTextUtil {

    public static SpannableString emojiText(String text) {
        return MoonUtil.replaceEmoticons(AppGlobals.get(), null, text);
    }
}
