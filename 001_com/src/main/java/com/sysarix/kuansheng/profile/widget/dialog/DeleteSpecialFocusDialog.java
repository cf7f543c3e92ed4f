/*
 * Full-screen confirm/cancel dialog whose content layout defaults to dialog_delete_special_focus.
 * The constructors pick the theme and layout and stretch the window, then onCreate inflates the
 * layout, wires both buttons and caches the positive button and title view. Callers set listeners
 * through the setters. They may restyle the positive button or read the title view only after
 * onCreate has run, because those view fields stay null until then.
 */
package com.sysarix.kuansheng.profile.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.sysarix.kuansheng.biz_profile.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 带有标题，还有确认取消的通用dialog
 */
public class DeleteSpecialFocusDialog extends Dialog {
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    /**
     * Layout inflated in onCreate. Passing -1 to the three-argument constructor keeps the current
     * value, and the shorter constructors assign the default layout after they delegate.
     */
    private int resourceId;
    private Context context;
    private TextView positiveBtn;
    private TextView titleTv;

    public DeleteSpecialFocusDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_delete_special_focus;
    }

    public DeleteSpecialFocusDialog(Context context, @StyleRes int theme) {
        this(context, -1, theme);
        resourceId = R.layout.dialog_delete_special_focus;
    }

    public DeleteSpecialFocusDialog(Context context, int resourceId, @StyleRes int theme) {
        super(context, theme);
        this.context = context;
        if (-1 != resourceId) {
            this.resourceId = resourceId;
        }
        // Width and height are both forced to MATCH_PARENT here, before any content is set, so the
        // dialog window fills the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);

        // The cancel button always dismisses the dialog and then calls cancelListener if one is
        // set.
        findViewById(com.sysarix.kuasheng.common.ui.R.id.def_dialog_negative_btn).setOnClickListener( v-> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            ClickTracker.trackViewOnClick(v);
        });

        positiveBtn = findViewById(com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn);
        // Unlike the cancel button, this handler does not dismiss the dialog, so closing it is
        // left to okListener.
        positiveBtn.setOnClickListener( v-> {
            okListener.onClick(v);
            ClickTracker.trackViewOnClick(v);
        });

        titleTv = findViewById(R.id.title_tv);
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public View.OnClickListener getOkListener() {
        return okListener;
    }

    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    /**
     * color is a color resource id, resolved through ContextCompat against the constructor's
     * context. onCreate must have run first so that positiveBtn is set.
     */
    public void setPositiveBtnContent(int color, String btnText) {
        positiveBtn.setText(btnText);
        positiveBtn.setTextColor(ContextCompat.getColor(context, color));
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
