package im.yixin.qiye.module.login;

import android.text.TextUtils;

/**
 * The countries and regions a mobile number may be bound in, with their calling codes (the list
 * CountrysAndRegionsActivity offers).
 */
public class CountryData {
    /** name, calling code */
    static final String[][] COUNTRIES = {
            {"中国", "86"},
            {"中国香港", "852"},
            {"中国澳门", "853"},
            {"中国台湾", "886"},
            {"美国", "1"},
            {"加拿大", "1"},
            {"日本", "81"},
            {"韩国", "82"},
            {"新加坡", "65"},
            {"马来西亚", "60"},
            {"泰国", "66"},
            {"越南", "84"},
            {"菲律宾", "63"},
            {"印度尼西亚", "62"},
            {"印度", "91"},
            {"澳大利亚", "61"},
            {"新西兰", "64"},
            {"英国", "44"},
            {"法国", "33"},
            {"德国", "49"},
            {"意大利", "39"},
            {"西班牙", "34"},
            {"俄罗斯", "7"},
            {"阿联酋", "971"},
            {"巴西", "55"},
    };

    /**
     * The name to show for a calling code: the name given when it is listed with that code (codes
     * such as 1 are shared), else the first listed with the code, else the name given.
     */
    public static String getCountryName(String countryCode, String name) {
        String first = null;
        for (String[] country : COUNTRIES) {
            if (TextUtils.equals(country[1], countryCode)) {
                if (TextUtils.equals(country[0], name)) {
                    return name;
                }
                if (first == null) {
                    first = country[0];
                }
            }
        }
        return first != null ? first : name;
    }

    /**
     * A contact's bound mobile as shown (full false: the bare number) or as dialled (full true: "+code" before it
     * when the code is not the mainland's 86). An empty mobile gives an empty string.
     */
    public static String formatMobile(String countryCode, String mobile, boolean full) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (!full || TextUtils.isEmpty(countryCode) || "86".equals(countryCode)) {
            return mobile;
        }
        return "+" + countryCode + mobile;
    }
}
