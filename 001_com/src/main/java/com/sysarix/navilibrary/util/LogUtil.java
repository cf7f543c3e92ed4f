/*
 * Sends tagged messages to Logcat and, during an open session, toward a log file in the app's
 * cache directory. Each of v, d, i, w and e prints through android.util.Log when IS_DEBUG is set,
 * and passes "tag : msg" to writeToFile when a session is open and the call's level is at least
 * logLevel. A session opens in startWriteLog, which needs setContext first because the folder is
 * resolved from that context. It ends in stopWriteLog or on a write error, both through restore.
 */
package com.sysarix.navilibrary.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class LogUtil {

    /******************************** log内容 ********************************/
  private static boolean IS_DEBUG; // 是否需要打印bug，可以在application的onCreate函数里面初始化

  /**
   * 打印日志用的
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private static volatile long uploadTime;

  public static synchronized void v(String tag, String msg){
    if (IS_DEBUG){
      Log.v(tag,msg);
    }
    // The check compares logLevel with this method's constant, so with logLevel at its starting
    // value 1 every call from v (1) to e (5) qualifies; a higher logLevel filters out the lower
    // levels.
    if(isStartWrite && logLevel <= LEVEL_DEBUG_V)
      writeToFile(tag +" : "+msg);
  }

  public static synchronized void d(String tag, String msg){
    if (IS_DEBUG){
      Log.d(tag,msg);
    }
    if(isStartWrite && logLevel <= LEVEL_DEBUG_D)
      writeToFile(tag +" : "+msg);
  }

  public static synchronized void i(String tag, String msg){
    if (IS_DEBUG){
      Log.i(tag,msg);
    }
    if(isStartWrite && logLevel <= LEVEL_DEBUG_I)
      writeToFile(tag +" : "+msg);
  }

  public static synchronized void w(String tag, String msg){
    if (IS_DEBUG){
      Log.w(tag,msg);
    }
    if(isStartWrite && logLevel <= LEVEL_DEBUG_W)
      writeToFile(tag +" : "+msg);
  }

  public static synchronized void e(String tag, String msg){
    if (IS_DEBUG){
      Log.e(tag,msg);
    }
    if(isStartWrite && logLevel <= LEVEL_DEBUG_E)
      writeToFile(tag +" : "+msg);
  }

    /************************************************************************************************************/

    // 以下是日志工具类主要内容，日志写入文件中，方便查找问题
    /**
     * 日志内容搜集，最好不要写到sdcard的根目录，最好放到自己应用中，用于后续上传日志的时候
     */
    private static String MYLOG_PATH_SDCARD_DIR = "kyeLog";
    /**
     * 日志是否开是写入内容，用于大量日志写入的时候，先确定环境，再写入日志
     */
    private static boolean isStartWrite = false;

    /**
     * 全局context，在application里的onCreate中传入即可
     */
    private static Context context;
    /**
     * 每一个日志文件中最多的日志数，可以重新修改,对线上环境而言，太小能导致真正查找bug的信息缺失，太大不好快速定位bug
     */
    private final static int oneFileCountLine = 2000;
    /**
     * Minimum level, 1 (V) to 5 (E), a message needs to reach the file; restore sets it back to 1,
     * which lets every level through.
     */
    private static volatile int logLevel = 1;
    private static final int LEVEL_DEBUG_V = 1;
    private static final int LEVEL_DEBUG_D = 2;
    private static final int LEVEL_DEBUG_I = 3;
    private static final int LEVEL_DEBUG_W = 4;
    private static final int LEVEL_DEBUG_E = 5;
    /**
     * 文件写日志的基本工具
     */
    private static FileWriter filerWriter;

    /**
     * Lines written by writeToFile1 in the current session; restore zeroes it.
     */
    private static volatile int baseLint = 0;

    /**
     * 总的开始写入
     */
    public static synchronized void startWriteLog(){
        // Writing is switched off and any old writer closed first, so if a later step returns
        // early or throws, the session stays off rather than pointing at a stale writer.
        try {
            if (IS_DEBUG){
                Log.e("LogUtil", "开始写日志startWriteLog");
            }
            isStartWrite = false;
            if (filerWriter != null) {
                filerWriter.flush();
                filerWriter.close();
                filerWriter = null;
            }
            // An empty path ends in restore; a null context makes the lookup throw instead, and
            // the catch below restores the same way.
            String path = getLogPath();
            if (path == null || path.equals("")) {  //相当于 有没有外界存储卡，sdk路径是否正常
                restore();
                if (IS_DEBUG){
                    Log.e("LogUtil","path == null!");
                }
                return;
            } else {
                if (IS_DEBUG){
                    Log.e("LogUtil","外部存储卡可读写");
                }
            }
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                if (IS_DEBUG){
                    Log.e("LogUtil","日志存放目录不存在,创建");
                }
                // A failed mkdirs is only logged; createNewFile then throws an IOException because
                // the parent is missing, and the catch restores.
                boolean isSuccess = fileDir.mkdirs();
                if (IS_DEBUG){
                    if (isSuccess) {
                        Log.e("LogUtil", "日志存放目录创建成功");
                    }
                }
                if (IS_DEBUG){
                    if (!isSuccess) {
                        Log.e("LogUtil", "日志存放目录创建失败");
                    }
                }
            } else {
                if (IS_DEBUG) {
                    Log.e("LogUtil","日志存放目录" + fileDir.getAbsolutePath());
                }
            }
            // Each session gets its own file named by the current epoch milliseconds plus ".log",
            // so a restart normally begins a new file.
            File logFile = new File(path + File.separator + System.currentTimeMillis() + ".log");
            if (!logFile.exists()) {
                if (IS_DEBUG){
                    Log.e("LogUtil","日志文件不存在,创建");
                }
                boolean isSuccess = logFile.createNewFile();
                if (IS_DEBUG) {
                    if (isSuccess) { 
                        Log.e("LogUtil","日志文件创建成功");
                    }
                }                
                if (IS_DEBUG) {
                	if (!isSuccess) {
                		Log.e("LogUtil","日志文件创建失败");
                	}
                }
            }
            if (IS_DEBUG) {
                Log.e("LogUtil","日志路径" + logFile.getAbsolutePath());
            }
            // Append mode keeps any existing content; isStartWrite turns true only after the
            // writer has opened.
            filerWriter = new FileWriter(logFile, true);
            isStartWrite = true;
        } catch (Exception e) {
            restore();
            if (IS_DEBUG){
                Log.e("LogUtil", "LogUtil Exception = "+e.getMessage());
            }
        }
    }

    /**
     * 停止写入
     */
    public static synchronized void stopWriteLog(){
        // Going through restore resets the level and line count along with closing the writer.
        restore();
    }

    public static synchronized void uploadLogFile() {
    }

    private static synchronized void writeToFile(String msg) {
    }

    /**
     * 写入日志到文件中
     * @param msg
     */
    public static synchronized void writeToFile1(String msg){
        // Writes one line per call and flushes at once, so written lines reach the file even if
        // the process dies later. baseLint counts only when a writer exists; an IO error closes
        // the session via restore and later calls return early until startWriteLog runs again.
        try {
            if(!isStartWrite) {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "!isStartWrite");
                }
                return;
            }

            if (filerWriter == null){
                if (IS_DEBUG) {
                    Log.e("LogUtil", "bufWriter == null");
                }
            	return;
            } else {
            	baseLint++;
            }
            
            //写入内容
            filerWriter.write(msg + "\n");
            filerWriter.flush();
        } catch (Exception e) {
            restore();
            if (IS_DEBUG){
                Log.e("LogUtil", "writeToFile Exception ="+e.getMessage());
            }
        }
    }

    /**
     * 日志文件达到10个时，只保留最新的5个，其余删掉
     */
    private static void deleteOldFile() {
        // Once the log folder holds 10 or more entries, only the 5 most recently modified are
        // kept. Example: 12 files sorted oldest first lose indices 0 to 6, leaving 5.
        String path = getLogPath();
        if (path != null && !path.equals("")) {
            File fileDir = new File(path);
            if (fileDir != null && fileDir.exists() && !fileDir.isFile()) {
                final File[] fileList = fileDir.listFiles();
                if(fileList != null && fileList.length != 0 ){
                    if(fileList.length < 10){
                        if (IS_DEBUG) {
                            Log.e("LogUtil", "deleteOldFile =log文件列表长度不到10,不做删除操作");
                        }
                        return;
                    }
                    //日志文件按修改时间排个序，从早到晚
                    Arrays.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File file, File file2) {
                            // Returning the sign of the long difference avoids casting it to int,
                            // which could overflow and flip the order for timestamps far apart.
                            long diff = file.lastModified() - file2.lastModified();
                            if (diff > 0)
                                return 1;
                            else if (diff == 0)
                                return 0;
                            else
                                return -1;
                        }
                    });
                    //从前面删除掉较早的多余日志文件
                    for (int i=0;i< fileList.length - 5;i++){
                        File file = fileList[i];
                        // Subdirectories count toward the 10 and the 5 but are never deleted, so
                        // fewer than 5 files can remain when one sits among the newest.
                        if(file != null && file.exists() && file.isFile()){
                            file.delete();
                        }
                    }
                } else {
                    if (IS_DEBUG) {
                        Log.e("LogUtil", "deleteOldFile =log文件列表为空");
                    }
                    return;
                }
            } else {
                if (IS_DEBUG) {
                    Log.e("LogUtil", "deleteOldFile =log文件夹不存在");
                }
                return;
            }
        } else {
            if (IS_DEBUG) {
                Log.e("LogUtil", "deleteOldFile =log文件路径为空");
            }
            return;
        }
    }

    /**
     * This disables writing, resets the counters and closes filerWriter.
     */
    private static synchronized void restore(){
        // Shared exit for stopWriteLog and for failures in startWriteLog and writeToFile1;
        // afterwards isStartWrite is false and filerWriter is null, even if close throws.
        logLevel = 1;
        baseLint = 0;
        isStartWrite = false;
        if (filerWriter != null) {
            try {
                filerWriter.close();
            } catch (Exception e) {
                if (IS_DEBUG){
                    Log.e("LogUtil", "restore Exception = "+e.getMessage());
                }
            }
            filerWriter = null;
        }
    }

    /********************** 初次加载 **********************/

    public static synchronized void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }

    public static synchronized boolean isDebug() {
        return IS_DEBUG;
    }

    /********************** 文件相关 **********************/

    public static Context getContext() {
        return context;
    }

    /**
     * Must be set before startWriteLog or deleteOldFile, since getLogPath reads this field.
     */
    public static void setContext(Context context) {
        LogUtil.context = context;
    }

    /**
     * Resolves the kyeLog subfolder of createCacheDir's directory, for example <cache>/kyeLog, or
     * "" if no directory came back.
     */
    private static synchronized String getLogPath() {
        File dir = createCacheDir(context);
        if (null == dir) {
            return "";
        }
        return dir.getAbsolutePath() + File.separator + MYLOG_PATH_SDCARD_DIR;
    }

    /**
     * 删除文件
     */
    public static synchronized void delFile(String path) {
        // Null or empty paths are ignored; the result of delete is not checked, so a failed delete
        // is silent.
        if (path == null || "".equals(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    //优先使用外部缓存目录，存储卡不可用时使用内部缓存目录
    public static File createCacheDir(Context act) {
        // Prefers external cache when storage is mounted: getExternalCacheDir on API 8 and later,
        // else Android/data/<package>/cache under the external storage root. Unmounted storage
        // uses the internal cache. A failed mkdirs is not reported, so the returned directory may
        // not exist yet.
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (Build.VERSION.SDK_INT >= 8) {
                dir = act.getExternalCacheDir();
            } else {
                dir = null;
            }
            if (null == dir) {
                dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + act.getPackageName() + "/cache/");
            }
        } else {
            dir = act.getCacheDir();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns only the first line of the asset, since the loop returns on its first pass. An empty
     * asset or any exception, such as a missing file, yields null; the finally block closes the
     * reader once it has opened.
     */
    public static String getFromAssets(Context context, String fileName) {
        List<String> result = new ArrayList<String>();
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            try {
                while((line = bufReader.readLine()) != null) {
                    return line;
                }
            } finally {
                bufReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
