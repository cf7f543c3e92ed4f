/*
 * Looks up child views of one root view by id and caches them in a SparseArray. It also offers
 * shortcut setters for text, color, background and click listener. Each setter goes through
 * getView, so repeated calls on one id search the layout only once.
 */
package com.sysarix.kuasheng.common.ui.dialogfragment;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用的View加载器
 */
public class ViewHolder {

    private SparseArray<View> views;
    private View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    /**
     * 实例化ViewHolder
     */
    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /**
     * 获取布局中的View
     */
    public <T extends View> T getView(int viewId) {
        // A cached id returns at once. A miss calls findViewById and stores the result; a null
        // result is looked up again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result.
        return (T)view;
    }

    /**
     * 设置TextView或者是其子类的文本
     */
    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    /**
     * 设置背景
     */
    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }
    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(int viewId, int colorId) {
        getView(viewId).setBackgroundColor(colorId);
    }

    /**
     * 设置点击监听
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

}
