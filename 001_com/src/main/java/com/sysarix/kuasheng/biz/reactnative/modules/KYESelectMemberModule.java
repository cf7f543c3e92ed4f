/*
 * Exposes a React Native module whose bridge methods take a data string or a ReadableMap of
 * meeting fields from JavaScript, plus private helpers that turn a view into an image file. The
 * helpers form a pipeline. layoutView sizes a view to the screen width. loadBitmapFromView draws
 * it onto a white bitmap of that size. savePhotoToSDCard writes the bitmap as PNG and returns the
 * file path. They must run in that order while an activity is shown, because the bitmap takes its
 * size from the view's laid-out width and height.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * desc   :使用RN 公共组件
 */
public class KYESelectMemberModule extends ReactContextBaseJavaModule {

    public KYESelectMemberModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ARouter.getInstance().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this exact string.
        return "KYESelectMemberModule";
    }

    @ReactMethod
    public void shareMeetingImageToTeam(String data, String localFile, final Callback callback) {

    }



    @ReactMethod
    public void shareMeetingImageToSession(String data, String localFile, final Callback callback) {

    }

    /**
     * 腾讯分享
     * */
    @ReactMethod
    public void tencentMeetingShare(String data, String subject, String description, final Callback callback) {

    }

    /**
     * 加入腾讯会议
     * */
    @ReactMethod
    public void joinTencentMeeting(String meetingNo, final Callback callback) {

    }

    


    /**
     * 跳转可视化选人
     * */
    @ReactMethod
    public void SelectMemberModule(String data, final Callback callback) {

    }

    /**
     * 打开会话
     * */
    @ReactMethod
    public void openSession(String sessionId, String sessionType, final Callback callback) {

    }

    @ReactMethod
    public void shareMeetingToKs(String data, final Callback callback) {

    }
    @ReactMethod
    public void downloadApk(String apkUrl, String version) {

    }
    /**
    * 创建会议信息图片
    * */
    @ReactMethod
    public void createMeetingImage(String data, final Callback callback) {

    }
    
    @ReactMethod
    public void newShareMeetingImageToTeam(ReadableMap option, final Callback callback) {
        // ReadableMap getters throw when a key is absent, so each field is read only after hasKey.
        // shareId is read with getInt, so JavaScript must send it as a number; a string there
        // throws.
        if (option.hasKey("teamId")) {
            option.getString("teamId");
        }
        if (option.hasKey("shareId")) {
            option.getInt("shareId");
        }
        if (option.hasKey("shareType")) {
            option.getString("shareType");
        }
        if (option.hasKey("employeeNumber")) {
            option.getString("employeeNumber");
        }
        if (option.hasKey("topicName")) {
            option.getString("topicName");
        }
        if (option.hasKey("time")) {
            option.getString("time");
        }
        if (option.hasKey("topicBeginTime")) {
            option.getString("topicBeginTime");
        }
        if (option.hasKey("duration")) {
            option.getString("duration");
        }
        if (option.hasKey("topicEndTime")) {
            option.getString("topicEndTime");
        }
        if (option.hasKey("meetingaddress")) {
            option.getString("meetingaddress");
        }
        if (option.hasKey("meetingName")) {
            option.getString("meetingName");
        }
        if (option.hasKey("reserveName")) {
            option.getString("reserveName");
        }
        if (option.hasKey("reserveDuty")) {
            option.getString("reserveDuty");
        }
    }

    @ReactMethod
    public void newShareMeetingToKs(ReadableMap option, final Callback callback) {
        // Same guarded reads as newShareMeetingImageToTeam, but without teamId; shareId must again
        // be numeric.
        if (option.hasKey("shareId")) {
            option.getInt("shareId");
        }
        if (option.hasKey("shareType")) {
            option.getString("shareType");
        }
        if (option.hasKey("employeeNumber")) {
            option.getString("employeeNumber");
        }
        if (option.hasKey("topicName")) {
            option.getString("topicName");
        }
        if (option.hasKey("time")) {
            option.getString("time");
        }
        if (option.hasKey("topicBeginTime")) {
            option.getString("topicBeginTime");
        }
        if (option.hasKey("duration")) {
            option.getString("duration");
        }
        if (option.hasKey("topicEndTime")) {
            option.getString("topicEndTime");
        }
        if (option.hasKey("meetingaddress")) {
            option.getString("meetingaddress");
        }
        if (option.hasKey("meetingName")) {
            option.getString("meetingName");
        }
        if (option.hasKey("reserveName")) {
            option.getString("reserveName");
        }
        if (option.hasKey("reserveDuty")) {
            option.getString("reserveDuty");
        }
    }

    /**
     * Returns the text before the first "&&": "09:00&&10:00" gives "09:00", and "09:00" without a
     * separator comes back unchanged. "&&10:00" gives an empty string. split drops trailing empty
     * parts, so "09:00&&" gives "09:00", and a string made only of "&&" gives an empty array,
     * which makes the index 0 read throw. A null time throws a NullPointerException at contains.
     */
    private String getRegex(String time) {
        String startTime_ = "";
        if (time.contains("&&")) {
            startTime_ = time.split("&&")[0];
            return startTime_;
        } else {

            return time;
        }
    }

    /**
     * 初始化视图布局参数
     *
     * @param view 需要布局的视图
     */
    private void layoutView(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getCurrentActivity returns null when no activity is in front, which makes this line
        // throw a NullPointerException; call this only while an activity is shown.
        getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // An initial full-screen layout gives the view bounds before measuring; the later layout
        // replaces them with the measured size.
        view.layout(0, 0, screenWidth, screenHeight);
        //宽度固定为屏幕宽度，高度最多10000
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        // Laying out again at the measured size sets getWidth and getHeight, which
        // loadBitmapFromView uses. For example, on a 1080-pixel-wide screen, content 2400 tall
        // yields 1080 by 2400, and anything taller is capped at 10000.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 10000 view needs about 43 MB. A view
        // with zero width or height makes createBitmap throw, so layoutView must run first.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //绘制白色背景
        canvas.drawColor(Color.WHITE);
        // Lays the view out again at its current size, so draw uses the same bounds the bitmap was
        // created with.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bmp;
    }
    /**
     * 保存图片到SDCard
     */
    public static String savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        // Writes photoName plus ".png" under path, creating missing directories first. It returns
        // the absolute path whether or not the write succeeded; for example, directory dir and
        // name a give dir/a.png.
        String storePath = path;
        File screenFile = new File(storePath, photoName + ".png");
        File fileDir = new File(storePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream creates the file or truncates an existing one, so a repeat call
            // with the same name overwrites the earlier image.
            fileOutputStream = new FileOutputStream(screenFile);
            // A null bitmap leaves an empty file in place and still returns its path.
            if (photoBitmap != null) {
                // PNG is lossless, so compress ignores the quality value of 100; flush runs only
                // when compress reports success.
                if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
            }
        } catch (FileNotFoundException e) {
            // On failure the partial file is removed, but the path is still returned, so callers
            // must check that the file exists.
            screenFile.delete();
            e.printStackTrace();
        } catch (IOException e) {
            screenFile.delete();
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle on every path, including after an
            // exception.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return screenFile.getAbsolutePath();
    }

    private void fillMeetingData(View view, String data) {

    }
}
