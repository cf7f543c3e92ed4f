/*
 * A ViewGroup whose three constructors only forward to ViewGroup; onLayout has an empty body, so
 * it positions no child views itself.
 */
package im.yixin.b.qiye.module.work.email.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class EmailContainerLayout extends ViewGroup {
    public EmailContainerLayout(Context context) {
        super(context);
    }

    public EmailContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
