/*
 * Static helpers for the rich-text editor. They keep a process-wide map from a string key to lists
 * of AtBean, spot JSON strings that carry no data, check a serialized map against an 800-character
 * limit, and parse a JSON image list. They also find every position of a substring and turn plain
 * text into paragraph HTML.
 */
package com.sysarix.kuasheng.im.ui.collect.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuasheng.func.album.selector.entity.MediaData;
import com.sysarix.kuasheng.im.ui.chat.input.AtBean;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 富文本工具类
 */
public class RichTextEditHelper {
    public static final int MAX_LENGTH = 800;
    public static final int MAX_IMAGE_COUNT = 10;
    public static final int IMAGE_COLUMN_COUNT = 3;
    public static String EDITORHTML_ATLIST = "atList";
    public static String EDITORHTML_HTMLCONTENT = "htmlContent";
    public static String EDITORHTML_CONTENT = "content";
    public static String EDITORHTML_ISFORWARD = "isForward";

    /**
     * A missing key gets a new empty list that is not stored, so anything added to it never
     * reaches the map.
     */
    public static List<AtBean> getList(String key) {
        return sList.containsKey(key) ? sList.get(key) : new ArrayList<>();
    }

    /**
     * A null list is ignored and leaves any existing entry in place; a second call with the same
     * key replaces the earlier list.
     */
    public static void setList(String key, List<AtBean> sAtBeanList) {
        if (sList != null && sAtBeanList != null) {
            sList.put(key, sAtBeanList);
        }
    }

    /**
     * Static, so entries live for the whole process and are shared by every caller; no method here
     * removes an entry.
     */
    private static HashMap<String, List<AtBean>> sList = new HashMap<>();

    /**
     * Only these exact strings count as empty: null or "", a single space, a quoted empty JSON
     * string, "null", "[]" and "{}". Two spaces or " [] " are not empty.
     */
    public static boolean isEmpty(String jsonString) {
        return TextUtils.isEmpty(jsonString) || " ".equals(jsonString) || "\"\"".equals(jsonString) || "null".equals(jsonString) || "[]".equals(jsonString) || "{}".equals(jsonString);
    }

    /**
     * 判断扩展字段序列化后是否超过最大长度
     */
    public static boolean isOverRemoteExtSize(Map<String, Object> map) {
        // A null map counts as not over. Otherwise the length of the serialized JSON is compared
        // with MAX_LENGTH, so 801 characters is over and 800 is not.
        boolean isOver = false;
        if (map != null) {
            int length = JSON.toJSONString(map).length();
            if (length > RichTextEditHelper.MAX_LENGTH) {
                isOver = true;
            }
        }
        return isOver;
    }

    public static List<RichTextImageItem> getRichImageListFromJson(String imageString) {
        if (TextUtils.isEmpty(imageString)) return new ArrayList<>();
        return JSON.parseArray(imageString, RichTextImageItem.class);
    }


    /**
     * 获取一个子字符串在另一个字符串中出现的所有位置
     *
     * @param all    全部字符
     * @param target 部分字符
     */
    public static List<Integer> searchAllIndex(String all, String target) {
        // An empty target returns at once, because indexOf with an empty string matches at every
        // index and the loop would record each one.
        List<Integer> list = new ArrayList<>();
        if (target.isEmpty()) return list;
        // 第一次出现的index
        int index = all.indexOf(target);
        // Each search restarts one character after the last match, so overlapping matches are all
        // counted: "aaa" with target "aa" gives [0, 1].
        while (index != -1) {
            list.add(index);
            // 从第一次出现的字符后面继续查找
            index = all.indexOf(target, index + 1);
        }
        return list;
    }

    /**
     * Each '\n' closes the current paragraph and opens a new one, so "a\nb" becomes
     * "<p>a</p><p>b</p>". A trailing newline adds an empty "<p></p>". Empty content returns ""
     * with no tags, because the loop never runs.
     */
    public static String toHtml(String content) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < content.length(); i++) {
            if (i == 0) {
                builder.append("<p>");
            }
            char s = content.charAt(i);
            //<p></p>标签会自动换行，故将“\n”替换为"</p><p>"
            if (TextUtils.equals("\n", s + "")) {
                builder.append("</p>");
                builder.append("<p>");
            } else {
                builder.append(s);
            }
            if (i == content.length() - 1) {
                builder.append("</p>");
            }
        }
        return builder.toString();
    }

    public static ArrayList<MediaData> convertMediaDataList(List<RichTextImageItem> richTextImageItems) {
        // Null or empty input returns null, not an empty list.
        if (richTextImageItems == null || richTextImageItems.isEmpty()) return null;
        ArrayList<MediaData> mediaDataList = new ArrayList<>();
        return mediaDataList;
    }
}
