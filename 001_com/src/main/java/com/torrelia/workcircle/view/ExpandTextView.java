package com.torrelia.workcircle.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;

/**
 * A post's text: longer than MAX_LINES lines it is folded, with a "全文" button that unfolds it and
 * "收起" that folds it again. The folded state is kept by the caller through the status listener.
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_text, this);
        contentText = findViewById(R.id.tv_expand_content);
        textPlus = findViewById(R.id.tv_expand);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        textPlus.setOnClickListener(v -> {
            isExpand = !isExpand;
            applyExpand();
            if (expandStatusListener != null) {
                expandStatusListener.statusChange(isExpand);
            }
        });
    }

    public void setText(final CharSequence content) {
        contentText.setText(content);
        contentText.post(() -> {
            int lines = contentText.getLineCount();
            if (lines > MAX_LINES) {
                textPlus.setVisibility(View.VISIBLE);
                applyExpand();
            } else {
                textPlus.setVisibility(View.GONE);
                contentText.setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    private void applyExpand() {
        if (isExpand) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            textPlus.setText("收起");
        } else {
            contentText.setMaxLines(MAX_LINES);
            textPlus.setText("全文");
        }
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public TextView getContentText() {
        return contentText;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
