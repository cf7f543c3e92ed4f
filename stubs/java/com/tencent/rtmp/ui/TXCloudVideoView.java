// Stand-in for the LiteAV SDK's video view (com.tencent.rtmp, native, not served): a frame holding the
// TextureView the stand-in players draw into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private TextureView textureView;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface a player renders into, made on first use. */
    public TextureView getVideoView() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return textureView;
    }

    public void onDestroy() {
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
    }
}
