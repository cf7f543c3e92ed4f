package im.yixin.b.qiye.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Marks the links in a message's text (web addresses, mail addresses, phone numbers), keeping the
 * spans the text already holds (its emoticons).
 */
public class TextLinkUtil {

    public static SpannableString addLinks(Context context, SpannableString text) {
        if (text != null) {
            Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
        return text;
    }
}
