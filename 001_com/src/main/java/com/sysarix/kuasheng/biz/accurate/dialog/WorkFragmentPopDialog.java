/*
 * Shows a full-screen popup that the back key cannot close, built from a PopModel: a head image,
 * body text and one or two buttons. The body is rich HTML when present, otherwise plain text with
 * an optional red tail. The constructors chain down to the (context, resourceId, style) one, and
 * onCreate binds the views and wires every click from popModel's fields, so popModel must be set
 * before the dialog is shown. An optional countdown keeps the left button disabled; onStop cancels
 * it and onStart starts it again. Button clicks close through runDismissListener, and the dialog's
 * dismiss listener saves the read state when isSavePopReadStatus is true.
 */
package com.sysarix.kuasheng.biz.accurate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.biz.accurate.listener.AccurateDialogDismissListener;
import com.sysarix.kuasheng.biz.accurate.manager.AccurateDialogManager;
import com.sysarix.kuasheng.biz.accurate.model.PopModel;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity;
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder;
import com.sysarix.kuasheng.func.richtext.htmltextview.RichTextUtil;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.umeng.analytics.autotrack.ClickTracker;

import java.io.File;

/**
 * 弹窗（图片＋文本类型）
 */
public class WorkFragmentPopDialog extends Dialog {

    // 上下文
    private Context context;
    // 布局
    private int resourceId;

    // 记录模型数据
    private PopModel popModel;
    private TextView tvContent;
    private ImageView ivHead;
    private Button onSumbitBtn;
    private TextView tvTitle;
    private TextView btLeft;
    private TextView btRight;
    /**
     * Non-null only while a countdown is running or paused; onFinish sets it back to null so
     * onStart never restarts a finished timer.
     */
    private CountDownTimer mCountDownTimer;
    // Whether the running countdown was cancelled by onStop and should start again in onStart
    private boolean mCountDownStopped = false;
    // btLeft的文案
    private String leftBtTitle;
    // 是否设置过已读
    private boolean setRead = false;
    // 是否需要存弹窗以读状态
    private boolean isSavePopReadStatus = true;

    /**
     * Optional callback run after each close made through runDismissListener; it stays null on the
     * shorter constructors.
     */
    private AccurateDialogDismissListener dismissListener;

    /**
     * Base constructor that every other constructor reaches; passing -1 leaves resourceId at 0, so
     * the chained constructors set the layout afterwards. MATCH_PARENT in both directions makes
     * the dialog window fill the screen.
     */
    public WorkFragmentPopDialog(Context context, int resourceId, int defStyleRes) {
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

    public WorkFragmentPopDialog(Context context, PopModel popModel, boolean setRead, boolean isSavePopReadStatus, AccurateDialogDismissListener dismissListener) {
        this(context, popModel, setRead, isSavePopReadStatus);
        this.dismissListener = dismissListener;
    }

    /**
     * setRead is passed with each click report, and isSavePopReadStatus decides in onCreate
     * whether dismissal stores the popup as read.
     */
    public WorkFragmentPopDialog(Context context, PopModel popModel, boolean setRead, boolean isSavePopReadStatus) {
        this(context, popModel);
        this.setRead = setRead;
        this.isSavePopReadStatus = isSavePopReadStatus;
    }

    /**
     * Uses the default accurate dialog style and the picture-and-text layout.
     */
    public WorkFragmentPopDialog(Context context, PopModel popModel) {
        this(context, R.style.accurate_dialog_default_style);
        this.resourceId = R.layout.dialog_work_pic_text;
        this.popModel = popModel;
    }

    public WorkFragmentPopDialog(Context context, int theme) {
        this(context, -1, theme);
        this.resourceId = R.layout.dialog_work_pic_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable false, the back key and outside touches do not close the dialog, so only
        // the buttons and content links do.
        setContentView(resourceId);
        setCancelable(false);

        tvContent = findViewById(R.id.tv_content);
        ivHead = findViewById(R.id.iv_head);
        btLeft = findViewById(R.id.bt_left);
        btRight = findViewById(R.id.bt_right);

        // Rich content takes priority; popupsContent is used only when RichTextUtil reports the
        // rich string empty.
        String richPopupsContent = popModel.getRichPopupsContent();
        if (!RichTextUtil.isEmpty(richPopupsContent)) {
            RichTextUtil.setTextViewSpanned(tvContent, richPopupsContent, new HtmlFormatterBuilder(
                    null
                    , null
                    ,(view, userId) -> {
                // User links with an empty id or the id "0" return false and are left unhandled.
                // Otherwise the link opens the profile card, dismisses the dialog and reports
                // click code 3 with the user id. The id must parse as a long.
                if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, "0")) {
                    RouterManager.jumpProfileCardActivity(context, Long.parseLong(userId));
                    dismiss();
                    AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 3, userId.toString());
                    return true;
                }
                return false;
            }
                    ,(view, url, name, size) -> {
                // File links without a url return false. Otherwise the preview gets a local path
                // made of the storage folder plus the file name, so a link named report.pdf maps
                // to <storage>/report.pdf. This path calls dismiss directly, so the dismiss
                // callback is not run and no click is reported.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                String localPath = StorageUtil.getFilePath() + File.separator + name;
                RouterManager.jumpFilePreviewActivity(context, url, name, url, localPath, size, null);
                dismiss();
                return true;
            },
                    null
            ));
        } else {
            String popupsContent = popModel.getPopupsContent();
            if (!TextUtils.isEmpty(popupsContent)) {
                // lastIndexOf finds the final occurrence of the fixed warning sentence. Text
                // before it is colored #333333 and the rest is red; for example, a 50-character
                // body whose sentence starts at 30 is gray on [0,30) and red on [30,50).
                int specialPartToHighlight = popupsContent.lastIndexOf("忠告各位同仁：切莫自毁前程，以身试法！");
                if (specialPartToHighlight >= 0) {
                    SpannableString spannable = new SpannableString(popModel.getPopupsContent());
                    ForegroundColorSpan defaultColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    spannable.setSpan(defaultColorSpan, 0, specialPartToHighlight, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.RED);
                    spannable.setSpan(redColorSpan, specialPartToHighlight, popupsContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannable);
                }else {
                    tvContent.setText(popModel.getPopupsContent());
                }
            }
        }

        // Lets a long body scroll inside its TextView.
        tvContent.setMovementMethod(new ScrollingMovementMethod());

        String img = popModel.getPopupsHeadImg();

        // Base64 image data wins over the head image url; the url is loaded instead only when an
        // exception is thrown while decoding or starting the load.
        String imageBase64 = popModel.getImageBase64();
        if(!TextUtils.isEmpty(imageBase64)){
            try {
                byte[] imageIcons = android.util.Base64.decode(imageBase64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageIcons, 0, imageIcons.length);

                Glide.with(AppGlobals.get()).load(bitmap)
                        .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .into(ivHead);
            } catch (Exception e) {
                KyLog.e("WorkFragmentPopDialog","e:"+e);
                Glide.with(context)
                        .load(img)
                        .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                        .placeholder(R.drawable.accurate_shape_df_img_gray)
                        .into(ivHead);
            }
        }else if (!TextUtils.isEmpty(img)) {
            Glide.with(context)
                    .load(img)
                    .error(com.sysarix.kuasheng.common.ui.R.mipmap.img_default_error)
                    .placeholder(R.drawable.accurate_shape_df_img_gray)
                    .into(ivHead);
        }

        // 是否有弹窗按钮倒计时
        if (popModel.getButtonCountdown() > 0) {
            // During a countdown the left button starts disabled and gray. Its label is
            // buttonContentTwo, or "确认" when that is empty, followed by the seconds left, so a
            // countdown of 5 with label OK shows "OK (5)".
            btLeft.setEnabled(false);
            btLeft.setText(popModel.getButtonContentTwo());
            btLeft.setTextColor(Color.parseColor("#B2B2B2"));
            this.leftBtTitle = "确认";
            if (!TextUtils.isEmpty(popModel.getButtonContentTwo())) {
                leftBtTitle = popModel.getButtonContentTwo();
            }
            btLeft.setText(leftBtTitle+" (" + popModel.getButtonCountdown() + ")");

            // Runs for countdown × 1000 ms with one tick per second. Each tick shows
            // millisUntilFinished / 1000 truncated, so 4,999 ms displays 4.
            mCountDownTimer = new CountDownTimer(popModel.getButtonCountdown() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = String.valueOf((int) (millisUntilFinished / 1000));
                    btLeft.setText(leftBtTitle+" (" + text + ")");
                }

                @Override
                public void onFinish() {
                    // After the countdown the button is enabled with its bare label. Its color is
                    // the accent when two buttons are shown, and white for a single button.
                    mCountDownTimer = null;
                    btLeft.setText(leftBtTitle);
                    btLeft.setEnabled(true);
                    if (popModel.getPopupsButtonAmount() > 1) {
                        btLeft.setTextColor(Color.parseColor("#7972FE"));
                    } else {
                        btLeft.setTextColor(Color.WHITE);
                    }

                }
            };
            mCountDownTimer.start();
        } else {
            // Without a countdown the left button is usable at once, with buttonContentTwo as its
            // text.
            btLeft.setEnabled(true);
            btLeft.setText(popModel.getButtonContentTwo());
        }

        // With two buttons, the right one (buttonContentOne) runs the configured jump and the left
        // one only closes and reports click code 1. With one button, the left button takes the
        // jump and gets the single-button background.
        if (popModel.getPopupsButtonAmount() > 1) {
            // 按钮1
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(popModel.getButtonContentOne());
            btRight.setOnClickListener((view) -> {
                btnClickJumpAction(btRight);
                ClickTracker.trackViewOnClick(view);
            });
            btLeft.setOnClickListener((view) -> {
                runDismissListener();
                AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 1, btLeft.getText().toString());
                ClickTracker.trackViewOnClick(view);
            });
        } else {
            //按钮2
            btLeft.setBackgroundResource(R.drawable.accurate_selector_btn_bg_pop);
            // Gray while a countdown runs, white otherwise; onFinish later turns it white because
            // only one button is shown.
            if (popModel.getButtonCountdown() > 0) {
                btLeft.setTextColor(Color.parseColor("#B2B2B2"));
            } else {
                btLeft.setTextColor(Color.WHITE);
            }
            btRight.setVisibility(View.GONE);
            btLeft.setOnClickListener((view) -> {
                // 相应点击事件
                btnClickJumpAction(btLeft);
                ClickTracker.trackViewOnClick(view);
            });
        }

        // The listener is attached to the dialog itself, so the read state is saved on every
        // dismissal, including those from content links.
        if (isSavePopReadStatus) {
            setOnDismissListener((dialog) -> {
                // 存弹窗已读状态
                AccurateDialogManager.INSTANCE.savePop(popModel.getId());
            });
        }
    }

    /**
     * Closes first, then opens the target. buttonOperateOne 1 loads accessUrl in the web view, 2
     * starts the native work app with menuCode and paramJson, and any other value only closes the
     * dialog.
     */
    private void btnClickJumpAction(TextView textView) {
        runDismissListener();
        if (popModel.getButtonOperateOne() == 1) {
            // 跳转链接
            WebViewActivity.Companion.loadUrl(context, popModel.getAccessUrl());
        } else if (popModel.getButtonOperateOne() == 2) {
            // 调用原生
            PluginService.getService(IWorkService.class).startWorkApp(popModel.getMenuCode(), popModel.getParamJson());
        }
        // Reports the pressed button's current text; popModel's id must parse as an int, or
        // parseInt throws NumberFormatException.
        AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 1, textView.getText().toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts again only a timer that onStop paused. CountDownTimer.start begins a new
        // countdown of the full length, not of the remaining time.
        if (mCountDownStopped && mCountDownTimer != null) {
            mCountDownStopped = false;
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling stops further ticks while the dialog is stopped; the flag tells onStart to
        // start the timer again.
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
     * Public, so callers can close the dialog the same way the buttons do: it dismisses first,
     * then runs the optional callback.
     */
    public void runDismissListener() {
        WorkFragmentPopDialog.this.dismiss();
        if (dismissListener != null) {
            dismissListener.dismissListener();
        }
    }
}
