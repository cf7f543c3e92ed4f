/*
 * A compound view that pairs an edit box with a "typed/max" counter, caps input with a length
 * filter and passes each change to an optional listener as a String. Every constructor runs init,
 * which applies the XML height (default 200dp), hint and maximum length (default 100). A touch
 * listener lets the edit box scroll inside a scrolling parent.
 */
package com.sysarix.android.app.site.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysarix.android.app.site.R;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil;

public class CustomLimitEditText extends RelativeLayout implements TextWatcher {
    private EditText mEditText;
    private TextView mTextView;
    private int maxLength;
    private RelativeLayout contentLayout;

    /**
     * This constructor runs init with no attributes, so the defaults apply.
     */
    public CustomLimitEditText(Context context) {
        super(context);
        init(context,null);
    }

    public CustomLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public CustomLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // With attachToRoot true the call returns this view itself, so the lookups below search
        // the inflated children.
        RelativeLayout limitEditLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.limitedittext_layout, this, true);
        mEditText = limitEditLayout.findViewById(R.id.edittext);
        mTextView = limitEditLayout.findViewById(R.id.tv_limit);
        contentLayout = limitEditLayout.findViewById(R.id.content_layout);
        // Routes edits to this class's watcher methods, which update the counter and notify the
        // listener.
        mEditText.addTextChangedListener(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLimitEditText);
        if (typedArray != null) {
            int editHeight = typedArray.getDimensionPixelSize(R.styleable.CustomLimitEditText_editHeight, ScreenUtil.dp2px(context,200.0f));
            String hintStr = typedArray.getString(R.styleable.CustomLimitEditText_hintText);
            int max = typedArray.getInt(R.styleable.CustomLimitEditText_maxLength, 100);
            setEditHeight(editHeight);
            setHint(hintStr);
            // Also writes the first counter text, e.g. "0/100" with the default.
            setMaxLength(max);
            typedArray.recycle();
        }

        // While the box can scroll, parents are told not to intercept so its own scroll wins, and
        // ACTION_UP releases that; returning false leaves normal EditText touch handling in place.
        mEditText.setOnTouchListener((v, event) -> {
                if (v == mEditText && canVerticalScroll(mEditText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;

        });
    }

    /**
     * EditText竖直方向能否够滚动
     * @param editText  须要推断的EditText
     * @return  true：能够滚动   false：不能够滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fits cannot scroll; shorter content gives a negative difference,
        // and at scrollY 0 the check below is false too.
        if(scrollDifference == 0) {
            return false;
        }
        // Example: content 500px shown in 300px gives 200; at the top 0 < 199 is true, and once
        // scrolled scrollY > 0 is true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public void setEditHeight(int height){
        // Resizes only the inner content area, not this view's own layout params.
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.height = height;
        contentLayout.setLayoutParams(params);
    }

    public void setContentBackgroundResource(int resId){
        contentLayout.setBackgroundResource(resId);
    }

    public void setText(CharSequence hint){
        mEditText.setText(hint);
        // Moving the cursor to the end lets typing carry on after the set text; setText also fires
        // the watcher, so the counter updates.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTextSize(float textSize){
        mEditText.setTextSize(textSize);
    }

    public void setHintTextColor(int hintTextColor){
        mEditText.setHintTextColor(hintTextColor);
    }

    public String getText(){
        return mEditText.getText().toString();
    }

    public String getTextStr(){
        // Unlike getText, leading and trailing whitespace is removed.
        return mEditText.getText().toString().trim();
    }

    public void setHint(CharSequence hint){
        mEditText.setHint(hint);
    }

    public void setSelection(int length) {
        mEditText.setSelection(length);
    }

    public void setError(CharSequence error) {
        mEditText.setError(error);
    }

    public String getHint(){
        // Returns null when no hint is set.
        return mEditText.getHint() == null ? null : mEditText.getHint().toString();
    }

    public void setMaxLength(int maxLength) {
        // Kept for the counter's denominator in onTextChanged.
        this.maxLength = maxLength;
        // Replaces any filters set on the edit box before.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mTextView.setText("0/" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the full current text, e.g. 12 characters with max 100 shows "12/100".
        mTextView.setText(s.toString().length() + "/" + maxLength);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Optional; when set it gets the whole text after every change, including ones from
        // setText.
        if(changedListener!=null){
            changedListener.afterTextChanged(editable.toString());
        }
    }

    private CustomLimitEditTextChangedListener changedListener;
    public interface CustomLimitEditTextChangedListener{
        void afterTextChanged(String editable);
    }

    public void setChangedListener(CustomLimitEditTextChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
