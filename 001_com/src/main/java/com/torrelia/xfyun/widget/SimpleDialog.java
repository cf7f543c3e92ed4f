/*
 * Customises a recognizer dialog to show the dialog_simple layout in a small centred window that
 * closes when the user touches outside it. The layout and window sizing run in onCreate after the
 * base class's own setup, so they are applied after it. The window size is given in dp and
 * converted to pixels for the current screen density.
 */
package com.torrelia.xfyun.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.torrelia.xfyun.R;
import com.torrelia.xfyun.speech.util.DensityUtil;

/**
 * @Description: 公共dialog
 */
public class SimpleDialog extends RecognizerDialog {

    public SimpleDialog(Context context, InitListener listener) {
        super(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple, null));
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding lets the content span the full 200x122 dp window.
        decorView.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.dip2px(getContext(), 200);
        attributes.height = DensityUtil.dip2px(getContext(), 122);
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }
}
