package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.qiye.R;

/**
 * A prompt: title, message and up to two buttons (negative, then positive) under a divider, set
 * before it shows.
 * The message sits in the caller's layout when one is given (its view
 * easy_dialog_message_text_view), else in a plain text line.
 */
public class CommonDialog extends Dialog {
    private final int layoutResId;
    private CharSequence title;
    private CharSequence message;
    private boolean titleVisible = true;
    private boolean messageVisible = true;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private int backgroundColor = 0xFFFFFFFF;
    private int dividerColor = 0xFFDDDDDD;

    public CommonDialog(Context context) {
        this(context, 0, 0);
    }

    public CommonDialog(Context context, int layoutResId, int style) {
        super(context, style);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(backgroundColor);

        TextView titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setText(title);
        titleView.setVisibility(titleVisible && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        root.addView(titleView);

        View content;
        if (layoutResId != 0) {
            content = LayoutInflater.from(context).inflate(layoutResId, root, false);
        } else {
            content = new TextView(context);
            content.setId(R.id.easy_dialog_message_text_view);
        }
        root.addView(content);
        TextView messageView = (TextView) content.findViewById(R.id.easy_dialog_message_text_view);
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        }

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, negativeText, negativeListener);
        addButton(buttons, positiveText, positiveListener);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, CharSequence text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        TextView button = new TextView(getContext());
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageVisible(boolean visible) {
        messageVisible = visible;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** The line between the message and the buttons. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void addPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void addNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }
}
