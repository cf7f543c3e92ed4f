/*
 * Shows a full-screen, non-cancelable text pop-up built from a PopModel, with a title, scrollable
 * content and one or two buttons. onCreate fills the views and prefers the rich HTML title and
 * content over plain text. It can lock the left button behind a per-second countdown. Button
 * clicks dismiss the dialog, notify the optional AccurateDialogDismissListener, may open a web URL
 * or a workbench app, and report the click through AccurateDialogManager. When isSavePopReadStatus
 * is true, each dismissal stores the pop id as read, and onStop and onStart pause and restart a
 * running countdown through mCountDownTimer and mCountDownStopped.
 */
package com.sysarix.kuasheng.biz.accurate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.biz.accurate.listener.AccurateDialogDismissListener;
import com.sysarix.kuasheng.biz.accurate.manager.AccurateDialogManager;
import com.sysarix.kuasheng.biz.accurate.model.PopModel;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder;
import com.sysarix.kuasheng.func.richtext.htmltextview.RichTextUtil;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.umeng.analytics.autotrack.ClickTracker;

import java.io.File;

/**
 * 显示精准发送样式弹框
 */

public class WorkFragmentPopTextDialog extends Dialog {

    /**
     * Kept so the content's link handlers have a Context for opening new screens.
     */
    private Context context;
    /**
     * Layout that onCreate inflates; -1 in the base constructor leaves the field at 0, and the
     * other constructors then assign the text-dialog layout.
     */
    private int resourceId;
    private TextView tvTitle, tvContent;
    private TextView btLeft, btRight;

    /**
     * Non-null only while a countdown is running or paused; onFinish clears it so that onStart
     * never restarts a finished countdown.
     */
    private CountDownTimer mCountDownTimer;
    // Whether the running countdown was cancelled by onStop and should start again in onStart
    private boolean mCountDownStopped = false;

    private PopModel popModel;
    /**
     * Left button label that each countdown tick reuses to rebuild the " (n)" suffix; it falls
     * back to a fixed default when buttonContentTwo is empty.
     */
    private String leftBtTitle;

    /**
     * Optional; runDismissListener calls it after dismiss, and it stays null for constructors that
     * don't take it.
     */
    private AccurateDialogDismissListener dismissListener;

    /**
     * Passed unchanged as the first argument of every click report sent to AccurateDialogManager.
     */
    private boolean setRead = false;

    /**
     * 是否保存弹窗阅读状态
     */
    private boolean isSavePopReadStatus = true;

    /**
     * Base constructor: applies the theme and stretches the window to match its parent in both
     * width and height.
     */
    public WorkFragmentPopTextDialog(Context context, int resourceId, int dialog_theme_min) {
        super(context, dialog_theme_min);
        this.context = context;
        if (-1 != resourceId) {
            this.resourceId = resourceId;
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //布局宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //布局高度
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Full constructor, for callers that need a callback after a button closes the dialog.
     */
    public WorkFragmentPopTextDialog(Context context, PopModel popModel, boolean setRead, boolean isSavePopReadStatus, AccurateDialogDismissListener l) {
        this(context, popModel, setRead, isSavePopReadStatus);
        this.dismissListener = l;
    }

    public WorkFragmentPopTextDialog(Context context, PopModel popModel, boolean setRead, boolean isSavePopReadStatus) {
        this(context, popModel);
        this.setRead = setRead;
        this.isSavePopReadStatus = isSavePopReadStatus;
    }

    /**
     * Chains through the theme constructor, so the window is already full size before the layout
     * and model are stored.
     */
    public WorkFragmentPopTextDialog(Context context, PopModel popModel) {
        this(context, R.style.accurate_dialog_default_style);
        this.resourceId = R.layout.dialog_work_fragment_text;
        this.popModel = popModel;
    }


    public WorkFragmentPopTextDialog(Context context, int dialog_theme_min) {
        this(context, -1, dialog_theme_min);
        this.resourceId = R.layout.dialog_work_fragment_text;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before popModel is read; setCancelable(false) blocks the back key
        // and outside taps, so the button and link handlers are the dialog's own ways to close.
        setContentView(resourceId);
        setCancelable(false);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        //默认 设置可以滚动
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        btLeft = findViewById(R.id.bt_left);
        btRight = findViewById(R.id.bt_right);
        //标题

        String richPopupsTitle = popModel.getRichPopupsTitle();
        // The rich title wins whenever RichTextUtil.isEmpty reports that it has content; otherwise
        // the plain title is shown as it is.
        if (!RichTextUtil.isEmpty(richPopupsTitle)) {
            RichTextUtil.setTextViewSpanned(tvTitle, richPopupsTitle, new HtmlFormatterBuilder());
        } else {
            tvTitle.setText(popModel.getPopupsTitle());
        }
        //文本内容
        String richPopupsContent = popModel.getRichPopupsContent();
        if (!RichTextUtil.isEmpty(richPopupsContent)) {
            // Both link handlers return true to mark a click as handled, and both close the dialog
            // after routing.
            RichTextUtil.setTextViewSpanned(tvContent, richPopupsContent, new HtmlFormatterBuilder(null, null, (view, userId) -> {
                // An empty id or "0" is not treated as a profile link and returns false;
                // Long.parseLong needs a numeric id.
                if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, "0")) {
                    RouterManager.jumpProfileCardActivity(context, Long.parseLong(userId));
                    dismiss();
                    // Reported as event type 3, apart from the type 1 used for button clicks, with
                    // the user id as the label.
                    AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 3, userId.toString());
                    return true;
                }
                return false;
            }, (view, url, fileName, fileSize) -> {
                if (!TextUtils.isEmpty(url)) {
                    // The local path joins the storage directory and the file name, e.g. "/files"
                    // and "a.pdf" give "/files/a.pdf".
                    String path = StorageUtil.getFilePath() + File.separator + fileName;
                    RouterManager.jumpFilePreviewActivity(context, url, fileName, url, path, fileSize, null);
                    dismiss();
                    return true;
                }
                return false;
            }, null));
        } else {
            tvContent.setText(popModel.getPopupsContent());
        }
        // A positive countdown disables the left button and greys its text until the timer ends;
        // zero or a negative value skips the wait.
        if (popModel.getButtonCountdown() > 0) {
            btLeft.setEnabled(false);
            btLeft.setText(popModel.getButtonContentTwo());
            btLeft.setTextColor(Color.parseColor("#B2B2B2"));
            // 设置按钮文字
            leftBtTitle = "\u786e\u8ba4";
            if (!TextUtils.isEmpty(popModel.getButtonContentTwo())) {
                leftBtTitle = popModel.getButtonContentTwo();
            }
            // The first label shows the full count, e.g. label "OK" with a countdown of 5 gives
            // "OK (5)".
            btLeft.setText(leftBtTitle + " (" + popModel.getButtonCountdown() + ")");

            // Seconds become milliseconds with a one-second tick, so 5 gives 5000 ms.
            mCountDownTimer = new CountDownTimer(popModel.getButtonCountdown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so with 5 s the first tick, near 4999 ms, shows
                    // 4.
                    String md = String.valueOf((int) (millisUntilFinished / 1000));
                    btLeft.setText(leftBtTitle + " (" + md + ")");
                }

                @Override
                public void onFinish() {
                    // Cleared first, so that onStart won't restart a timer that has already ended.
                    mCountDownTimer = null;
                    btLeft.setText(leftBtTitle);
                    btLeft.setEnabled(true);
                    // Once enabled, the text takes an accent colour when there are two buttons and
                    // white when there is one, since the single button gets the filled background.
                    if (popModel.getPopupsButtonAmount() > 1) {
                        btLeft.setTextColor(Color.parseColor("#7972FE"));
                    } else {
                        btLeft.setTextColor(Color.WHITE);
                    }

                }
            }.start();
        } else {
            btLeft.setEnabled(true);
            btLeft.setText(popModel.getButtonContentTwo());
            if (popModel.getPopupsButtonAmount() > 1) {
                btLeft.setTextColor(Color.parseColor("#7972FE"));
            } else {
                btLeft.setTextColor(Color.WHITE);
            }
        }

        //根据 popupsButtonAmount 显示一个按钮还是两个按钮
        if (popModel.getPopupsButtonAmount() > 1) {
            //双按钮
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(popModel.getButtonContentOne());
            // In this mode only the right button carries the configured jump action; the left
            // button just closes and reports.
            btRight.setOnClickListener(v -> {
                btnOnClickJumpAction(btRight);
                ClickTracker.trackViewOnClick(v);
            });
            btLeft.setOnClickListener(v -> {

                //弹窗待办已读回调
                runDismissListener();

                // Type 1 click event labelled with the left button's current text, which is the
                // plain label once any countdown has ended.
                AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead,
                        Integer.parseInt(popModel.getId()), 1,
                        btLeft.getText().toString());
                ClickTracker.trackViewOnClick(v);
            });
        } else {
            //单按钮
            btLeft.setBackgroundResource(R.drawable.accurate_selector_btn_bg_pop);
            if (popModel.getButtonCountdown() > 0) {
                btLeft.setTextColor(Color.parseColor("#B2B2B2"));
            } else {
                btLeft.setTextColor(Color.WHITE);
            }
            btRight.setVisibility(View.GONE);
            btLeft.setOnClickListener(v -> {
                btnOnClickJumpAction(btLeft);
                ClickTracker.trackViewOnClick(v);
            });

        }

        // Read status is saved on dismissal, not on click, so any path that dismisses, link clicks
        // included, marks the pop as read.
        if (isSavePopReadStatus) {
            //给对话框添加Dismiss事件
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //保存已读状态
                    AccurateDialogManager.INSTANCE.savePop(popModel.getId());
                }
            });
        }
    }

    /**
     * Dismisses and notifies first, then routes by buttonOperateOne: 1 opens accessUrl, 2 opens
     * menuCode with paramJson, and other values route nowhere. Then it reports a type 1 event with
     * the clicked button's text; Integer.parseInt needs a numeric pop id.
     */
    private void btnOnClickJumpAction(TextView textView) {

        //弹窗待办已读回调
        runDismissListener();

        //判断 跳转动作，跳转到 h5页面还是原生页面
        if (popModel.getButtonOperateOne() == 1) {
            //跳转到公共H5页面
            PluginService.getService(IWorkService.class)
                    .startWorkAppByUrl(popModel.getAccessUrl(), null);
        } else if (popModel.getButtonOperateOne() == 2) {
            //跳转到 H5小应用
            PluginService.getService(IWorkService.class)
                    .startWorkApp(popModel.getMenuCode(), popModel.getParamJson());
        }

        AccurateDialogManager.INSTANCE.uploadClickExactDialogEvent(setRead, Integer.parseInt(popModel.getId()), 1, textView.getText().toString());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts only a countdown that onStop paused; CountDownTimer.start begins again from the
        // full duration, so the wait resets instead of resuming.
        if (mCountDownStopped && mCountDownTimer != null) {
            mCountDownStopped = false;
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the timer so that ticks stop while the dialog is stopped, and flags it for
        // onStart.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownStopped = true;
        }
        super.onStop();
    }

    /**
     * 添加保存已读状态设置
     */
    private void setRead(boolean autoRead, int readId) {
        // Nothing is stored when autoRead is false.
        if (autoRead) {
            //存在自动读取 需要保存已读状态
            AccurateDialogManager.INSTANCE.read(readId);
        }
    }

    /**
     * Dismisses before calling the listener; with a null listener it only dismisses.
     */
    public void runDismissListener() {
        dismiss();
        if (dismissListener != null) {
            dismissListener.dismissListener();
        }
    }


}
