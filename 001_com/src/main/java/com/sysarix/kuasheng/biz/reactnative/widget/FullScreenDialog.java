package com.sysarix.kuasheng.biz.reactnative.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** The full-screen loading cover of a light app: its icon and name on white, until the app shows. */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Activity activity, String appName, String iconUrl) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(activity);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(activity);
        name.setText(appName);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        content.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Glide.with(activity).load(iconUrl).into(icon);
    }
}
