/*
 * Shows a draggable overlay window with a call tip over other apps. The constructor fixes the
 * window type, a size of 350x120 dp and a centred, slightly raised position. show fills in the
 * text and adds the view once, and hide removes it, with mNeedShow keeping repeated calls from
 * adding or removing twice. The container view is inflated lazily and reused, and the touch
 * listener moves the shared layoutParams as the finger drags.
 */
package com.sysarix.kuasheng.biz.kyephone.call.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.kyephone.R;
import com.sysarix.kuasheng.biz.kyephone.call.KYEPhoneConfig;
import com.sysarix.kuasheng.common.kit.device.DeviceUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil;

public class KYEPhoneFloating {

    /**
     * True while the caller wants the window shown; it is set even when the overlay permission was
     * missing and nothing was added.
     */
    private boolean mNeedShow = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View mContainerView;

    public KYEPhoneFloating() {
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();

        // 设置浮框窗口类型：Android O（26）及以上使用应用悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // 设置浮框像素格式
        layoutParams.format = PixelFormat.RGBA_8888;

        // 设置浮框要显示的位置: 以左上角为坐标原点
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // 浮框不获取焦点，浮框区域外的触摸事件交给其他窗口处理
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        /* 浮框大小 */
        int sw = ScreenUtil.getScreenWidth(getContext());
        int sh = ScreenUtil.getScreenHeight(getContext());
        int w = ScreenUtil.dp2px(getContext(), 350);
        int h = ScreenUtil.dp2px(getContext(), 120);

        KyLog.i("KYEPhoneFloating", "KYEPhoneFloating: sw = " + sw + ", sh = " + sh + ", w = " + w + ", h = " + h, true);

        layoutParams.width = w;
        layoutParams.height = h;

        /* 浮框位置: 水平居中，垂直略偏上 */
        if (DeviceUtils.INSTANCE.isKyePhoneOfOppo()) {
            // Centres horizontally and puts the top at (sh - h) / 2.35, for example sw=1080 and
            // w=1050 give x=15, while sh=2340 and h=360 give y=1980/2.35, truncated to 842.
            layoutParams.x = (int) ((sw - w) / 2.0f);
            layoutParams.y = (int) ((sh - h) / 2.35f);
        }
        else if (DeviceUtils.INSTANCE.isKyePhoneOfVivo()) {
            layoutParams.x = (int) ((sw - w) / 2.0f);
            layoutParams.y = (int) ((sh - h) / 2.3f);
        }
        else {
            layoutParams.x = (int) ((sw - w) / 2.0f);
            layoutParams.y = (int) ((sh - h) / 2.3f);
        }
    }

    public void show(String phoneFrom, String sellAccount, String phoneType) {
        setTips(phoneFrom, sellAccount, phoneType);
        // Only the first show adds the view; later calls just refresh the text, so addView is
        // never called twice for the same view.
        if(!mNeedShow) {
            showFloatingWindow();
        }
        mNeedShow = true;
    }

    public void hide() {
        if(mNeedShow) {
            dismissFloatingWindow();
        }
        mNeedShow = false;
    }

    private void showFloatingWindow() {
        // Without the overlay permission nothing is added, so show only updates the text.
        if (Settings.canDrawOverlays(getContext())) {
            // 当前无悬浮窗时会新建一个
            windowManager.addView(getContainerView(), layoutParams);
            // 拖拽浮框
            getContainerView().setOnTouchListener(new FloatingOnTouchListener());
        }
    }

    private void dismissFloatingWindow() {
        // 没有悬浮窗权限时浮框未被添加，无需移除
        if (getContainerView().getParent() != null) {
            windowManager.removeView(getContainerView());
        }
    }

    private View getContainerView() {
        if(mContainerView == null) {
            // Inflated with a null parent because the window manager, not a view group, hosts the
            // view.
            mContainerView = LayoutInflater.from(getContext()).inflate(R.layout.view_phone_floating, null, false);
        }
        return mContainerView;
    }

    public void setTips(String phoneFrom, String sellAccount, String phoneType) {
        TextView tvTips = getContainerView().findViewById(R.id.tv_tips);
        // phoneType must be non-null; any value other than "10" selects the outgoing tip.
        // sellAccount fills the first format slot and phoneFrom the second, and empty or null
        // values become "".
        int stringId = phoneType.equals(KYEPhoneConfig.PHONE_TYPE_IN) ? R.string.phone_floating_tips_in : R.string.phone_floating_tips;
        tvTips.setText(String.format(getContext().getString(stringId),
                TextUtils.isEmpty(sellAccount) ? "" : sellAccount,
                TextUtils.isEmpty(phoneFrom) ? "" : phoneFrom));
    }

    private Context getContext() {
        return AppGlobals.get();
    }

    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX(); // 当前触摸位置
                    int nowY = (int) event.getRawY();
                    // The delta is taken from the previous event, not from the down point, so each
                    // move adds only the new step: a raw x of 100, then 110, then 115 moves the
                    // window by 10 and then by 5.
                    int movedX = nowX - x; // 移动的距离
                    int movedY = nowY - y;
                    x = nowX; // 更新上一次触摸位置
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX; // 浮框跟随移动
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);  // 刷新浮框位置
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
