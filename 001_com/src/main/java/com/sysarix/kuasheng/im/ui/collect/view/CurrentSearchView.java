/*
 * A search bar that inflates a text field, a clear icon and a cancel button, and passes the
 * trimmed text to an OnCurrentSearchListener as the user types or presses search. Once
 * setCoverContainer has supplied a container, show() places a clickable half-transparent cover in
 * it, and showNoDataView()/hideNoDataView() attach a no-data tip there. dismiss() either hands off
 * entirely to an OnDismissListener, or hides the bar, removes the cover, reports visibility and
 * clears the text. setCoverContainer must come before show() for the cover to appear.
 */
package com.sysarix.kuasheng.im.ui.collect.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarix.kuasheng.im.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 搜索框
 */
public class CurrentSearchView extends FrameLayout {
    private EditText etSearch;
    private ImageView clearView;
    private TextView cancelView;
    private OnCurrentSearchListener mOnCurrentSearchListener;
    private OnDismissListener mOnDismissListener;
    /**
     * These two flags record whether coverView and noDataView are currently attached to
     * contentView, so each is added and removed only once; adding a view that already has a parent
     * would throw IllegalStateException.
     */
    private boolean isCoverAdded;
    private boolean iNoDataAdded;
    /**
     * Fills the container and is clickable, so touches do not reach the content beneath it; a tap
     * on it dismisses the search bar.
     */
    private View coverView;
    //内容区域，用于添加遮罩或无数据提示
    private ViewGroup contentView;
    //无数据提示
    private View noDataView;

    public CurrentSearchView(@NonNull Context context) {
        this(context, null);
    }

    public CurrentSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context, attrs, defStyleAttr);
    }

    /**
     * Inflating and initView must run before the attributes are read, because etSearch and
     * clearView are set on them. If reading fails, the stack trace is printed and the layout's own
     * colours stay; recycle runs in finally either way.
     */
    private void createView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.current_search_view, this);
        initView();
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView, defStyleAttr, -1);
            int searchHintColor = typedArray.getColor(R.styleable.SearchView_search_hint_text_color, Color.GRAY);
            int searchContentColor = typedArray.getColor(R.styleable.SearchView_search_text_color, Color.BLACK);
            Drawable drawable = typedArray.getDrawable(R.styleable.SearchView_search_right_drawable);
            // The hint color attribute is applied as the hint color.
            etSearch.setHintTextColor(searchHintColor);
            etSearch.setTextColor(searchContentColor);
            if (drawable != null) clearView.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void initView() {
        etSearch = findViewById(R.id.et_search);
        clearView = findViewById(R.id.iv_delete);
        // Clearing the text fires afterTextChanged, which hides this icon and reports "" to the
        // listener.
        clearView.setOnClickListener(v -> {
            clearSearchText();
            ClickTracker.trackViewOnClick(v);
        });
        cancelView = findViewById(R.id.tv_cancel_curr);
        //统一处理cover的clickable
        coverView = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(params);
        coverView.setBackgroundResource(R.color.half_transparent);
        coverView.setClickable(true);
        //统一处理no data的clickable
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.search_no_data, null);
        noDataView.setClickable(true);
        initEvent();
    }

    /**
     * 监听文本变化
     */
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
                // The text is trimmed, so whitespace-only input hides the clear icon and is
                // reported as "".
                String stringValue = s.toString().trim();
                clearView.setVisibility(TextUtils.isEmpty(stringValue) ? ImageView.INVISIBLE : ImageView.VISIBLE);
                if (mOnCurrentSearchListener != null) {
                    mOnCurrentSearchListener.onTextChanged(stringValue);
                }
            }
        });
        // The keyboard is hidden only when a listener is set. Returning false leaves the editor
        // action to its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String stringValue = v.getText().toString().trim();
                if (mOnCurrentSearchListener != null) {
                    mOnCurrentSearchListener.onTextChanged(stringValue);
                    setImeVisibility(false);
                }

            }
            return false;
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            ClickTracker.trackViewOnClick(v);
        });
        coverView.setOnClickListener((View view) -> {
            dismiss();
            ClickTracker.trackViewOnClick(view);
        });
    }

    /**
     * 控制软键盘显示/隐藏
     */
    void setImeVisibility(boolean isShow) {
        // Hiding goes through the field's window token. Showing only calls showSoftInput when the
        // field is already the input method's active view; otherwise it does nothing.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isShow) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            return;
        }
        boolean isOpen = imm.isActive(etSearch);
        if (isOpen) {
            imm.showSoftInput(etSearch, 0);
        }

    }

    public void setOnCurrentSearchListener(OnCurrentSearchListener searchListener) {
        this.mOnCurrentSearchListener = searchListener;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
    }

    /**
     * @param container 内容容器
     */
    public void setCoverContainer(ViewGroup container) {
        // Holds the container that later receives coverView and noDataView; with null, the cover
        // and no-data calls do nothing.
        this.contentView = container;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        etSearch.requestFocus();
        // The flag stops a second show() from adding the same cover view twice.
        if (contentView != null && !isCoverAdded) {
            contentView.addView(coverView);
            isCoverAdded = true;
        }
        if (mOnCurrentSearchListener != null) {
            mOnCurrentSearchListener.visibleToUser(true, etSearch);
        }
    }

    public void dismiss() {
        // With a dismiss listener set, none of the steps below run here: the view stays visible,
        // the cover stays attached and the text is kept.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        } else {
            setVisibility(View.GONE);
            if (contentView != null && isCoverAdded) {
                contentView.removeView(coverView);
                isCoverAdded = false;
            }
            if (mOnCurrentSearchListener != null) {
                mOnCurrentSearchListener.visibleToUser(false, etSearch);
            }
            // Clearing comes after visibleToUser(false), and it also sends onTextChanged("") to
            // the listener.
            clearSearchText();
        }
    }

    /**
     * Changes only visibility; the cover stays attached and isCoverAdded is left as it is.
     */
    public void hideCover(boolean isHide) {
        if (coverView != null) {
            coverView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reflects only this view's own visibility flag, not whether an ancestor is hidden.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void clearSearchText() {
        if (etSearch != null) {
            etSearch.setText("");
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
        // noDataView is built in initView, so the tip text can be set before the view is ever
        // attached.
        TextView tvTip = noDataView.findViewById(R.id.tv_tip);
        tvTip.setText(text);
    }

    /**
     * 搜索框属性监听
     */
    public interface OnCurrentSearchListener {
        /**
         * Receives trimmed text from typing, from the clear icon and from the search action.
         */
        void onTextChanged(String text);

        void visibleToUser(boolean visible, View view);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
