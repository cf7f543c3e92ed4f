/*
 * Touch listener that makes clickable spans in a TextView respond to taps and reports taps on
 * plain text to an OnBlankTouchListener. Each event is mapped to a character offset. A span under
 * the finger gets onClick when the finger lifts, and otherwise down and up are forwarded as blank
 * touches. Every event is consumed, so the TextView's own touch handling never runs.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class WorkgroupSpannableOnTouchListener implements View.OnTouchListener {
	private TextView mLocalTextView = null;

	OnBlankTouchListener customTouchListener;
	public WorkgroupSpannableOnTouchListener(OnBlankTouchListener listener) {
		customTouchListener = listener;
	}

	// our handler, called on touch event on the TextView
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.invalidate();
		// The first TextView seen is cached and used for all later events, so one instance should
		// serve a single TextView.
		if ( (mLocalTextView == null) && (v instanceof TextView)) {
			mLocalTextView = (TextView) v;
		}
		if (mLocalTextView != null) {
			ClickableSpan link = detectClickableSpan(
					mLocalTextView, event);
			// Down and move over a span are consumed with no action, so the click fires only on
			// up.
			if (link != null) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					link.onClick(mLocalTextView);
				}
				return true;
			} else {
				// customTouchListener must be non-null, since blank down and up events are passed
				// to it directly.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					customTouchListener.onBlankTouchUp();
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					customTouchListener.onBlankTouchDown();
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
			}
			return true;
		}
		return true;
	}

	private ClickableSpan detectClickableSpan(TextView widget, MotionEvent event) {
		if(widget == null){
			return null;
		}

		ClickableSpan link = null;
		// Text that is not Spannable holds no spans, so every touch on it counts as blank.
		if (Spannable.class.isInstance(widget.getText())) {
			Spannable text = (Spannable) widget.getText();
			// Converts view coordinates to layout coordinates. For a touch at x 50 with 10 pixels
			// of left padding and 5 scrolled, x becomes 45.
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			// A touch to the right of a line's text would map to that line's last offset, so it is
			// treated as blank instead.
			if (x > layout.getLineRight(line)) {
				link = null;
			} else {
				ClickableSpan[] spans = text.getSpans(off, off,
						ClickableSpan.class);
				// An offset at or past the text end counts as blank, and when spans overlap the
				// first one returned wins.
				if(spans.length==0 ||
						off>=widget.length()){
					link = null;
				}else {
					link = spans[0];
				}
			}
		}
		return link;
	}

	public static interface OnBlankTouchListener{
		void onBlankTouchUp();
		void onBlankTouchDown();
	}
}
