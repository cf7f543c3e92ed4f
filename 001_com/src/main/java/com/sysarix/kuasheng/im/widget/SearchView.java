/*
 * Builds a search bar from an inflated layout and runs its show and dismiss cycle, together with a
 * half-transparent cover and a no-data tip that it adds to and removes from a caller-supplied
 * container. Typed text is trimmed and sent to the current-search listener on every change and
 * again on the keyboard's search action. The clear icon is visible only while that trimmed text is
 * non-empty. setCoverContainer must be called before show or showNoDataView, or neither overlay is
 * ever attached.
 */
package com.sysarix.kuasheng.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.kuasheng.im.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 搜索的View
 */

public class SearchView extends FrameLayout {
    /**
     * Full-screen overlay built in code; show attaches it to contentView and dismiss detaches it.
     */
    private View coverView;
    /**
     * Holds coverView and noDataView once set by setCoverContainer; while null, every add and
     * remove of an overlay is skipped.
     */
    private ViewGroup contentView;
    private ImageView clearView;
    private TextView cancelView;
    private EditText etSearch;
    /**
     * True while coverView is attached, so repeated show calls never add it twice and dismiss
     * never removes it when absent.
     */
    private boolean isCoverAdded;
    private OnCurrentSearchListener mOnCurrentSearchListener;
    private OnDismissListener mOnDismissListener;
    private View noDataView;
    /**
     * Plays the same role as isCoverAdded, but for noDataView.
     */
    private boolean iNoDataAdded;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation and listener wiring finish inside the constructor, so every child view exists
        // before any public method can run.
        createView(context, attrs, defStyleAttr);
    }

    private void createView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as root attaches the layout's children here, which the
        // findViewById calls in initView depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this);
        initView();

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView, defStyleAttr, -1);
            int hintTextColor = typedArray.getColor(R.styleable.SearchView_search_hint_text_color, Color.GRAY);
            int textColor = typedArray.getColor(R.styleable.SearchView_search_text_color, Color.BLACK);
            Drawable drawable = typedArray.getDrawable(R.styleable.SearchView_search_right_drawable);
            // The hint color attribute is applied as the hint color.
            etSearch.setHintTextColor(hintTextColor);
            etSearch.setTextColor(textColor);
            // Without this attribute, the clear icon keeps the drawable set by the layout.
            if (drawable != null) {
                clearView.setImageDrawable(drawable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // typedArray stays null if obtainStyledAttributes threw, so recycle is guarded.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void initView() {
        //搜索框
        etSearch = findViewById(R.id.et_search);
        //清除文本按钮
        clearView = findViewById(R.id.iv_delete);
        clearView.setOnClickListener(v -> {
            clearSearchText();
            ClickTracker.trackViewOnClick(v);
        });
        //取消按钮
        cancelView = findViewById(R.id.tv_cancel_curr);
        // The cover is clickable so touches on the dimmed area stop here instead of reaching views
        // underneath; its click listener dismisses the search.
        coverView = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(layoutParams);
        coverView.setBackgroundResource(R.color.half_transparent);
        coverView.setClickable(true);
        //无数据时的提示显示
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.search_no_data, null);
        noDataView.setClickable(true);
        // Listeners are attached only after every child view has been looked up, because initEvent
        // uses all of them.
        initEvent();
    }

    //控制输入法的显示与隐藏
    void setImeVisibility(final boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!visible) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } else {
            // The keyboard is shown only when the input method already treats etSearch as active;
            // otherwise this branch does nothing.
            if (imm.isActive(etSearch)) {
                imm.showSoftInput(etSearch, 0);
            }
        }
    }

    private void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty: typing three spaces hides
                // the clear icon and reports an empty string.
                String text = s.toString().trim();
                clearView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                if (mOnCurrentSearchListener != null) {
                    mOnCurrentSearchListener.onTextChanged(text);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (mOnCurrentSearchListener != null) {
                        // The search action reports the trimmed keyword through the same
                        // onTextChanged callback, and the keyboard is hidden only when a listener
                        // is set.
                        mOnCurrentSearchListener.onTextChanged(keyword);
                        //输入法不显示
                        setImeVisibility(false);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        cancelView.setOnClickListener(v -> {
            dismiss();
            ClickTracker.trackViewOnClick(v);
        });

        coverView.setOnClickListener(v -> {
            dismiss();
            ClickTracker.trackViewOnClick(v);
        });
    }

    //设置监听器
    public void setOnCurrentSearchListener(OnCurrentSearchListener onCurrentSearchListener) {
        this.mOnCurrentSearchListener = onCurrentSearchListener;
    }

    public interface OnCurrentSearchListener {
        void onTextChanged(String text);

        void visibleToUser(boolean apparent, View searchView);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    //设置消失的监听器
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    //设置遮罩所在的容器
    public void setCoverContainer(ViewGroup contentView) {
        this.contentView = contentView;
    }

    public void show() {
        // Visibility is set first, so isShowing already returns true when listeners are notified.
        setVisibility(VISIBLE);
        //使获取焦点
        etSearch.requestFocus();
        //显示全屏的半透明layout
        if (contentView != null && !isCoverAdded) {
            contentView.addView(coverView);
            isCoverAdded = true;
        }
        if (mOnCurrentSearchListener != null) {
            // The EditText, not this whole view, is passed as the searchView argument.
            mOnCurrentSearchListener.visibleToUser(true, etSearch);
        }
    }

    public void dismiss() {
        // When a dismiss listener is set, only it runs: this view is not hidden, the cover stays
        // attached, the text is kept and visibleToUser(false) is not sent.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        } else {
            setVisibility(GONE);
            if (contentView != null && isCoverAdded) {
                contentView.removeView(coverView);
                isCoverAdded = false;
            }
            if (mOnCurrentSearchListener != null) {
                mOnCurrentSearchListener.visibleToUser(false, etSearch);
            }
            // When text was present, clearing it fires afterTextChanged, so the listener gets an
            // empty string after being told the view is hidden.
            clearSearchText();
        }
    }

    //直接隐藏掉半透明View的接口
    public void hideCover(boolean hide) {
        // Only visibility changes; the cover stays attached and isCoverAdded is left as it was.
        if (coverView != null) {
            coverView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void clearSearchText() {
        if (etSearch != null) {
            String keyword = etSearch.getText().toString().trim();
            // setText is skipped when the trimmed text is empty, so no extra change callback fires
            // and whitespace-only text is left in place.
            if (!TextUtils.isEmpty(keyword)) {
                etSearch.setText("");
            }
        }
    }

    public void showNoDataView() {
        if (contentView != null && !iNoDataAdded) {
            contentView.addView(noDataView);
            iNoDataAdded = true;
        }
    }

    public void hideNoDataView() {
        if (contentView != null && iNoDataAdded) {
            contentView.removeView(noDataView);
            iNoDataAdded = false;
        }
    }

    public void setNoDataViewText(CharSequence text) {
        // The tip is looked up inside noDataView itself, so its text can be set whether or not the
        // view is attached.
        TextView textView = noDataView.findViewById(R.id.tv_tip);
        textView.setText(text);
    }
}
