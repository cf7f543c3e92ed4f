package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.sysarix.kuasheng.common.ui.R;

/**
 * On/off switch drawn by the checked state of its toggle background. A tap does not flip it by
 * itself: it reports the wanted state to the listener, which calls {@link #setCheck} when the change
 * is accepted.
 */
public class SwitchButton extends CheckedTextView implements View.OnClickListener {
    private OnChangedListener onChangedListener;

    public SwitchButton(Context context) {
        super(context);
        initView();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.toggle_button);
        setOnClickListener(this);
    }

    public void setCheck(boolean check) {
        setChecked(check);
    }

    public boolean getCheck() {
        return isChecked();
    }

    public boolean isCheck() {
        return isChecked();
    }

    public OnChangedListener getOnChangedListener() {
        return onChangedListener;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.onChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onChangedListener != null && isEnabled()) {
            onChangedListener.onChanged(this, !isChecked());
        }
    }

    public interface OnChangedListener {
        void onChanged(View v, boolean checkState);
    }
}
