/*
 * Hosts a full-window video player. onCreate inflates the layout, then load builds a VideoView
 * inside the fragment container, gives it a control panel whose left title button acts as Back,
 * reads the source type and path from the launching intent, and starts playback. The static start
 * method checks the arguments before launching this activity for a result. Each onPause pauses the
 * shared MediaPlayerManager player; when the activity is finishing, the player and view are
 * released 300 ms later on the main thread.
 */
package com.sysarix.kuasheng.func.media.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.func.media.R;
import com.sysarix.kuasheng.func.media.databinding.ActivityMediaPlayerBinding;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;

public class MediaPlayerActivity extends BaseActivity {

    public static final String TAG = MediaPlayerActivity.class.getSimpleName();

    /**
     * Both source types lead to the same setUp(mPath) call, so the type only decides whether
     * playback is allowed.
     */
    public static final int TYPE_URL = 0;
    public static final int TYPE_PATH = 1;


    //视频来源的类型
    private int mType;

    //数据来源（URL或者path等）
    private String mPath;


    /**
     * start writes these extras and load reads them, so the keys must stay the same in both
     * places.
     */
    public static final String INTENT_EXTRA_DATA_TYPE = "type";
    public static final String INTENT_EXTRA_DATA_PATH = "path";

    private ViewGroup mContentView;
    private VideoView videoView;

    private ActivityMediaPlayerBinding binding = null;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMediaPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        load(savedInstanceState);
    }


    /**
     * videoView must be assigned before getControlPanel runs, because the panel is built from
     * videoView.getContext().
     */
    void load(Bundle savedInstanceState) {

        QMUIStatusBarHelper.translucent(this);
        mContentView = findViewById(R.id.fragment_container);
        videoView = new VideoView(this);
        mContentView.addView(videoView);
        videoView.setControlPanel(getControlPanel());

        //解析数据
        //数据来源类型
        mType = getIntent().getIntExtra(INTENT_EXTRA_DATA_TYPE, TYPE_URL);
        //数据的具体地址（URL，path等）
        mPath = getIntent().getStringExtra(INTENT_EXTRA_DATA_PATH);
        // A missing path becomes an empty string, so setUp never receives null.
        if (mPath == null) mPath = "";

        if (mType == TYPE_URL || mType == TYPE_PATH) {
            videoView.setUp(mPath);
            videoView.start();
        } else {
            // Any other type only shows a warning and starts no playback.
            ToastUtil.showWarn("类型不支持！");
        }

    }


    private ControlPanel getControlPanel() {
        ControlPanel controlPanel = new ControlPanel(videoView.getContext());
        controlPanel.setIvCloseVisible(true);
        controlPanel.setShowMore(false);
        // Only the left title click does anything: it acts as Back. The more and right clicks are
        // no-ops.
        controlPanel.setOnVideoTitleClickListener(new ControlPanel.OnVideoTitleClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void moreClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        return controlPanel;
    }

    public static void start(Activity context, int type, String path) {
        // A null path returns silently with no toast. An unsupported type returns with a warning.
        if (path == null) return;
        if (type != TYPE_URL && type != TYPE_PATH) {
            ToastUtil.showWarn("类型不支持！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(MediaPlayerActivity.INTENT_EXTRA_DATA_TYPE, type);
        intent.putExtra(MediaPlayerActivity.INTENT_EXTRA_DATA_PATH, path);
        intent.setClass(context, MediaPlayerActivity.class);
        context.startActivityForResult(intent, 10011);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


        // Playback pauses on every onPause, including a move to the background, not only on
        // finish.
        MediaPlayerManager.instance().pause();

        Log.i(TAG, "onPause: isFinishing() = " + isFinishing());
        if (isFinishing()) {
            // Removing any pending release first means repeated onPause calls while finishing
            // queue only one release.
            mHandler.removeCallbacks(mReleaseRun);
            mHandler.postDelayed(mReleaseRun, 300);
        }
    }

    /**
     * Bound to the main looper, so the delayed release runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mReleaseRun = new Runnable() {
        @Override
        public void run() {
            //单例模式下需要释放掉
            MediaPlayerManager.instance().releasePlayerAndView(MediaPlayerActivity.this);
        }
    };

    /**
     * Returns null when the asset cannot be opened, so callers must check the result.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String assetURL) {
        AssetManager assetManager = getAssets();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = assetManager.openFd(assetURL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetFileDescriptor;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }
}
