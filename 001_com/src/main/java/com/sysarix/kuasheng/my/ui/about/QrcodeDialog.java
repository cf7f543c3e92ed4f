/*
 * Full-screen dialog that shows a layout, by default the QR code item layout, and closes when its
 * close view is tapped, recording that click for analytics. Every constructor chains to the
 * three-argument one, which stretches the window to match its parent in both directions. The
 * shorter constructors assign the default layout after that chain returns.
 */
package com.sysarix.kuasheng.my.ui.about;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

public class QrcodeDialog extends Dialog {


    private int resourceId;

    private Context context;

    public QrcodeDialog(Context context) {
        this(context,com.sysarix.kuasheng.common.ui.R.style.dialog_default_style);
        resourceId = com.sysarix.kuasheng.my.R.layout.dialog_item_qrcode;
    }

    public QrcodeDialog(Context context, int theme) {
        // Passing -1 makes the three-argument constructor leave resourceId alone, so the default
        // layout set on the next line is the one used.
        this(context,-1, theme);
        resourceId = com.sysarix.kuasheng.my.R.layout.dialog_item_qrcode;
    }

    public QrcodeDialog(Context context, int resourceId, int theme) {
        super(context, theme);
        this.context =context;
        // -1 means that no layout was given. Any other value replaces the field.
        if (-1 != resourceId) {
            this.resourceId = resourceId;
        }
        // The window is sized here in the constructor, before onCreate inflates the content.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain an iv_close view, or the findViewById call below returns null.
        setContentView(resourceId);


        findViewById(com.sysarix.kuasheng.my.R.id.iv_close).setOnClickListener(v -> {
            QrcodeDialog.this.dismiss();
            ClickTracker.trackViewOnClick(v);
        });
    }
}
