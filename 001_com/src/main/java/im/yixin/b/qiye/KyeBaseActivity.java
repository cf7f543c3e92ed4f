/*
 * Base activity that wraps each layout given to setContentView inside a shared root. It picks the
 * immersion root when the immersion flag is true, inflates the child into the root's base_content
 * view, sets that view's background and applies light mode unless setLight(false) was called. Both
 * immersion and setLight take effect only if they are set before setContentView. It also offers a
 * helper that centres the Toolbar's title texts and ellipsizes them in the middle.
 */
package im.yixin.b.qiye;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.lib.R;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.widget.ContentView;

public class KyeBaseActivity extends AppCompatActivity {
    //是否配置沉浸式模式
    protected boolean immersion;
    //内容区域是否透明
    private boolean mContentBgIsTransparent = false;
    private boolean isLight = true;
    //全局根布局
    private View mRootView;
    private ContentView mContentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (immersion) {
            mRootView = View.inflate(this, R.layout.activity_kye_base_immersion, null);
        } else {
            mRootView = View.inflate(this, R.layout.activity_kye_base, null);
        }
        // Both lookups return the same base_content view: one typed as ViewGroup to host the
        // inflated layout, the other kept in a field as ContentView.
        ViewGroup baseContent = mRootView.findViewById(im.yixin.qiye.R.id.base_content);
        mContentView = mRootView.findViewById(im.yixin.qiye.R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, baseContent);
        // The window content becomes the root, not the caller's layout; the caller's layout sits
        // inside base_content.
        super.setContentView(mRootView);
        initContentBg(baseContent);
        if (isLight) {
            ActivityHelper.applyLightMode(this);
        }
    }

    public void setLight(boolean isLight) {
        this.isLight = isLight;
    }

    private void initContentBg(View contentView) {
        if (contentView == null) {
            return;
        }
        if (mContentBgIsTransparent) {
            contentView.setBackgroundResource(im.yixin.qiye.R.color.transparent);
        } else {
            contentView.setBackgroundResource(im.yixin.qiye.R.color.default_background_color);
        }
    }

    /**
     * 设置Toolbar的省略号显示在中间
     */
    public void setToolbarTextEllipsizeInMiddle(Toolbar toolbar) {

        // A null toolbar, or any failure while restyling, is swallowed by the catch, and the
        // toolbar keeps whatever changes the loop had already made.
        try {
            // Placeholder texts make the Toolbar create its title and subtitle TextViews, so the
            // loop below can find them among its children and restyle them.
            toolbar.setTitle("'");
            toolbar.setSubtitle("'");

            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View ch = toolbar.getChildAt(i);
                if (ch instanceof TextView) {
                    TextView tv = (TextView) ch;

                    tv.setGravity(Gravity.CENTER);

                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    tv.setLayoutParams(layoutParams);
                    tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                }
            }

            toolbar.setSubtitle("");
            toolbar.setTitle("");

        } catch (Exception e) {

        }
    }
}
