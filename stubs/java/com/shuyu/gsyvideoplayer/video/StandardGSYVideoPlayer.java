// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a video view with title, back and full-screen buttons that plays a URL through its manager.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.manager.GSYVideoBaseManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected final TextureView textureView;
    protected final TextView titleTextView;
    protected final ImageView backButton;
    protected final ImageView fullscreenButton;
    protected String url;
    protected String playTag = "";
    protected int playPosition = -22;
    protected boolean releaseWhenLossAudio = true;
    protected boolean isTouchWiget = true;
    protected View bottomContainer;
    protected GSYSampleCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) { getGSYVideoManager().setDisplay(new Surface(st)); }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {}
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) { getGSYVideoManager().setDisplay(null); return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {}
        });
        setOnClickListener(v -> {
            if (bottomContainer != null) bottomContainer.setVisibility(bottomContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            if (videoAllCallBack != null) videoAllCallBack.onClickBlank(url);
        });
    }

    /** The manager that plays for this view; the default one unless a subclass uses its own. */
    public GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public TextView getTitleTextView() { return titleTextView; }
    public ImageView getBackButton() { return backButton; }
    public ImageView getFullscreenButton() { return fullscreenButton; }
    public String getPlayTag() { return playTag; }
    public void setPlayTag(String playTag) { this.playTag = playTag; }
    public int getPlayPosition() { return playPosition; }
    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
    public void setReleaseWhenLossAudio(boolean release) { this.releaseWhenLossAudio = release; }
    public void setIsTouchWiget(boolean isTouchWiget) { this.isTouchWiget = isTouchWiget; }
    public void setBottomContainer(View bottomContainer) { this.bottomContainer = bottomContainer; }
    public void setVideoAllCallBack(GSYSampleCallBack callBack) { this.videoAllCallBack = callBack; }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            if (videoAllCallBack != null) videoAllCallBack.onClickStartError(url);
            return;
        }
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url);
        getGSYVideoManager().prepare(url, new GSYVideoBaseManager.Listener() {
            @Override public void onPrepared() { if (videoAllCallBack != null) videoAllCallBack.onPrepared(url); }
            @Override public void onError(int what, int extra) { if (videoAllCallBack != null) videoAllCallBack.onPlayError(url); }
            @Override public void onCompletion() { if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url); }
        });
    }

    public void release() {
        getGSYVideoManager().releaseMediaPlayer();
    }

    /** Captures the frame on screen. */
    public void taskShotPic(GSYVideoShotListener listener) {
        Bitmap bitmap = textureView.isAvailable() ? textureView.getBitmap() : null;
        listener.getBitmap(bitmap);
    }
}
