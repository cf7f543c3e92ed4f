package com.sysarix.kuasheng.common.ui.widget.timepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One scroll wheel of texts. {@link OnSelectListener#selecting} follows the wheel while it turns,
 * {@link OnSelectListener#endSelect} reports the item it stops on.
 */
public class TimePickerWheelView extends NumberPicker {

    private final List<String> data = new ArrayList<>();
    private OnSelectListener onSelectListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public TimePickerWheelView(Context context) {
        super(context);
        init();
    }

    public TimePickerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimePickerWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onSelectListener != null) {
                onSelectListener.selecting(newVal, getSelectedText());
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    onSelectListener.endSelect(newVal, getSelectedText());
                }
            }
        });
        setOnScrollListener((view, state) -> {
            scrollState = state;
            if (state == OnScrollListener.SCROLL_STATE_IDLE && onSelectListener != null) {
                onSelectListener.endSelect(getValue(), getSelectedText());
            }
        });
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            setDisplayedValues(data.toArray(new String[0]));
        }
    }

    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            setValue(index);
        }
    }

    public int getSelected() {
        return getValue();
    }

    public String getSelectedText() {
        int i = getValue();
        return i >= 0 && i < data.size() ? data.get(i) : "";
    }

    public boolean isScrolling() {
        return scrollState != OnScrollListener.SCROLL_STATE_IDLE;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
