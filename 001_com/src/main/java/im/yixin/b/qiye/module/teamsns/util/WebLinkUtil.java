package im.yixin.b.qiye.module.teamsns.util;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public class WebLinkUtil {
    public static class LinkSpec {
        public String url;
        public int start;
        public int end;
    }

    /** the web addresses in the text, in order; with schemeOnly, only those written with http:// or https:// */
    public static List<LinkSpec> extractWebUrls(String text, boolean schemeOnly) {
        List<LinkSpec> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            String lower = url.toLowerCase(Locale.ROOT);
            if (schemeOnly && !lower.startsWith("http://") && !lower.startsWith("https://")) {
                continue;
            }
            LinkSpec spec = new LinkSpec();
            spec.url = url;
            spec.start = m.start();
            spec.end = m.end();
            links.add(spec);
        }
        return links;
    }

    /** the address with a scheme: http:// put before one written without */
    public static String makeUrl(String url) {
        if (url == null) {
            return "";
        }
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtsp://")) {
            return url;
        }
        return "http://" + url;
    }
}
