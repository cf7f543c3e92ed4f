/*
 * A CheckedTextView styled with a toggle background that reports each click to a listener, passing
 * the state it would switch to.
 */
package im.yixin.b.qiye.common.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import im.yixin.qiye.R;

public class SwitchButton extends CheckedTextView implements View.OnClickListener {
    public OnChangedListener listener;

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
        setBackground(getResources().getDrawable(R.drawable.toggle_button));
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The checked state is not changed here: the listener receives !isChecked() and must call
        // setChecked itself for the toggle to move. With no listener, clicks do nothing.
        if (listener != null)
            listener.OnChanged(this, !isChecked());
    }

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }
}
