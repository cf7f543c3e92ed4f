package im.yixin.qiye.module.login;

import android.text.TextUtils;

/**
 * Country calling codes as the older screens show them: a contact's bound mobile with or without its code, and the
 * name of a picked country or region.
 */
public class CountryData {

    /** The mainland code: its numbers are shown and dialled bare. */
    private static final String DOMESTIC_CODE = "86";

    /**
     * The mobile as shown (full false: the bare number) or as dialled (full true: "+code" before it when the code is
     * not the mainland's). An empty mobile gives an empty string.
     */
    public static String formatMobile(String countryCode, String mobile, boolean full) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (!full || TextUtils.isEmpty(countryCode) || DOMESTIC_CODE.equals(countryCode)) {
            return mobile;
        }
        return "+" + countryCode + mobile;
    }

    /** The picked country's name; with no name given, its code ("+code"). */
    public static String getCountryName(String countryCode, String countryName) {
        if (!TextUtils.isEmpty(countryName)) {
            return countryName;
        }
        return TextUtils.isEmpty(countryCode) ? "" : "+" + countryCode;
    }
}
