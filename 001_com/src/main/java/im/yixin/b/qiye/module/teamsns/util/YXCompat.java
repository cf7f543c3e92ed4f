/*
 * Static helpers for the clipboard, through the older text ClipboardManager service, and for
 * measuring the widest row of a list adapter.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import im.yixin.b.qiye.model.account.AccountHelper;

public class YXCompat {
	@SuppressWarnings("deprecation")
	public static final void clipboardCopyText(Context con, CharSequence text) {
		ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		if(cm!=null){
			cm.setText(text);
		}
	}

	/**
	 * Returns 0 when there is no clipboard service or no text on it.
	 */
	public static final int clipboardTextLength(Context con) {
		ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		final CharSequence text = cm != null ? cm.getText() : null;
		return (text != null) ? text.length() : 0;
	}


	/**
	 * Shared dummy parent for getView, created once from AccountHelper's context and reused across
	 * calls.
	 */
	static FrameLayout fl;
	/**
	 * Measures every row with no size limits and returns the largest natural width, or 0 for an
	 * empty adapter. A row view is reused as the convert view while consecutive rows share a view
	 * type. For types 0, 0, 1, the second row reuses the first row's view and the third gets a
	 * fresh one.
	 */
	static public int getMaxWidth(ListAdapter listAdapter) {

		int maxWidth = 0;
		View itemView = null;
		int itemType = 0;

		final int widthMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int count = listAdapter.getCount();

		if(fl==null){
			fl = new FrameLayout(AccountHelper.getContext());
		}
		for (int i = 0; i < count; i++) {
			final int positionType = listAdapter.getItemViewType(i);
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}

			itemView = listAdapter.getView(i, itemView, fl);


			itemView.measure(widthMeasureSpec, heightMeasureSpec);

			maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
		}
		return maxWidth;
	}


}
