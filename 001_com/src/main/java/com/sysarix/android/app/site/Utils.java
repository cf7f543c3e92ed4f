package com.sysarix.android.app.site;

import android.content.Context;
import android.widget.Toast;

import com.sysarix.android.app.site.entity.FeedTypeBean;
import com.sysarix.android.app.site.utils.FeedBackUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the site video module.
 */
public class Utils {

    /**
     * Headers for the vehicle-video gateway calls; a fresh map each call, to which the shared HTTP
     * client adds the login headers it sends with every request.
     */
    public static Map<String, Object> getHeadersMap() {
        return new LinkedHashMap<>();
    }

    /**
     * A short tip for the player's states.
     */
    public static void showToastTips(Context context, String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * The day of a time, as yyyy-MM-dd.
     */
    public static String getStringDateByMounthDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The feedback types a user picks from in the feedback dialog, in FeedBackUtil's order.
     */
    public static List<FeedTypeBean> getFeedTypeBeanList() {
        List<FeedTypeBean> list = new ArrayList<>();
        for (Map.Entry<String, String> e : FeedBackUtil.INSTANCE.createFeedBackTypeMap().entrySet()) {
            list.add(new FeedTypeBean(e.getKey(), e.getValue()));
        }
        return list;
    }
}
