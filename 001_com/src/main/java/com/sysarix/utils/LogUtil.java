/*
 * Static logger that echoes tagged messages to logcat when the debug flag is set and, once a
 * session is open, passes them on to the file writer. startWriteLog finds a kyeLog folder inside
 * the app's cache directory (external storage when it is mounted, internal otherwise). It then
 * opens a new append-mode file named by the current millisecond time, and only after that turns
 * writing on. stopWriteLog and any failure call restore, which turns writing off. The public entry
 * points are synchronized on the class, so the shared writer and flags are used by one thread at a
 * time.
 */
package com.sysarix.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.sysarix.sdkcontext.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 日志工具类
 *
 */
public class LogUtil {
    /**
     * Controls both the logcat echo in each level method and this class's own diagnostic messages
     * about opening, writing and closing log files.
     */
    private static boolean IS_DEBUG = false; // 是否输出到logcat

    private static final int logLevelV = 1;
    private static final int logLevelD = 2;
    private static final int logLevelI = 3;
    private static final int logLevelW = 4;
    private static final int logLevelE = 5;

    /**
     * Threshold for file output: an entry is passed on only when logLevel is at or below its level
     * number (V=1 through E=5). restore resets it to V, so with the shown code every level passes.
     */
    private static volatile int logLevel = logLevelV;

    private static volatile long uploadTime;

    private static final int oneFileCountLine = 2000;
    private static volatile int baseLint;
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static String MYLOG_PATH_SDCARD_DIR = "kyeLog";// 日志目录名
    /**
     * Writer for the current log file, shared by all methods; replaced on each startWriteLog and
     * set to null by stopWriteLog.
     */
    private static FileWriter filerWriter;
    /**
     * Set to true only after startWriteLog has opened a writer; while it is false, the level
     * methods and writeToFile1 skip file output entirely.
     */
    private static boolean isStartWrite;

    public static synchronized void v(String tag, String msg) {
        if (IS_DEBUG) {
            Log.v(tag, msg);
        }
        // File output needs both an open session and a passing level; the logcat output above
        // depends on neither.
        if (isStartWrite) {
            if (logLevel <= logLevelV) {
                writeToFile(tag + " : " + msg);
            }
        }

    }

    public static synchronized void d(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(tag, msg);
        }
        if (isStartWrite) {
            if (logLevel <= logLevelD) {
                writeToFile(tag + " : " + msg);
            }
        }


    }

    public static synchronized void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, msg);
        }
        if (isStartWrite) {
            if (logLevel <= logLevelI) {
                writeToFile(tag + " : " + msg);
            }
        }


    }

    public static synchronized void w(String tag, String msg) {
        if (IS_DEBUG) {
            Log.w(tag, msg);
        }
        if (isStartWrite) {
            if (logLevel <= logLevelW) {
                writeToFile(tag + " : " + msg);
            }
        }

    }

    public static synchronized void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, msg);
        }
        if (isStartWrite) {
            if (logLevel <= logLevelE) {
                writeToFile(tag + " : " + msg);
            }
        }


    }

    /**
     * 开始写日志
     */
    public static synchronized void startWriteLog() {
        try {
            if (IS_DEBUG) {
                Log.e("LogUtil", "开始写日志startWriteLog");
            }
            // Writing is turned off first so that, if anything below throws, callers do not keep
            // writing into a half-closed session; the old writer is flushed and closed before a
            // new one replaces it.
            isStartWrite = false;
            if (filerWriter != null) {
                filerWriter.flush();
                filerWriter.close();
                filerWriter = null;
            }

            String path = getLogPath();
            // An empty path means no cache directory was available, so the session stays off.
            if (path == null || path.equals("")) {
                restore();
                if (IS_DEBUG) {
                    Log.e("LogUtil", "path == null!");
                }
                return;
            }

            if (IS_DEBUG) {
                Log.e("LogUtil", "外部存储卡可读写");
            }

            File pathFolder = new File(path);
            if (!pathFolder.exists()) {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "日志存放目录不存在,创建");
                }
                boolean mkdir = pathFolder.mkdirs();
                if (IS_DEBUG && mkdir) {
                    Log.e("LogUtil", "日志存放目录创建成功");
                }
                if (IS_DEBUG && !mkdir) {
                    Log.e("LogUtil", "日志存放目录创建失败");
                }
            } else {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "日志存放目录" + pathFolder.getAbsolutePath());
                }
            }


            // Each call starts a fresh file named by the current epoch milliseconds, such as
            // kyeLog/<millis>.log, so earlier files are kept rather than overwritten.
            File file = new File(path + File.separator + System.currentTimeMillis() + ".log");
            if (!file.exists()) {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "日志文件不存在,创建");
                }
                boolean newFile = file.createNewFile();
                if (IS_DEBUG && newFile) {
                    Log.e("LogUtil", "日志文件创建成功");
                }
                if (IS_DEBUG && !newFile) {
                    Log.e("LogUtil", "日志文件创建失败");
                }
            }
            if (IS_DEBUG) {
                Log.e("LogUtil", "日志路径" + file.getAbsolutePath());
            }
            // In append mode, an existing file with the same name would be extended rather than
            // truncated; isStartWrite becomes true only once the writer has opened.
            filerWriter = new FileWriter(file, true);
            isStartWrite = true;
        } catch (Exception e) {
            // Any I/O error, whether in creating the directory or file or in opening the writer,
            // leaves logging off until the next successful startWriteLog.
            restore();
            if (IS_DEBUG) {
                Log.e("LogUtil", "LogUtil Exception = " + e.getMessage());
            }
        }

    }

    /**
     * 结束写日志
     */
    public static synchronized void stopWriteLog() {
        // Clears the flags, then flushes and closes the FileWriter.
        restore();
        if (filerWriter != null) {
            try {
                filerWriter.flush();
                filerWriter.close();
            } catch (Exception e) {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "stopWriteLog Exception = " + e.getMessage());
                }
            }
            // Set to null even when flush or close threw, so the next startWriteLog opens a new
            // writer instead of reusing this one.
            filerWriter = null;
        }
    }

    public static synchronized void uploadLogFile() {
    }

    private static synchronized void writeToFile(String log) {
    }

    /**
     * 写到日志文件中
     *
     * @param log
     */
    public static synchronized void writeToFile1(String log) {
        // Drops the line silently when no session is open.
        if (!isStartWrite) {
            if (IS_DEBUG) {
                Log.e("LogUtil", "!isStartWrite");
            }
            return;
        }
        try {
            if (filerWriter == null) {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "bufWriter == null");
                }
                return;
            }
            baseLint++;
            filerWriter.write(log + "\n");
            // Flushing after every line keeps the file current if the process dies, at the cost of
            // one write to storage per entry.
            filerWriter.flush();
        } catch (Exception e) {
            // A write failure turns the session off; later calls return at the isStartWrite check
            // until startWriteLog is called again.
            restore();
            if (IS_DEBUG) {
                Log.e("LogUtil", "writeToFile Exception =" + e.getMessage());
            }
        }
    }

    /**
     * 删除旧的日志文件,只保留最新的5个日志文件
     */
    private static void deleteOldFile() {
        String path = getLogPath();
        if (path == null || path.equals("")) {
            if (IS_DEBUG) {
                Log.e("LogUtil", "deleteOldFile =log文件路径为空");
            }
            return;
        }

        File folder = new File(path);

        // Stops when the path is missing or is a plain file rather than a folder.
        if (!folder.exists() || folder.isFile()) {
            if (IS_DEBUG) {
                Log.e("LogUtil", "deleteOldFile =log文件夹不存在");
            }
            return;
        }

        File[] files = folder.listFiles();

        if (files == null || files.length == 0) {
            if (IS_DEBUG) {
                Log.e("LogUtil", "deleteOldFile =log文件列表为空");
            }
            return;
        }

        // Pruning starts only at 10 entries. With 12 files, for example, the files are sorted
        // oldest first and indexes 0 to 6 are deleted, which leaves the 5 newest.
        if (files.length < 10) {
            if (IS_DEBUG) {
                Log.e("LogUtil", "deleteOldFile =log文件列表长度不到10,不做删除操作");
            }
            return;
        }

        // Sorts by last-modified time, oldest first; comparing the sign of the long difference
        // avoids the overflow that casting it to int could cause.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });

        for (int i = 0; i < files.length - 5; i++) {
            File f = files[i];
            // Entries that are directories count toward the total but are never deleted.
            if (f != null && f.exists() && f.isFile()) {
                f.delete();
            }
        }

    }

    /**
     * Resets the level, the line counter and the write flag; it does not close the writer.
     */
    private static synchronized void restore() {
        logLevel = logLevelV;
        baseLint = 0;
        isStartWrite = false;
    }

    /**
     * 设置是否输出到logcat
     */
    public static synchronized void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }

    public static synchronized boolean isDebug() {
        return IS_DEBUG;
    }

    private static synchronized String getLogPath() {
        // createCacheDir calls methods on this context, so AppContext's context must already be
        // set.
        File file = createCacheDir(AppContext.getContext());
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath() + File.separator + MYLOG_PATH_SDCARD_DIR;
    }

    public static synchronized void delFile(String file) {
        // Null or empty paths are ignored; the result of delete is not checked, so a file that
        // cannot be removed fails silently.
        if (file == null || "".equals(file)) {
            return;
        }
        File wFile = new File(file);
        if (wFile.exists()) {
            wFile.delete();
        }
    }

    public static File createCacheDir(Context ctx) {
        /** 优先使用外部存储的缓存目录,不可用时使用内部缓存目录 */
        File dir = null;
        // When external storage is mounted, the app-specific external cache is preferred; if the
        // platform returns null for it, a path under Android/data/<package>/cache on the external
        // root is built by hand.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (android.os.Build.VERSION.SDK_INT >= 8) {
                dir = ctx.getExternalCacheDir();
            } else {
                dir = null;
            }
            if (dir == null) {
                dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + ctx.getPackageName() + "/cache/");
            }
        } else {
            dir = ctx.getCacheDir();
        }
        // The result of mkdirs is not checked, so the returned directory may not exist if creation
        // failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

}
