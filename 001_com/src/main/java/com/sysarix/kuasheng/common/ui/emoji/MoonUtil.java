/*
 * Finds emoticon text that matches EmojiManager's pattern and covers each match with an image
 * span, so the characters are drawn as a picture. getEmotDrawable supplies every drawable at
 * DEF_SCALE; a match that has no drawable stays as plain text. The String or Spanned path uses
 * ImageSpanAlignCenter, the Editable paths use IconImage in place, and the sized CharSequence path
 * uses EmojiSpan. The identifyFaceExpression variants that take a View also put the result on that
 * view.
 */
package com.sysarix.kuasheng.common.ui.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysarix.kuasheng.common.kit.ext.CommonHelper;

import java.util.regex.Matcher;

public class MoonUtil {
    //emotions
    public static final float DEF_SCALE = 0.45f;
    public static final float SMALL_SCALE = 0.35f;

    /**
     * Builds the span text from strSpan when it is given, otherwise from strfy, then sets it on v.
     * The result is returned even when v is not a text view.
     */
    public static SpannableString identifyFaceExpression(Context context,
                                                         View v,
                                                         Spanned strSpan,
                                                         String strfy) {
        SpannableString strspanFy = replaceEmoticons(context, strSpan, strfy);
        viewSetText(v, strspanFy);
        return strspanFy;
    }

    public static SpannableString identifyFaceExpression(Context context,
                                                         View v,
                                                         String text) {
        // Passing null for the Spanned makes the plain text the only source.
        return identifyFaceExpression(context, v, null, text);
    }

    public static SpannableString identifyFaceExpression(Context context,
                                                         View v,
                                                         CharSequence text,
                                                         int size
    ) {
        SpannableString spannableString = replaceEmoticons(context, text, size);
        viewSetText(v, spannableString);
        return spannableString;
    }

    public static SpannableString identifyFaceExpression(Context context,
                                                         CharSequence text,
                                                         int size
    ) {
        return replaceEmoticons(context, text, size);
    }

    /**
     * Any view that is not an AppCompatTextView is left untouched.
     */
    private static void viewSetText(View view, SpannableString spannable) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

    public static SpannableString replaceEmoticons(Context context,
                                                   Spanned spanyStr,
                                                   String strfy) {
        // Null or empty input becomes "", so the matcher gets no null and the result is an empty
        // span string.
        if (TextUtils.isEmpty(strfy)) strfy = "";
        CharSequence str = strfy;
        SpannableString spannable = new SpannableString(strfy);
        // A non-null spanyStr replaces strfy completely and keeps its existing spans.
        if (spanyStr != null) {
            spannable = new SpannableString(spanyStr);
        }
        // The matcher reads the same text that the spans are set on, so the match offsets line up
        // with the spannable.
        if (spanyStr != null) str = spanyStr;
        Matcher matcher = EmojiManager.getPattern().matcher(str);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = getEmotDrawable(context, str.subSequence(start, end).toString(), DEF_SCALE);
            if (drawable == null) {
                continue;
            }
            ImageSpanAlignCenter span = new ImageSpanAlignCenter(drawable);
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void replaceEmoticons(Context context,
                                        Editable editable,
                                        int start,
                                        int length) {
        // Works only on the range start to start+length. A negative start or a length of zero or
        // less returns at once without changing anything.
        if (length <= 0 || start < 0) return;
        CharSequence str = editable.subSequence(start, start + length);
        Matcher matcher = EmojiManager.getPattern().matcher(str);
        while (matcher.find()) {
            // Match positions are relative to the sub-range, so start is added back. For example,
            // with start 5, a match at 0..4 is spanned at 5..9 in the editable.
            int indexStart = matcher.start() + start;
            int indexEnd = matcher.end() + start;
            Drawable drawable = getEmotDrawable(context, editable.subSequence(indexStart, indexEnd).toString(), DEF_SCALE);
            if (drawable == null) {
                continue;
            }
            // With width 0, the IconImage constructor resets the bounds to the drawable's
            // intrinsic size, replacing the scaled bounds set by getEmotDrawable.
            IconImage span = new IconImage(drawable, 0);
            editable.setSpan(span, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void replaceEmoticons2(Context context,
                                        Editable editable,
                                        int start,
                                        int length) {
        if (length <= 0 || start < 0) return;
        CharSequence str = editable.subSequence(start, start + length);
        Matcher matcher = EmojiManager.getPattern().matcher(str);
        while (matcher.find()) {
            int indexStart = matcher.start() + start;
            int indexEnd = matcher.end() + start;
            Drawable drawable = getEmotDrawable(context, editable.subSequence(indexStart, indexEnd).toString(), DEF_SCALE);
            if (drawable == null) {
                continue;
            }
            // Same as replaceEmoticons, except that the span's drawable gets square bounds with
            // the side CommonHelper.dp2px(44f) returns.
            IconImage span = new IconImage(drawable,
                    CommonHelper.dp2px(44f));
            editable.setSpan(span, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static SpannableString replaceEmoticons(Context context,
                                                    CharSequence strfy,
                                                    int size) {
        if (TextUtils.isEmpty(strfy)) strfy = "";
        SpannableString spannable = new SpannableString(strfy);
        Matcher matcher = EmojiManager.getPattern().matcher(strfy);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = getEmotDrawable(context, strfy.subSequence(start, end), DEF_SCALE);
            if (drawable == null) {
                continue;
            }
            // size is passed to EmojiSpan unchanged.
            EmojiSpan span = new EmojiSpan(drawable, size);

            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Returns null when EmojiManager has no drawable for the text.
     */
    public static Drawable getEmotDrawable(Context context, CharSequence emoji, float scale) {
        Drawable mDrawable = EmojiManager.getDrawable(context, emoji);
        if (mDrawable != null) {
            int w = (int) (mDrawable.getIntrinsicWidth() * scale);
            int h = (int) (mDrawable.getIntrinsicHeight() * scale);
            int wh = CommonHelper.dp2px(22f);
            // Each side is capped on its own at the value CommonHelper.dp2px(22f) returns. If that
            // value is 44, a 128x64 drawable at scale 0.45 gives 57x28, then 44x28.
            mDrawable.setBounds(0, 0, Math.min(w, wh), Math.min(h, wh));//0,0设置表情图标的显示宽度
        }
        return mDrawable;
    }

    public static Drawable getEmotDrawable2(Context context, CharSequence emoji, float scale) {
        Drawable mDrawable = EmojiManager.getDrawable(context, emoji);
        if (mDrawable != null) {
            // The scale argument is not used; the bounds are always a square with the side
            // CommonHelper.dp2px(15f) returns.
            mDrawable.setBounds(0, 0, CommonHelper.dp2px(15f), CommonHelper.dp2px(15f));//0,0设置表情图标的显示宽度
        }
        return mDrawable;
    }
}
