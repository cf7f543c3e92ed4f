// Stands in for the whiteboard's drawing view (com.tencent.tmboard.sdk.view.WhiteBoardView, a Flutter engine view of the
// whiteboard SDK, not to be had): a plain view with the members the in-meeting whiteboard calls. It renders no board,
// so it has no picture to save: each save reports failure.
package com.tencent.tmboard.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WhiteBoardView extends FrameLayout {
    public WhiteBoardView(Context context) {
        this(context, null);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the board below a title bar of [top] pixels. */
    public void setMarginTop(int top) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).topMargin = top;
            setLayoutParams(lp);
        }
    }

    /** The board's background picture is released; this view holds none. */
    public void recycleBitmap() {
    }

    /** Clears the board; this view draws nothing. */
    public void clearAll() {
    }

    public void saveCurBoard(String path, SaveCurBoardCallback callback) {
        callback.onSavedResult(false);
    }

    public void saveAllBoard(String path, SaveCurBoardCallback callback) {
        callback.onSavedResult(false);
    }
}
