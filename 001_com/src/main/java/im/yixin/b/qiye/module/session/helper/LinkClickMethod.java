package im.yixin.b.qiye.module.session.helper;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the links of a text be tapped: a phone number ("tel:") goes to onPhoneNumberClick, any
 * other link to onLinkClick, instead of the system opening it.
 */
public abstract class LinkClickMethod extends LinkMovementMethod {

    public abstract void onLinkClick(String link);

    public abstract void onPhoneNumberClick(String phoneNum);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                String url = links[0].getURL();
                if (url.startsWith("tel:")) {
                    onPhoneNumberClick(url.substring("tel:".length()));
                } else {
                    onLinkClick(url);
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
