package com.sysarix.kuasheng.common.ui.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.databinding.TimePickerViewLayoutBinding;
import com.sysarix.kuasheng.common.ui.widget.timepicker.view.WheelTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog choosing a start and an end time of day (each in seconds after midnight): tap the
 * start or end field, turn the hour and minute wheels, confirm.
 */
public class TimePickerView extends Dialog {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, DAY
    }

    private final Type type;
    private long startSecond;
    private long endSecond;
    private boolean editingStart = true;
    private TimePickerViewLayoutBinding binding;
    private WheelTime wheelTime;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type, long startSecond, long endSecond) {
        super(context, R.style.dialog_default_style);
        this.type = type;
        this.startSecond = startSecond;
        this.endSecond = endSecond;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimePickerViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        wheelTime = new WheelTime(binding.getRoot(), type);
        wheelTime.setOnWheelChangeListener(this::onWheelChange);
        binding.startTimeLL.setOnClickListener(v -> selectField(true));
        binding.endTimeLl.setOnClickListener(v -> selectField(false));
        binding.closeTv.setOnClickListener(v -> dismiss());
        binding.confirmTv.setOnClickListener(v -> {
            if (wheelTime.isScrolling()) {
                return;
            }
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(startSecond, endSecond);
            }
            dismiss();
        });
        selectField(true);
    }

    private void selectField(boolean start) {
        editingStart = start;
        long second = start ? startSecond : endSecond;
        int h = (int) (second / 3600 % 24);
        int m = (int) (second % 3600 / 60);
        wheelTime.setPicker(0, 0, 0, h, m);
        wheelTime.setCyclic(true);
        int selected = Color.parseColor("#5D55FF");
        int normal = Color.parseColor("#1B2240");
        binding.startTimeTv.setTextColor(start ? selected : normal);
        binding.startTvDes.setTextColor(start ? selected : normal);
        binding.endTimeTv.setTextColor(start ? normal : selected);
        binding.endTvDes.setTextColor(start ? normal : selected);
        refreshTexts();
    }

    private void onWheelChange(Date date) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTime(date);
        long second = c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L;
        if (editingStart) {
            startSecond = second;
        } else {
            endSecond = second;
        }
        refreshTexts();
    }

    private void refreshTexts() {
        binding.startTimeTv.setText(hhmm(startSecond));
        binding.endTimeTv.setText((endSecond < startSecond ? "次日 " : "") + hhmm(endSecond));
    }

    private static String hhmm(long second) {
        long s = (second % 86400 + 86400) % 86400;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 3600, s % 3600 / 60);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(long startSecond, long endSecond);
    }
}
