/*
 * Keeps a running count of clipboard text that has been pasted and tracks whether the current
 * touch is a long press. It lets a caller run a filter when a long press is accepted. The
 * long-press flag is set in performLongClick and cleared when the finger lifts.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 描述：EditText重写粘贴的计数功能
 */
public class SnsEditText extends EditText {
    private int mPasteCount = 0; // 累计粘贴的剪切板字符长度
    private boolean mLongClick = false; // 是否长按
    private SnsEditTextLongClickFilter mSnsEditTextLongClickFilter;

    public SnsEditText(Context context) {
        super(context);
    }

    public SnsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // 拦截粘贴
        if (id == android.R.id.paste) {
            // Adds the clipboard length before the paste is performed, whether or not the paste
            // changes the text. The total is only ever increased, so callers read a running sum.
            mPasteCount += clipboardTextLength(getContext());
        }
        return super.onTextContextMenuItem(id);
    }

    public int getPasteCount() {
        return mPasteCount;
    }

    @Override
    public boolean performLongClick() {
        boolean result = super.performLongClick();
        if (result) {
            mLongClick = true;
        }
        // Runs the filter whenever a long click in the current touch was handled, so a false
        // result after an earlier handled one still triggers it.
        if(mLongClick && mSnsEditTextLongClickFilter != null){
            mSnsEditTextLongClickFilter.filter();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Cleared after super handles the up event, so code reached inside super still sees
        // isLongClick() as true.
        if(event.getAction() == MotionEvent.ACTION_UP){
            mLongClick = false;
        }
        return result;
    }

    public boolean isLongClick(){
        return mLongClick;
    }

    public void setSnsEditTextLongClickFilter(SnsEditTextLongClickFilter snsEditTextLongClickFilter){
        mSnsEditTextLongClickFilter = snsEditTextLongClickFilter;
    }

    public interface SnsEditTextLongClickFilter{
        void filter();
    }

    /**
     * 返回剪切板中文本的长度，没有文本时返回0
     */
    public static final int clipboardTextLength(final Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence item = clipboard != null ? clipboard.getText() : null;
        return item != null ? item.length() : 0;
    }
}
