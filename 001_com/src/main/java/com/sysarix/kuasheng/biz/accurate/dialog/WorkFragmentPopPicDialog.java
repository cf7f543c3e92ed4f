/*
 * Shows a full-screen image popup that the back key cannot close. Tapping the image runs its jump,
 * and closeType decides how the popup can be closed. Constructors chain to the (context,
 * resourceId, style) one, and onCreate loads the image from Base64 or a url, wires the image tap
 * and sets up the close controls from popModel, which must be set before showing. Close type 0
 * shows either a plain close frame after an optional countdown or a labelled button that stays
 * disabled during the countdown; type 1 hides both, and type 2 shows the frame at once. Closes go
 * through runDismissListener, and dismissal saves the read state when isSavePopReadStatus is true.
 */
package com.sysarix.kuasheng.biz.accurate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.biz.accurate.listener.AccurateDialogDismissListener;
import com.sysarix.kuasheng.biz.accurate.manager.AccurateDialogManager;
import com.sysarix.kuasheng.biz.accurate.model.PopModel;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 精准弹窗（图片类型）
 */
public class WorkFragmentPopPicDialog extends Dialog {
    private static final String TAG = "WorkFragmentPopPicDialog";

    // 常量：关闭按钮默认的样式相应行为
    private static final int TYPE_CLOSE_DEFAULT = 0;
    // 常量：隐藏关闭按钮样式相应行为
    private static final int TYPE_CLOSE_IMAGE_HIDE = 1;
    // 常量：展示关闭按钮样式相应行为
    private static final int TYPE_CLOSE_IMAGE_SHOW = 2;

    // 上下文
    private Context context;
    // 布局
    private int resourceId;

    /**
     * {@link WorkFragmentPopPicDialog#TYPE_CLOSE_DEFAULT}
     * {@link WorkFragmentPopPicDialog#TYPE_CLOSE_IMAGE_HIDE}
     * {@link WorkFragmentPopPicDialog#TYPE_CLOSE_IMAGE_SHOW}
     * 弹窗CloseType样式：关闭按钮默认的样式相应行为
     */
    private int closeType;

    /**
     * 是否使用skipType
     * true:使用skipType决定跳转类型
     * false:使用buttonOperateOne决定跳转类型
     * 跳转类型：1-跳转链接，2-调用原生
     */
    private boolean isUseSkipType = false;
    // 记录模型数据
    private PopModel popModel;

    /* 是否设置过已读 */
    private boolean setRead = false;
    /* 是否需要存弹窗以读状态 */
    private boolean isSavePopReadStatus = true;


    // 关闭按钮容器
    private FrameLayout closedFl;
    // 关闭按钮
    private Button btClosed;
    // 背景图片
    private ImageView ivBg;
    /**
     * Set only for close type 0 with a countdown; onFinish sets it to null so onStart never
     * restarts a finished timer.
     */
    private CountDownTimer mCountDownTimer;
    // Whether the running countdown was cancelled by onStop and should start again in onStart
    private boolean mCountDownStopped = false;
    // [关闭]的文案
    private String btClosedTitle;

    /**
     * Optional callback run after each close made through runDismissListener.
     */
    private AccurateDialogDismissListener dismissListener;

    /**
     * Base constructor that every other constructor reaches; -1 leaves resourceId at 0 for the
     * chained constructors to fill. MATCH_PARENT in both directions makes the window fill the
     * screen.
     */
    public WorkFragmentPopPicDialog(Context context, int resourceId, int defStyleRes) {
        super(context, defStyleRes);
        this.context = context;
        if (-1 != resourceId) {
            this.resourceId = resourceId;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * isSetRead goes with each click report, isUseSkipType makes skipType rather than
     * buttonOperateOne decide the image jump, and closeType picks the close controls.
     */
    public WorkFragmentPopPicDialog(Context context, PopModel popModel, boolean isSetRead, boolean isUseSkipType, int closeType, boolean isSavePopReadStatus, AccurateDialogDismissListener dismissListener) {
        this(context, popModel, isSetRead, isUseSkipType, closeType, isSavePopReadStatus);
        this.dismissListener = dismissListener;
    }

    public WorkFragmentPopPicDialog(Context context, PopModel popModel, boolean isSetRead, boolean isUseSkipType, int closeType, boolean isSavePopReadStatus) {
        this(context, popModel);
        this.setRead = isSetRead;
        this.isUseSkipType = isUseSkipType;
        this.closeType = closeType;
        this.isSavePopReadStatus = isSavePopReadStatus;
    }

    /**
     * This path keeps the field defaults: closeType 0, buttonOperateOne for jumps, and read state
     * saved on dismiss.
     */
    public WorkFragmentPopPicDialog(Context context, PopModel popModel) {
        this(context, R.style.accurate_dialog_default_style);
        this.resourceId = R.layout.dialog_work_fragment_pic;
        this.popModel = popModel;
    }

    /**
     * Fixes the layout to the image popup layout.
     */
    public WorkFragmentPopPicDialog(Context context, int theme) {
        this(context, -1, theme);
        this.resourceId = R.layout.dialog_work_fragment_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);
        // With cancelable false, the back key and outside touches cannot close it; only the image
        // jump and the close controls can.
        setCancelable(false);

        closedFl = findViewById(R.id.fl_closed);
        btClosed = findViewById(R.id.bt_closed);
        ivBg = findViewById(R.id.iv_bg);

        // 图片地址url加载
        String img = popModel.getPopupsHeadImg();
        // 图片地址Base64加载
        String imageBase64 = popModel.getImageBase64();
        // Base64 data wins over the url. The url is tried instead only when an exception is thrown
        // while decoding or starting the load.
        if(!TextUtils.isEmpty(imageBase64)){
            try {
                byte[] imageIcons = android.util.Base64.decode(imageBase64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageIcons, 0, imageIcons.length);

                Glide.with(AppGlobals.get()).load(bitmap)
                        .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .into(ivBg);
            } catch (Exception e) {
                KyLog.e(TAG,"e:"+e);
                Glide.with(context)
                        .load(img)
                        .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .placeholder(R.drawable.accurate_shape_df_img_gray)
                        .into(ivBg);
            }
        }else if (!TextUtils.isEmpty(img)) {
            // Without Base64 data the url is loaded, with the error image used as the placeholder
            // too.
            Glide.with(AppGlobals.get())
                    .load(img)
                    .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                    .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                    .into(ivBg);
        }


        // 设置图片跳转事件
        ivBg.setOnClickListener((view) -> {
            // isUseSkipType picks the field that decides the jump. A value of 1 opens accessUrl,
            // and 2 starts the native work app with menuCode and paramJson; both then close the
            // dialog. Any other value, including the default 0, leaves the dialog open.
            int buttonOperateOneVal = 0;
            if(isUseSkipType){
                buttonOperateOneVal = popModel.getSkipType();
            }else {
                buttonOperateOneVal = popModel.getButtonOperateOne();
            }

            // 跳转类型：1-跳转链接，2-调用原生
            if (buttonOperateOneVal == 1) {
                // 跳转链接
                WebViewActivity.Companion.loadUrl(context, popModel.getAccessUrl());
                runDismissListener();
            } else if (buttonOperateOneVal == 2) {
                // 调用原生
                PluginService.getService(IWorkService.class).startWorkApp(popModel.getMenuCode(), popModel.getParamJson());
                runDismissListener();
            }
            // Sent on every tap whether or not a jump happened, with click code 0; popModel's id
            // must parse as an int.
            AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 0, "点击图片跳转");
            ClickTracker.trackViewOnClick(view);
        });

        // Type 2 shows the close frame right away and keeps the labelled button hidden.
        if (closeType == TYPE_CLOSE_IMAGE_SHOW) {
            closedFl.setVisibility(View.VISIBLE);
            btClosed.setVisibility(View.GONE);
            closedFl.setOnClickListener((view) -> {
                runDismissListener();
                AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 2, "关闭");
                ClickTracker.trackViewOnClick(view);
            });
        } else if (closeType == TYPE_CLOSE_DEFAULT) {
            // Type 0 without buttonContentTwo uses the plain close frame. It is made visible when
            // the countdown ends, or at once when the countdown is 0 or less, and its click
            // handler is set either way.
            if (TextUtils.isEmpty(popModel.getButtonContentTwo())) {
                if (popModel.getButtonCountdown() > 0) {
                    // onTick does nothing because the frame has no text; only onFinish matters,
                    // after countdown × 1000 ms.
                    mCountDownTimer = new CountDownTimer(popModel.getButtonCountdown() * 1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            mCountDownTimer = null;
                            // 关闭按钮
                            closedFl.setVisibility(View.VISIBLE);
                        }
                    };
                    mCountDownTimer.start();
                } else {
                    // 关闭按钮
                    closedFl.setVisibility(View.VISIBLE);
                }
                closedFl.setOnClickListener((view) -> {
                    runDismissListener();
                    AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 2, "关闭");
                    ClickTracker.trackViewOnClick(view);
                });
            } else {
                // 自定义按钮
                btClosed.setVisibility(View.VISIBLE);
                // 是否有弹窗按钮倒计时
                if (popModel.getButtonCountdown() > 0) {
                    // The labelled button is disabled and shows the seconds left, so a countdown
                    // of 3 with label Skip reads "Skip (3)".
                    btClosed.setEnabled(false);
                    btClosedTitle = popModel.getButtonContentTwo();
                    btClosed.setText(btClosedTitle + " (" + popModel.getButtonCountdown() + ")");
                    mCountDownTimer = new CountDownTimer(popModel.getButtonCountdown() * 1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Truncating division means 2,999 ms left displays 2.
                            String text = String.valueOf((int) (millisUntilFinished / 1000));
                            btClosed.setText(btClosedTitle + " (" + text + ")");
                        }

                        @Override
                        public void onFinish() {
                            // Sets the timer to null to mark it finished, then turns the button
                            // white and enabled with its bare label.
                            mCountDownTimer = null;
                            btClosed.setText(btClosedTitle);
                            btClosed.setEnabled(true);
                            btClosed.setTextColor(Color.WHITE);

                        }
                    };
                    mCountDownTimer.start();
                } else {
                    // Without a countdown the button is enabled and white with its label at once.
                    btClosed.setEnabled(true);
                    btClosed.setTextColor(Color.WHITE);
                    btClosed.setText(popModel.getButtonContentTwo());
                }
                // 设置按钮相应事件
                btClosed.setOnClickListener((view) -> {
                    // Reports click code 1 with the current text, which is the bare label, since a
                    // disabled button gets no clicks during the countdown.
                    runDismissListener();
                    AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 1, btClosed.getText().toString());
                    ClickTracker.trackViewOnClick(view);
                });
            }
        } else if (closeType == TYPE_CLOSE_IMAGE_HIDE) {
            // 隐藏按钮
            closedFl.setVisibility(View.GONE);
            // Type 1 offers no close control and no timer, so the popup closes only through an
            // image jump or an outside call to runDismissListener. closeType values other than 0,
            // 1 and 2 change neither control.
            btClosed.setVisibility(View.GONE);
        }

        // The listener is attached to the dialog itself, so the read state is saved on every
        // dismissal, not only on button closes.
        if (isSavePopReadStatus) {
            setOnDismissListener((dialog) -> {
                // 存弹窗已读状态
                AccurateDialogManager.INSTANCE.savePop(popModel.getId());
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts again only a timer that onStop paused. CountDownTimer.start runs the full length
        // again rather than the remaining time.
        if (mCountDownStopped && mCountDownTimer != null) {
            mCountDownStopped = false;
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling stops ticks while the dialog is stopped; the flag tells onStart to start the
        // timer again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownStopped = true;
        }
        super.onStop();
    }

    /**
     * Marks popId as read through the manager only when setRead is true.
     */
    private void setRead(boolean setRead, int popId) {
        if (setRead) {
            AccurateDialogManager.INSTANCE.read(popId);
        }
    }

    /**
     * Public, so outside code can close the dialog the same way the controls do: it dismisses
     * first, then runs the optional callback.
     */
    public void runDismissListener() {
        WorkFragmentPopPicDialog.this.dismiss();
        if (dismissListener != null) {
            dismissListener.dismissListener();
        }
    }
}
