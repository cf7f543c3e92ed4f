package im.yixin.b.qiye.common.ui.views.widget.materialedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The older login fields: a text field that tells its listener each change of the text and a
 * tap on its clear icon (the drawable at its end).
 */
public class MaterialEditText extends AppCompatEditText {
    /** told onTextChanged as the text changes, afterTextChanged after, onClear when the clear icon is tapped */
    public interface OnInputListener {
        void afterTextChanged(Editable s);

        void onTextChanged(CharSequence charSequence);

        void onClear();
    }

    public OnInputListener inputListener;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputListener != null) {
                    inputListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    inputListener.afterTextChanged(s);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null && inputListener != null
                && event.getX() >= getWidth() - getPaddingEnd() - clear.getIntrinsicWidth()) {
            inputListener.onClear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
