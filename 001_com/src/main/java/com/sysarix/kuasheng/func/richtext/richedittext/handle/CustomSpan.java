/*
 * Converts between an editor's styled text and a compact list of style entries, in both
 * directions. toSpan and toSpan2 walk an Editable one span run at a time and reduce each run's
 * bold, absolute size and foreground color to a five-item list [start, end, size, "B" or "",
 * "#RRGGBB"], storing the plain text and these lists in a SpanContentModel. toSpan2 also joins
 * neighbouring runs whose style is the same. The two decode methods go the other way: they read a
 * JSON string of such entries and set size, color and bold spans onto a SpannableString. delChar
 * turns a formatted color into the six-digit form the entries carry.
 */
package com.sysarix.kuasheng.func.richtext.richedittext.handle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.func.richtext.richedittext.bean.SpanContentModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 富文本内容与Span样式之间的转换
 */
public class CustomSpan {

    private static final String TAG = "CustomSpan";

    /**
     * Editable  转化为Span   格式  "[startIndex(int), enIndex(int),size(String),是否加粗(String),颜色]"
     */
    public static SpanContentModel toSpan(Editable editable) {
        SpanContentModel spanContentModel;
        String s = editable.toString();
        int length = s.length();
        spanContentModel = new SpanContentModel();
        spanContentModel.setContent(s);
        // 所有样式
        List<Object> styleList = new ArrayList<>();
        // 遍历所有跨度样式
        for (int i = 0, next; i < length; i = next) {
            // 下一个样式变化的位置
            next = editable.nextSpanTransition(i, length, CharacterStyle.class);
            // 获取指定区域范围内的所有父类为CharacterStyle的标签样式
            CharacterStyle[] characterStyles = editable.getSpans(i, next, CharacterStyle.class);
            // Only the last span of each kind found in the run is kept, so if several spans of one
            // type overlap, whichever getSpans lists last wins.
            StyleSpan styleSpan = null;
            AbsoluteSizeSpan absoluteSizeSpan = null;
            ForegroundColorSpan foregroundColorSpan = null;
            for (CharacterStyle characterStyle : characterStyles) {
                if (characterStyle instanceof StyleSpan) {
                    styleSpan = (StyleSpan) characterStyle;
                }
                if (characterStyle instanceof AbsoluteSizeSpan) {
                    absoluteSizeSpan = (AbsoluteSizeSpan) characterStyle;
                }
                if (characterStyle instanceof ForegroundColorSpan) {
                    foregroundColorSpan = (ForegroundColorSpan) characterStyle;
                }
            }
            boolean isBold = false;
            if (styleSpan != null) {
                // Any style other than NORMAL, including italic or bold-italic, is encoded as
                // bold.
                isBold = styleSpan.getStyle() != Typeface.NORMAL;
                Log.i(TAG, "toSpan: isBold = " + isBold);
            }

            int size = 0;
            if (absoluteSizeSpan != null) {
                Log.i(TAG, "toSpan: absoluteSizeSpan.getSize = " + absoluteSizeSpan.getSize());
                size = absoluteSizeSpan.getSize();
            }

            // Opaque dark grey is used when the run has no color span; because the alpha is set,
            // the formatted string has eight hex digits.
            int color = 0xff181818;
            if (foregroundColorSpan != null) {
                Log.i(TAG, "toSpan: foregroundColorSpan.getForegroundColor = " + foregroundColorSpan.getForegroundColor());
                color = foregroundColorSpan.getForegroundColor();
            }
            // With the alpha set, %06X prints all eight digits, e.g. 0xff181818 becomes
            // "#FF181818", which delChar shortens to "#181818".
            String strColor = String.format("#%06X", color);
            List<Object> list = new ArrayList<>();
            // Start is inclusive and next is exclusive; e.g. "abcde" with bold only on 0..3 gives
            // one entry for [0,3] and another for [3,5].
            list.add(i);
            list.add(next);
            // A size of 0 means no AbsoluteSizeSpan was found, and it is written as "14".
            list.add(String.valueOf(size == 0 ? 14 : size));
            list.add(isBold ? "B" : "");
            list.add(delChar(strColor));
            Log.i(TAG, "toSpan: list = " + Arrays.toString(list.toArray()));
            styleList.add(list);
        }
        spanContentModel.setStyles(styleList);
        Log.e(TAG, "开始数据:" + spanContentModel.getContent().length());
        return spanContentModel;
    }

    /**
     * 同toSpan，但相邻且样式相同的区间会合并为一条
     */
    public static SpanContentModel toSpan2(Editable editable) {
        // Builds entries in the same format as toSpan, but writes "17" when no size span is
        // present. lastStyle and lastStyleIndex track the most recently added entry so that the
        // next run can extend it instead of adding a new one.
        String s = editable.toString();
        int length = s.length();
        SpanContentModel spanContentModel = new SpanContentModel();
        spanContentModel.setContent(s);

        List<Object> styleList = new ArrayList<>();
        List<Object> lastStyle = new ArrayList<>();
        int lastStyleIndex = 0;

        for (int i = 0, next; i < length; i = next) {
            next = editable.nextSpanTransition(i, length, CharacterStyle.class);

            CharacterStyle[] characterStyles = editable.getSpans(i, next, CharacterStyle.class);
            StyleSpan styleSpan = null;
            AbsoluteSizeSpan absoluteSizeSpan = null;
            ForegroundColorSpan foregroundColorSpan = null;
            for (CharacterStyle characterStyle : characterStyles) {
                if (characterStyle instanceof StyleSpan) {
                    styleSpan = (StyleSpan) characterStyle;
                }
                if (characterStyle instanceof AbsoluteSizeSpan) {
                    absoluteSizeSpan = (AbsoluteSizeSpan) characterStyle;
                }
                if (characterStyle instanceof ForegroundColorSpan) {
                    foregroundColorSpan = (ForegroundColorSpan) characterStyle;
                }
            }

            boolean isBold = false;
            if (styleSpan != null) {
                isBold = styleSpan.getStyle() != Typeface.NORMAL;
                Log.i(TAG, "toSpan: isBold = " + isBold);
            }

            int size = 0;
            if (absoluteSizeSpan != null) {
                Log.i(TAG, "toSpan: absoluteSizeSpan.getSize = " + absoluteSizeSpan.getSize());
                size = absoluteSizeSpan.getSize();
            }

            int color = 0xff181818;
            if (foregroundColorSpan != null) {
                Log.i(TAG, "toSpan: foregroundColorSpan.getForegroundColor = " + foregroundColorSpan.getForegroundColor());
                color = foregroundColorSpan.getForegroundColor();
            }

            String strColor = String.format("#%06X", color);
            List<Object> list = new ArrayList<>();
            String sizeStr = String.valueOf(size == 0 ? 17 : size);
            String boldStr = isBold ? "B" : "";
            String colorStr = delChar(strColor);

            list.add(i);
            list.add(next);
            list.add(sizeStr);
            list.add(boldStr);
            list.add(colorStr);

            boolean canMerge = false;
            // A merge needs the previous entry to end exactly where this run starts and its size,
            // bold and color strings to match; the size check skips the empty list used before the
            // first entry.
            if (lastStyle != null && lastStyle.size() == 5) {
                int lastStart = (Integer) lastStyle.get(0);
                int lastEnd = (Integer) lastStyle.get(1);
                String lastSize = (String) lastStyle.get(2);
                String lastBold = (String) lastStyle.get(3);
                String lastColor = (String) lastStyle.get(4);

                if (lastEnd == i && lastSize.equals(sizeStr) && lastBold.equals(boldStr) && lastColor.equals(colorStr)) {
                    // This extends the copy's end and writes it back at its slot; e.g.
                    // [0,3,"17","B","#181818"] followed by [3,5,"17","B","#181818"] becomes one
                    // [0,5,"17","B","#181818"].
                    lastStyle.set(1, next);
                    styleList.set(lastStyleIndex, lastStyle);
                    canMerge = true;
                }
            }

            if (!canMerge) {
                // The index is taken before the add, so it points at the entry about to be
                // appended.
                lastStyleIndex = styleList.size();
                // A separate copy is kept, so a later merge changes lastStyle and then puts it
                // into styleList explicitly.
                lastStyle = new ArrayList<>(list);
                styleList.add(list);
                Log.i(TAG, "toSpan: list = " + Arrays.toString(list.toArray()));
            }
        }
        spanContentModel.setStyles(styleList);
        Log.e(TAG, "开始数据:" + spanContentModel.getContent().length());
        return spanContentModel;
    }


    /**
     * Copies every character except those at index 1 and 2, which for "#AARRGGBB" are the alpha
     * pair. A string of length 0 or 1 comes back unchanged.
     */
    public static String delChar(String strColor) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strColor.length(); i++) {
            // 去掉#后面的透明度两位
            if (i == 1 || i == 2) continue;
            sb.append(strColor.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 解析出Span
     *
     * @param styleSpans 格式  "[startIndex(int), enIndex(int),size(String),是否加粗(String),颜色]"
     */
    public static SpannableString decode(SpannableString spannableString, String styleSpans) {
        // Applies the encoded styles onto the given spannable in place and returns it. Any parse
        // or range failure discards all styling and returns the input text without styles.
        try {
            // A null input returns an empty SpannableString without parsing the styles.
            if (spannableString == null) {
                return new SpannableString("");
            }
            if (!TextUtils.isEmpty(styleSpans)) {
                // The outer JSON array is read as strings, and each one is parsed again as a
                // single entry; entries that do not have exactly five items are skipped.
                List<String> spanList = JSON.parseArray(styleSpans, String.class);
                for (int i = 0; i < spanList.size(); i++) {
                    List<Object> spanStyleList = JSON.parseArray(spanList.get(i), Object.class);
                    if (spanStyleList == null || spanStyleList.size() != 5) {
                        continue;
                    }
                    Log.i(TAG, "decode: objects = " + Arrays.toString(spanStyleList.toArray()));

                    // The first two items must be JSON integers; any other type fails the cast and
                    // is handled by the catch.
                    int startIndex = (int) spanStyleList.get(0);
                    int endIndex = (int) spanStyleList.get(1);

                    // The size must be a JSON string, because a number would fail this cast; it is
                    // parsed to an int further down.
                    String size = (String) spanStyleList.get(2);
                    Object isBoldObj = spanStyleList.get(3);
                    String isBold = "";
                    if (isBoldObj instanceof String) {
                        isBold = (String) isBoldObj;
                    }

                    Object colorObj = spanStyleList.get(4);
                    // "#181818" is used when the color item is not a string or is empty.
                    String colorStr = "#181818";
                    if (colorObj instanceof String) {
                        if (!"".equals(colorObj)) {
                            colorStr = (String) colorObj;
                        }
                    }

                    // Only the end is clamped to the text length; e.g. an entry [0,10,...] on a
                    // 6-character text styles 0..6.
                    endIndex = Math.min(endIndex, spannableString.length());
                    // The true argument makes the size count in dip. Integer.parseInt and
                    // Color.parseColor throw on malformed values, which the catch turns into
                    // unstyled text.
                    spannableString.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size), true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A bold span is added only for the exact value "B".
                    if (!StringUtils.isNullOrEmpty(isBold)) {
                        if ("B".equals(isBold)) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "decode: e = " + e.toString());
            // The result is a new SpannableString of the same characters, so spans already set by
            // earlier entries in this call are dropped.
            return new SpannableString(spannableString.toString());
        }
    }

    /**
     * 解析出Span
     *
     * @param styleSpans 格式  "[startIndex(int), enIndex(int),size(String),是否加粗(String),颜色]"
     */
    public static SpannableString decode(String text, String styleSpans) {
        try {
            // Null or empty text returns an empty SpannableString, and the styles are never read.
            if (TextUtils.isEmpty(text)) {
                return new SpannableString("");
            }
            // Each "\r" becomes a single "\n", so the length stays the same and the stored indices
            // still match the text.
            text = text.replaceAll("\r","\n");
            Log.e(TAG, "返回数据：" + text.length());
            SpannableString spannableString = new SpannableString(text);
            // Entries are parsed and checked the same way as in the SpannableString overload.
            if (!TextUtils.isEmpty(styleSpans)) {
                List<String> spanList = JSON.parseArray(styleSpans, String.class);
                for (int i = 0; i < spanList.size(); i++) {
                    List<Object> spanStyleList = JSON.parseArray(spanList.get(i), Object.class);
                    if (spanStyleList == null || spanStyleList.size() != 5) {
                        continue;
                    }
                    Log.i(TAG, "decode: objects = " + Arrays.toString(spanStyleList.toArray()));

                    int startIndex = (int) spanStyleList.get(0);
                    int endIndex = (int) spanStyleList.get(1);

                    String size = (String) spanStyleList.get(2);
                    Object isBoldObj = spanStyleList.get(3);
                    String isBold = "";
                    if (isBoldObj instanceof String) {
                        isBold = (String) isBoldObj;
                    }

                    Object colorObj = spanStyleList.get(4);
                    String colorStr = "#181818";
                    if (colorObj instanceof String) {
                        if (!"".equals(colorObj)) {
                            colorStr = (String) colorObj;
                        }
                    }

                    // Here the end index is not clamped, so an end past the text makes setSpan
                    // throw, and the catch returns plain text.
                    spannableString.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size), true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!StringUtils.isNullOrEmpty(isBold)) {
                        if ("B".equals(isBold)) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "decode: e = " + e.toString());
            // The returned text is the one after the "\r" replacement, with no styles.
            return new SpannableString(text);
        }
    }


    /**
     * Removes every double-quote character from the string.
     */
    private static String replaceYh(String styles) {
        return styles.replaceAll("\"", "");
    }


}
