/*
 * Behaves as a standard EditText, except that when the keyboard's Done action arrives, the default
 * handling runs first and the field then gives up its focus.
 */
package im.yixin.qiye.common.ui.views.datepicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onEditorAction(int action) {
        super.onEditorAction(action);
        // Other actions, such as Next or Search, get only the default handling.
        if (action == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
        }
    }
}
