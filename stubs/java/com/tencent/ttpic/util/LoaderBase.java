// Stand-in for the beauty SDK's native-library loader base com.tencent.ttpic.util.LoaderBase (not served): a
// feature is available when its library is among the app's native libraries; loading it is System.load.
package com.tencent.ttpic.util;

import android.content.Context;

import java.io.File;

public class LoaderBase {
    /** The library the animoji feature needs. */
    private static final String LIBRARY = "libanimoji.so";

    protected static boolean checkAvailable(Context context) {
        return context != null && new File(context.getApplicationInfo().nativeLibraryDir, LIBRARY).isFile();
    }

    protected static void loadFrom(Context context) {
        System.load(new File(context.getApplicationInfo().nativeLibraryDir, LIBRARY).getAbsolutePath());
    }
}
