package com.torrelia.im.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrelia.im.R;
import com.torrelia.im.db.model.AppModel;

/**
 * The cover the module host shows while a module's bundle loads: the module's icon and name over
 * the whole screen, until the module closes it (ActivityLifecycleHelper.CloseEvent) or back is
 * pressed.
 */
public class MiniAppDialog extends Dialog {

    public MiniAppDialog(Activity activity, AppModel appModel) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_mini_app_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (appModel != null) {
            ((TextView) findViewById(R.id.tv_app_name)).setText(appModel.getModule());
            ImageView iconView = (ImageView) findViewById(R.id.iv_app_icon);
            if (appModel.getLocalImage() != 0) {
                iconView.setImageResource(appModel.getLocalImage());
            } else {
                Glide.with(activity).load(appModel.getModuleHomeImgUrl()).into(iconView);
            }
        }
    }
}
