// Stands in for the Tencent TBS document reader SDK (com.tencent.tbs.reader, not served): opens a document into a container.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Without the native document engine the reader shows the opened file by name (and a text file's
 * text) in the given layout. No licence server can be reached here, so no licence key can be
 * verified: init refuses every key (no key: -1; a key: 212, the refusal the app knows).
 */
public class TbsFileInterfaceImpl {

    private static final Set<String> EXTS = new HashSet<>(Arrays.asList(
            "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub"));
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static String licenseKey;

    private FrameLayout container;
    private TextView view;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        if (callback != null) {
            callback.onCallBackAction(0, licenseKey == null || licenseKey.isEmpty() ? -1 : 212, "init");
        }
    }

    public static String getVersionName() {
        return "stand-in";
    }

    public static int getVersionCode() {
        return 0;
    }

    public static boolean canOpenFileExt(String ext) {
        return ext != null && EXTS.contains(ext.toLowerCase(Locale.ROOT));
    }

    /** Opens bundle's "filePath" into layout; 0 when shown, -1 when the file isn't there. */
    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout layout) {
        String path = bundle != null ? bundle.getString("filePath") : null;
        if (path == null || !new File(path).isFile() || layout == null) {
            return -1;
        }
        closeFileReader();
        File file = new File(path);
        StringBuilder text = new StringBuilder(file.getName());
        if ("txt".equalsIgnoreCase(bundle.getString("fileExt"))) {
            try {
                text.append('\n').append(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            } catch (Exception ignored) {
                // the name alone is shown
            }
        }
        view = new TextView(context);
        view.setText(text);
        layout.addView(view);
        container = layout;
        return 0;
    }

    public void closeFileReader() {
        if (container != null && view != null) {
            container.removeView(view);
        }
        container = null;
        view = null;
    }
}
