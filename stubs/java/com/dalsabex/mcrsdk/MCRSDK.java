// Stand-in for Hikvision MCRSDK (renamed package com.dalsabex.mcrsdk, native media SDK; not served): only the set-up calls the app makes.
package com.dalsabex.mcrsdk;

public class MCRSDK {

    private static boolean ready;
    private static int printLevel;
    private static String printPath;

    public static void init() {
        ready = true;
    }

    public static void setPrint(int level, String path) {
        printLevel = level;
        printPath = path;
    }

    public static boolean isReady() {
        return ready;
    }
}
