package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The older screens' wait dialog: a spinner (or, once done, an icon) over a message. Its fields
 * can be changed while it shows and take effect through the update methods.
 */
public class CommonProgressDialog extends Dialog {
    public String message;
    public boolean showProgress = true;
    public Drawable icon;

    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(getContext());
        iconView = new ImageView(getContext());
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        root.addView(progressBar);
        root.addView(iconView);
        root.addView(messageView);
        setContentView(root);
        updateProgress();
        updateIcon();
        updateMessage();
    }

    public void updateProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    public void updateIcon() {
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        }
    }

    public void updateMessage() {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
