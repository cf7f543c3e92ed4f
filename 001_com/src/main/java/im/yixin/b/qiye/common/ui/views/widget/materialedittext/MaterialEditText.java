package im.yixin.b.qiye.common.ui.views.widget.materialedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The older login fields: a text field that tells its listener `a` each change of the text and a
 * tap on its clear icon (the drawable at its end).
 */
public class MaterialEditText extends AppCompatEditText {
    /** told a(CharSequence) as the text changes, a(Editable) after, a() when the clear icon is tapped */
    public interface a {
        void a(Editable s);

        void a(CharSequence charSequence);

        void a();
    }

    public a a;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (a != null) {
                    a.a(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (a != null) {
                    a.a(s);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null && a != null
                && event.getX() >= getWidth() - getPaddingEnd() - clear.getIntrinsicWidth()) {
            a.a();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
