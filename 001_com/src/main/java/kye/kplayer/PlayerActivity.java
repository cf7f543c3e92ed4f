package kye.kplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.autotrack.ClickTracker;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerActivity extends Activity {
    String TAG = "PlayerActivity";
    static WeakReference<PlayerActivity> instance = null;
    SurfaceView surfaceView;//surfaceview视频显示
    FrameLayout frameLayout;//surfaceview所在容器
    TextView tvFailText;//信息文本提示
    ImageView imgRefresh;//刷新

    ImageView ivFull;//全屏按钮
    ImageView ivBack;//返回

    int cppState = 0;//状态缓存
    int rendState=-1;//渲染状态 默认-1
//            0//未获取到视频数据
//            1//视频渲染中
//            2//视频渲染失败
    boolean isShowMenu = false;//是否显示菜单
    boolean isFullShow = false;//surfaceView是否全屏显示
    Dialog dialog = null;//加载提示弹窗
    String data = null;//播放地址
    TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before anything else so the static notify() can reach this activity; the weak
        // reference does not keep a destroyed activity alive.
        instance = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        data =getIntent().getStringExtra("data");
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        frameLayout = (FrameLayout) findViewById(R.id.layout);
        tvFailText = (TextView) findViewById(R.id.failText);
        imgRefresh = (ImageView) findViewById(R.id.refresh);

        this.ivFull = (ImageView) findViewById(R.id.full);
        this.ivBack = (ImageView) findViewById(R.id.back);

//初始化全屏按钮
        if (isLandscape) {
            this.ivFull.setImageResource(R.mipmap.ic_kplayer_full_exit);
        } else {
            this.ivFull.setImageResource(R.mipmap.ic_kplayer_full);
        }

        this.ivFull.setOnClickListener((View view)->{
            // Applies the orientation for the current flag, then flips the flag for the next tap.
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ivFull.setImageResource(R.mipmap.ic_kplayer_full_exit);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ivFull.setImageResource(R.mipmap.ic_kplayer_full);
            }

            isLandscape = !isLandscape;
            ClickTracker.trackViewOnClick(view);
        });

        this.ivBack.setOnClickListener((View view)->{
            this.finish();
            ClickTracker.trackViewOnClick(view);

        });

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
                Log.d(TAG,"surfaceRedrawNeeded");
            }

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Log.d(TAG,"surfaceCreated");
                // The native side is told we entered before decoding starts on the new surface.
                setEnter();

                startDecoder(data,surfaceHolder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                Log.d(TAG,"surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.d(TAG,"surfaceDestroyed");
                // Exit is signalled and decoding closed whenever the surface goes away, including
                // on backgrounding.
                setExit();

                closeDecoder();
            }
        });
        //定义刷新按钮的使用方式
        imgRefresh.setOnClickListener((View view)->{
            // Has no effect if the state is already 0, because setRendState ignores repeats.
            setRendState(0);

            ClickTracker.trackViewOnClick(view);

        });

        //点击背景时切换菜单显示
        this.findViewById(R.id.rootFrameLayout).setOnClickListener((View view)->{
            updateStatus();
            ClickTracker.trackViewOnClick(view);
        });
        setRendState(0);
    }

    void setStates(boolean isShow){
        isShowMenu = isShow;
        if(!isShowMenu){
            ivBack.setVisibility(View.GONE);
            ivFull.setVisibility(View.GONE);
        }else{
            ivBack.setVisibility(View.VISIBLE);
            ivFull.setVisibility(View.VISIBLE);
        }
    }

    void updateStatus(){
        setStates(!isShowMenu);
    }

    void resizeSurface(int ori){
        FrameLayout.LayoutParams lp;//surfaceview参数
        int widthPixels=0;
        int heightPixels=0;

        DisplayMetrics displayMetrics =
                getResources().getDisplayMetrics();
        if(ori ==Configuration.ORIENTATION_LANDSCAPE){//设置全屏显示
            isFullShow = true;
            heightPixels = displayMetrics.heightPixels;
            // Landscape keeps 16:9 from the screen height, e.g. a height of 1080 gives a width of
            // 1920.
            widthPixels = heightPixels*16/9;

        }else{//设置竖屏显示
            isFullShow = false;
            widthPixels = displayMetrics.widthPixels;
            // Portrait keeps 16:9 from the width with integer division, e.g. a width of 1080 gives
            // 607.
            heightPixels =widthPixels *9/16;
        }
        setStates(isShowMenu);
        //设置布局大小
        lp = new FrameLayout.LayoutParams(widthPixels,heightPixels,Gravity.CENTER);
        frameLayout.setLayoutParams(lp);
    }

    public void setRendState(int state){
        // Repeating the same state does no UI work, so the loading dialog is not shown twice.
        if(rendState==state){
            return;
        }
        rendState=state;
        // 0 means connecting and shows loading, 1 means rendering, and 2 means failure with a
        // message.
        if(rendState==0){
            surfaceView.setVisibility(View.VISIBLE);
            imgRefresh.setVisibility(View.GONE);

            setStates(false);
            showLoading();

        }else if(rendState==1){
            hideLoading();
        }else if(rendState==2){
            hideLoading();
            // Maps the last native code to its failure text: 0 to 1, 2 to 3 and 4 to 5; other
            // codes keep the old text.
            if(cppState==0){
                tvFailText.setText(toInfos(1));
            }else if(cppState==2){
                tvFailText.setText(toInfos(3));
            }else if(cppState==4){
                tvFailText.setText(toInfos(5));
            }
            surfaceView.setVisibility(View.VISIBLE);
        }
        resizeSurface(getResources().getConfiguration().orientation);
    }

    public void notifyInfo(String info) {
        Log.d(TAG,"kplayer-lib info: "+ info);
        // Native callbacks can arrive off the main thread, so views are only touched on the UI
        // thread.
        runOnUiThread(()->doDealNotifyInfo(info));
    }

    public void doDealNotifyInfo(String info) {
        Log.d(TAG, "doDealNotifyInfo kplayer-lib info: "+ info);
        if(info==null){
            Log.d(TAG, "doDealNotifyInfo notifyInfo: info-null");
            return;
        }

        if(info.startsWith("offline")){
            Log.d(TAG, "doDealNotifyInfo offline=====");
            Toast.makeText(this, "对方非工作状态，电脑已断网/息屏/休眠/关机",Toast.LENGTH_LONG).show();
            return;
        }else if(info.startsWith("kplayer")){
            //开始解码
            String data = info;
            // A message starting with "kplayer" is passed back to the decoder whole, as the new
            // address.
            startDecoder(data,surfaceView.getHolder().getSurface());
            return;
        }else{
            try{
                cppState = Integer.parseInt(info);
            }catch(NumberFormatException e){
                e.printStackTrace();
                // Text that is not a number is treated as state 0, connecting.
                cppState = 0;
            }
        }



        String tips = toInfos(cppState);
        if(dialog!=null && dialog.isShowing()){
            loadingText.setText(tips);
        }

        // Code 4 means frames are rendering; 1, 3 and 5 are failures. Each one wakes playerWaiter.
        if(cppState == 1||cppState==3 || cppState==4 || cppState==5){
            try {
                Log.d(TAG, "doDealNotifyInfo cppState.." + cppState);
                setRendState(cppState==4? 1:2);
                synchronized(this){
                    notify();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cppState == 10) {
            // Code 10 restarts with a new address only when the native player is not playing.
            if(!isGplaying()){
                //重init、start
                closeDecoder();

                fetchNewIpForRetry();

                Log.d(TAG, "doDealNotifyInfo restart...");

            }
            Log.d(TAG, "doDealNotifyInfo repeat...");
        }
    }


    public static void notify(String info) {
        // Static entry point used by native code; it relies on instance having been set in
        // onCreate.
        instance.get().notifyInfo(info);
    }

    // 检测native invoke java线程状态: 播放中=true,不在播放=false
    public native boolean isGplaying();
    // 重新获取ip
    public native void fetchNewIpForRetry();
    //解码
    public native void startDecoder(String url, Surface surface);
    //取消解码
    public native void closeDecoder();
    //通知进入
    public native void setEnter();
    //通知退出
    public native void setExit();

    public String toInfos(int cppState){
        // Codes outside 0 to 5 give an empty string.
        String msg = "";
        switch(cppState){
            case 0:
                msg = "正在连接监控服务";
                break;
            case 1:
                msg = "连接监控服务失败";
                break;
            case 2:
                msg = "等待对方视频数据返回中";
                break;
            case 3:
                msg = "对方非工作状态，电脑已断网/息屏/休眠/关机。";
                break;
            case 4:
                msg = "视频数据渲染中";
                break;
            case 5:
                msg = "视频渲染失败，对方实时调整了工作状态，电脑已断网/息屏/休眠/关机。";
                break;
        }
        return msg;
    }

    /**
     * 获取对应的像素
     *
     * @param dip
     * @return int
     */
    public int dip2Px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dip at density 1.5 gives 4.5 + 0.5, so 5
        // px.
        return (int) (dip * density + 0.5f);
    }
    //展示加载窗口
    public void showLoading() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        //1.布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.loading_view);
        loadingText = (TextView) view.findViewById(R.id.load_text);

        //2.dialog
        dialog = new Dialog(this, R.style.DialogLoading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);

        //3.window
        Window window = dialog.getWindow();
        // Makes the loading window 200 by 100 dp, centred on the screen.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2Px(200);
        lp.height = dip2Px(100);

        window.setAttributes(lp);

        //4.show
        dialog.show();
    }

    //隐藏加载窗口
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so the next showLoading builds a new dialog, not reusing a dismissed one.
            dialog = null;
        }
    }
    TimerTask task;
    Timer timer;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    /**
     *
     * 最多等待10秒，超时后隐藏加载窗口
     */
    public void playerWaiter(){
        new Thread(()->{
            try {
                synchronized(this){
                    // Waits at most 10 seconds; a notify from doDealNotifyInfo ends the wait
                    // early.
                    wait(10000);
                }
                runOnUiThread(()->{
                    hideLoading();
                    // If the state is still 0 after the wait, no frames arrived in time and it is
                    // shown as a failure.
                    if(rendState==0){
                        setRendState(2);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
    @Override
    public void onPause(){
        super.onPause();
        if(isFinishing()){
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // On first launch onCreate has already set 0, so this does nothing; after a pause it shows
        // loading again.
        setRendState(0);
    }
    private boolean isLandscape = true;

    //方向高度变化时的回调
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeSurface(newConfig.orientation);
    }

    public void destoryTimer(){
        //取消定时器
        if(timer!=null){//如果定时器不为空，就取消定时，然后释放
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消定时器
        destoryTimer();
    }
    @Override
    public void finish() {
        // Restores portrait before closing, so the caller does not come back in landscape.
        if(this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.finish();
    }
    static {
        // Loads the native library when the class is initialised, before any native method can
        // run.
        System.loadLibrary("kplayer");
    }

}
