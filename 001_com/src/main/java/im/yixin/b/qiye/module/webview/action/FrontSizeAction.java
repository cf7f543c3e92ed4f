/*
 * Opens a popup at the bottom of the screen with a stepped seek bar for changing the web view's
 * text size. The bar starts at the size stored in the fragment. Each step the user picks is
 * applied to the web view and also saved back to the fragment, so the stored value matches what is
 * shown the next time the popup opens.
 */
package im.yixin.b.qiye.module.webview.action;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import im.yixin.b.qiye.common.ui.views.seekbar.PhasedSeekBar;
import com.gyf.immersionbar.ImmersionBar;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

/**
 * 改变文字大小
 */
public class FrontSizeAction extends JsAction {

    private PopupWindow popupWindow;
    private int fontIndex = 0;
    /**
     * Indexed by the stored size value, not by the seek bar position; see onChecked.
     */
    private WebSettings.TextSize[] textSizeEnum = {WebSettings.TextSize.SMALLEST, WebSettings.TextSize.SMALLER, WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};

    public FrontSizeAction(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        showFrontSizePop();
    }

    private void setWebTextSize(int value) {
        mFragment.setWebTextSize(textSizeEnum[value]);
    }

    private void showFrontSizePop() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View view = layoutInflater.inflate(R.layout.webview_font_size, null);
        PhasedSeekBar mFrontSizeSeekBar = (PhasedSeekBar) view.findViewById(R.id.front_seekbar);
        fontIndex = mFragment.getWebViewFrontSize();
        // 将滑块移动到当前字号对应的位置
        int position = fontIndex - 1;
        // The stored size is one higher than the seek bar position, so a stored value of 3 selects
        // position 2. selectedX and selectedY are copied from that point, and invalidate then
        // redraws the thumb there.
        mFrontSizeSeekBar.selectedIndex = position;
        mFrontSizeSeekBar.selectedX = mFrontSizeSeekBar.points[position].x;
        mFrontSizeSeekBar.selectedY = mFrontSizeSeekBar.points[position].y;
        mFrontSizeSeekBar.invalidate();
        mFrontSizeSeekBar.listener = new PhasedSeekBar.OnCheckedListener() {

            @Override
            public void onChecked(int position) {
                // Position p becomes size p + 1 for both calls. For example, position 1 applies
                // textSizeEnum[2], NORMAL, and stores 2.
                setWebTextSize(position + 1);
                mFragment.setWebViewFrontSize(position + 1);

            }
        };
        // A focusable popup with a transparent background, raised by the navigation bar height so
        // it sits above that bar.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparent));
        int height = ImmersionBar.getNavigationBarHeight(mActivity);
        popupWindow.showAtLocation(mFragment.getWebView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);

    }

}
