/*
 * A WebView subclass with no behaviour of its own: each of its four constructors passes its
 * arguments straight to the matching WebView constructor, and the four-argument one needs Lollipop
 * or later.
 */
package im.yixin.b.qiye.module.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YXWebview extends WebView {
    public YXWebview(Context context) {
        super(context);
    }

    public YXWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YXWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
