package im.yixin.b.qiye.module.session.support;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The chat's phone call checks.
 */
public class PhoneUtil {
    private static final Pattern PHONE_NUMBER = Pattern.compile("[\\+\\-\\d]+");

    /** Whether the text can be dialled: digits, '+' and '-' only (the rule of the profile's phone field). */
    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && PHONE_NUMBER.matcher(number).matches();
    }
}
