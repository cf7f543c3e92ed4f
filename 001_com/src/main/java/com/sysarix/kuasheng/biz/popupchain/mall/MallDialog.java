/*
 * Shows a mall prompt dialog whose message gets a line break after each 元 and, when a money string
 * is given, draws that amount in a highlight color. The type flag decides whether a close button
 * shows; the jump button dismisses and then passes the click to the caller's listener. Building
 * the view also asks MallManager to query message state.
 */
package com.sysarix.kuasheng.biz.popupchain.mall;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.popupchain.R;
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class MallDialog extends BaseDialog {
    private TextView setting;
    private TextView close;
    private TextView content;
    private View.OnClickListener listener;
    private String mContent;
    private String type;
    private String money;
    private Context context;


    public MallDialog(Context context, View.OnClickListener listener, String content, String money,String type) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.mContent = content;
        this.money = money;
        this.type = type;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_mall;
    }

    @Override
    protected void initView() {
        setting = findViewById(R.id.tv_jump);
        close = findViewById(R.id.tv_close);
        content = findViewById(R.id.tv_content);
        // Rewrites mContent in place each time initView runs.
        mContent = mContent.replace("元", "元\n");
        if (!TextUtils.isEmpty(money))
            StringInterceptionChange(content, mContent, money);
        else
            content.setText(mContent);

        // Only type "1" shows close; any other value, null included, hides it.
        if ("1".equals(type))
            close.setVisibility(View.VISIBLE);
        else
            close.setVisibility(View.GONE);
        MallManager.INSTANCE.requestToQueryMessageState();



    }

    /**
     * Colors only the first occurrence of money: content "Get 10 coins" with money "10" gives
     * start 4 and end 6, coloring characters 4 and 5.
     */
    public static void StringInterceptionChange(TextView textView, String content, String money) {
        int start = content.indexOf(money);
        int end = start + money.length();
        int f = 0;
        // end is 0 for an empty money (indexOf gives 0) or an absent one-character money (-1 + 1);
        // both set plain text.
        if (end == f) {
            textView.setText(content);
            return;
        }
        if (start == -1) {
            textView.setText(content);
            return;
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        spanBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E24510")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        textView.setText(spanBuilder);
    }

    @Override
    protected void initEvent() {
        close.setOnClickListener(view -> {
            dismiss();
            ClickTracker.trackViewOnClick(view);
        });
        // Dismisses before calling the optional listener.
        setting.setOnClickListener(view -> {
            dismiss();

            if (listener != null) {
                listener.onClick(view);
            }
            ClickTracker.trackViewOnClick(view);
        });
    }
}
