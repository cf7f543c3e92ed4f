package im.yixin.b.qiye.common.ui.views.widget.materialedittext;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Tells a field's text watcher whether a change really changed the text: the watcher hands it the
 * text before each change (beforeChanged) and asks after it (onChanged); a change that leaves the
 * field's text as it was (the same text set again) is not one.
 */
public class TextChangeHelper {
    private final EditText editText;
    private String textBefore;

    public TextChangeHelper(EditText editText) {
        this.editText = editText;
    }

    public void beforeChanged(CharSequence s) {
        textBefore = s == null ? null : s.toString();
    }

    /** @param count the number of characters the change put in */
    public boolean onChanged(CharSequence s, int count) {
        return !TextUtils.equals(textBefore, editText.getText());
    }
}
