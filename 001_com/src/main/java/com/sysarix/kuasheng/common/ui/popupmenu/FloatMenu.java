package com.sysarix.kuasheng.common.ui.popupmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-press menu shown at a touch point: one row per {@link MenuItem} (its text, and its icon when
 * it has one), each row as wide as {@link #items(List, int)} says. A tap on an enabled row runs the
 * item's own listener, then the menu's {@link OnItemClickListener} with the row's position, and
 * closes the menu. The menu opens below and to the right of the point, moved left or up so that it
 * stays on screen.
 */
public class FloatMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Activity activity;
    private final LinearLayout menuLayout;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int itemWidth;

    public FloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        menuLayout.setBackground(background);
        setContentView(menuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void items(List<MenuItem> items, int itemWidth) {
        this.itemWidth = itemWidth;
        menuItems.clear();
        menuItems.addAll(items);
        menuLayout.removeAllViews();
        for (int i = 0; i < menuItems.size(); i++) {
            menuLayout.addView(createRow(menuItems.get(i), i));
        }
    }

    public void items(List<MenuItem> items) {
        items(items, dp(120));
    }

    public void items(String... items) {
        List<MenuItem> list = new ArrayList<>();
        for (String item : items) {
            list.add(new MenuItem(item));
        }
        items(list, dp(120));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(Point point) {
        if (activity.isFinishing() || menuItems.isEmpty()) {
            return;
        }
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuWidth = menuLayout.getMeasuredWidth();
        int menuHeight = menuLayout.getMeasuredHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int x = point.x + menuWidth > screenWidth ? Math.max(0, point.x - menuWidth) : point.x;
        int y = point.y + menuHeight > screenHeight ? Math.max(0, point.y - menuHeight) : point.y;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    private View createRow(MenuItem item, int position) {
        TextView row = new TextView(activity);
        row.setText(item.getItem());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(item.isEnable() ? Color.parseColor("#181818") : Color.parseColor("#BBBBBB"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), 0, dp(16), 0);
        if (item.getItemResId() != -1) {
            row.setCompoundDrawablesWithIntrinsicBounds(item.getItemResId(), 0, 0, 0);
            row.setCompoundDrawablePadding(dp(8));
        }
        row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        row.setEnabled(item.isEnable());
        row.setOnClickListener(v -> {
            if (item.getOnClickListener() != null) {
                item.getOnClickListener().onClick(v, position);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
            dismiss();
        });
        return row;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
