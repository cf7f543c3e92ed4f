package com.sysarix.kuasheng.common.ui.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

import org.xml.sax.Attributes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The default emoji set: entries read from assets/emoji/emoji.xml
 * ({@code <Catalog Title="default"><Emoticon Tag="[微笑]" File="xxx.png"/>}), images under
 * assets/emoji/default/. Emoji text is matched in messages by {@link #getPattern()}.
 */
public class EmojiManager {

    private static final String EMOT_DIR = "emoji/";
    private static final int CACHE_MAX_SIZE = 1024;

    private static Pattern pattern;
    private static final List<Entry> defaultEntries = new ArrayList<>();
    private static final Map<String, Entry> text2entry = new HashMap<>();
    private static final LruCache<String, Bitmap> drawableCache = new LruCache<>(CACHE_MAX_SIZE);
    private static boolean loaded;

    private static class Entry {
        final String text;
        final String assetPath;

        Entry(String text, String assetPath) {
            this.text = text;
            this.assetPath = assetPath;
        }
    }

    private static class EntryLoader extends BaseLoader {
        private String catalog = "";

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (localName.equals("Catalog")) {
                catalog = attributes.getValue(uri, "Title");
            } else if (localName.equals("Emoticon")) {
                String tag = attributes.getValue(uri, "Tag");
                String fileName = attributes.getValue(uri, "File");
                Entry entry = new Entry(tag, EMOT_DIR + catalog + "/" + fileName);
                text2entry.put(entry.text, entry);
                if ("default".equals(catalog)) {
                    defaultEntries.add(entry);
                }
            }
        }
    }

    private static synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        Context context = AppGlobals.get();
        if (context != null) {
            new EntryLoader().load(context, EMOT_DIR + "emoji.xml");
        }
        pattern = makePattern();
    }

    private static Pattern makePattern() {
        return Pattern.compile("\\[[^\\[]{1,10}\\]");
    }

    public static Pattern getPattern() {
        ensureLoaded();
        return pattern;
    }

    public static int getDisplayCount() {
        ensureLoaded();
        return defaultEntries.size();
    }

    /** The number of default emojis shown in the emoji panel. */
    public static int getDisplayExceptCount() {
        return getDisplayCount();
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        ensureLoaded();
        String text = (index >= 0 && index < defaultEntries.size() ? defaultEntries.get(index).text : null);
        return text == null ? null : getDrawable(context, text);
    }

    public static String getDisplayText(int index) {
        ensureLoaded();
        return index >= 0 && index < defaultEntries.size() ? defaultEntries.get(index).text : null;
    }

    /** The panel position of a default emoji text such as "[微笑]", or -1 when it is none. */
    public static int getDisplayIndex(String text) {
        ensureLoaded();
        for (int i = 0; i < defaultEntries.size(); i++) {
            if (defaultEntries.get(i).text.equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The name of the emoji at a panel position without its brackets: "[微笑]" gives "微笑". */
    public static String getPureText(int index) {
        String text = getDisplayText(index);
        if (text != null && text.startsWith("[") && text.endsWith("]")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    /** Emojis picked lately in the emoji panels, newest first, at most nine. */
    private static final List<String> recentTexts = new ArrayList<>();

    public static synchronized void addRecent(String text) {
        if (text == null || getAssetPath(text) == null) {
            return;
        }
        recentTexts.remove(text);
        recentTexts.add(0, text);
        while (recentTexts.size() > 9) {
            recentTexts.remove(recentTexts.size() - 1);
        }
    }

    public static synchronized int getRecentEmojiCount() {
        return recentTexts.size();
    }

    public static synchronized String getRecentDisplayText(int index) {
        return index >= 0 && index < recentTexts.size() ? recentTexts.get(index) : null;
    }

    public static String getAssetPath(String text) {
        ensureLoaded();
        Entry entry = text2entry.get(text);
        return entry == null ? null : entry.assetPath;
    }

    /** The image of an emoji text such as "[微笑]", or null when the text is no known emoji. */
    public static Drawable getDrawable(Context context, CharSequence emoji) {
        String text = emoji == null ? null : emoji.toString();
        ensureLoaded();
        Entry entry = text2entry.get(text);
        if (entry == null || context == null) {
            return null;
        }
        Bitmap cache = drawableCache.get(entry.assetPath);
        if (cache == null) {
            cache = loadAssetBitmap(context, entry.assetPath);
        }
        return cache == null ? null : new BitmapDrawable(context.getResources(), cache);
    }

    private static Bitmap loadAssetBitmap(Context context, String assetPath) {
        InputStream is = null;
        try {
            Resources resources = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            is = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            if (bitmap != null) {
                drawableCache.put(assetPath, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
