/*
 * Static helpers: a process-wide store from Long keys to String values, and styling of a label
 * TextView by selection state and star rating.
 */
package com.sysarix.kuansheng.profile.ui.score;

import android.graphics.Color;
import android.widget.TextView;

import com.sysarix.kuansheng.biz_profile.R;

import java.util.HashMap;
import java.util.Map;

public class ScoreHelper {

    /**
     * Static and never cleared here, so entries last as long as the class stays loaded and are
     * shared by every caller.
     */
    private static Map<Long, String> scoreMap = new HashMap<>();

    public static void put(Long key, String value) {
        scoreMap.put(key, value);
    }

    /**
     * Returns null both when the key is absent and when null was stored for it.
     */
    public static String get(Long key) {
        if (scoreMap.containsKey(key)) {
            return scoreMap.get(key);
        }
        return null;
    }
    /**
     * An unselected label gets text size 10 with one fixed background and text color whatever its
     * star. A selected label gets size 11 and is styled by star group: 1–2, 3, and 4–5. Any other
     * value, such as 0 or 6, falls to default and is styled like 3.
     */
    public static void setTextLabelColor(TextView view, int star, boolean isSelect) {
        view.setTextSize(isSelect ? 11 : 10);
        if (!isSelect) {
            view.setBackgroundResource(R.drawable.shape_radius_8_bg_ff6269fb);
            view.setTextColor(Color.parseColor("#ffffff"));
        } else {
            switch (star) {
                case 1:
                case 2:
                    view.setBackgroundResource(isSelect ? R.drawable.shape_rad14_ffffeaea : R.drawable.shape_rad14__9aff6667);
                    view.setTextColor(Color.parseColor("#FFFF6566"));
                    break;
                case 3:
                    view.setBackgroundResource(isSelect ? R.drawable.shape_rad14_fff4f4fa : R.drawable.shape_rad14__9ab0b3bf);
                    view.setTextColor(Color.parseColor(isSelect ? "#FF333333" : "#FF6E6D72"));
                    break;
                case 4:
                case 5:
                    view.setBackgroundResource(isSelect ? R.drawable.shape_rad14_fffff3e3 : R.drawable.shape_rad14__9aff9300);
                    view.setTextColor(Color.parseColor("#FFFF8B00"));
                    break;
                default:
                    view.setBackgroundResource(isSelect ? R.drawable.shape_rad14_fff4f4fa : R.drawable.shape_rad14__9ab0b3bf);
                    view.setTextColor(Color.parseColor(isSelect ? "#FF333333" : "#FF6E6D72"));
                    break;
            }
        }
    }
}
