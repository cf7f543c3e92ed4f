/*
 * Provides a lazily created singleton for small text-file jobs on external storage. It appends
 * lines to named files in a log folder and reads whole files, either as one string or as a list of
 * lines from assets or from the storage root. The constructor creates the log folder when storage
 * is mounted, which writeContent relies on to open its files. getInstance and writeContent are
 * synchronized, and writeContent reuses the single fileWriter field on each call.
 */
package com.sysarix.navilibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * Captured once at class load; writeContent and getFromPhoneRoot use it without checking
     * whether storage is mounted.
     */
    static String path = Environment.getExternalStorageDirectory().getPath();

    private FileWriter fileWriter;

    /**
     * mkdir creates only the last folder level; errors are printed, not thrown.
     */
    private FileUtil() {
        String path = getLogPath();
        if (path != null && !"".equals(path)) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static FileUtil instance = null;

    /**
     * Synchronized so concurrent first calls still create one instance.
     */
    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }


    private static String MYLOG_PATH_SDCARD_DIR = "kyelog";

    /**
     * An empty string means storage is not mounted, and the constructor then skips creating the
     * folder.
     */
    private static synchronized String getLogPath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {


            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MYLOG_PATH_SDCARD_DIR;
        } else {
            return "";
        }
    }

    /**
     * 读取指定文件的内容
     *
     * @param filePath
     */
    public String readFileContent(String filePath) {
        // readLine drops line terminators, so lines are joined with no separator, e.g. "a\nb"
        // returns "ab". On an IOException the text read so far is returned, which is empty if the
        // file could not be opened.
        File file = new File(filePath);
        BufferedReader reader = null;
        StringBuffer sbf = new StringBuffer();
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempStr;
            while ((tempStr = reader.readLine()) != null) {
                sbf.append(tempStr);
            }
            reader.close();
            return sbf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return sbf.toString();
    }

    /**
     * Opens the file named by contextBean inside the log folder in append mode, writes content
     * plus CRLF, then closes it, so each call is one flushed line.
     */
    public synchronized void writeContent(String content, String contextBean) {
        try {
            fileWriter = new FileWriter(path + "//" + MYLOG_PATH_SDCARD_DIR + "//" + contextBean, true);
            fileWriter.write(content);
            fileWriter.write("\r\n"); // 换行
            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    // 读取assets中的文件
    public List<String> getFromAssets(Context context, String fileName) {
        // Returns null on any failure, such as a missing asset, and an empty list for an empty
        // file; each element is one line without its terminator.
        List<String> list = null;
        BufferedReader bufReader = null;
        try {
            list = new ArrayList<>();
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                list.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return list;
    }

    // 从手机指定路径下读取文件
    public List<String> getFromPhoneRoot(Context context, String fileName) {

        // Reads the file at the storage root as UTF-8 and returns its lines, or null on any
        // failure.
        List<String> list = null;
        FileInputStream fis = null;

        try {
            list = new ArrayList<>();

            fis = new FileInputStream(path + "//" + fileName);
            InputStreamReader inputReader = new InputStreamReader(fis, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                list.add(line);

            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return list;
    }

}
