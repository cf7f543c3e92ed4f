/*
 * Wraps one inflated root view. It finds child views by id and caches them in a SparseArray, so
 * repeated lookups skip findViewById. The setters are shortcuts built on getView.
 */
package com.torrelia.workcircle.view.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        this.views = new SparseArray();
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * On a cache miss it calls findViewById and stores the result. A missing id stores null, so
     * the search repeats on the next call. The cast is unchecked, so asking for the wrong type
     * fails with a ClassCastException in the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return (T) view;
    }


    public void setText(int viewId, String value) {
        // The view at this id must be a TextView, or the cast throws.
        TextView view = (TextView) this.getView(viewId);
        view.setText(value);
    }

    public void setTextColor(int viewId, int textColor) {
        TextView view = (TextView) this.getView(viewId);
        view.setTextColor(textColor);
    }

    public void setBackgroundResource(int viewId, int resId) {
        View view = this.getView(viewId);
        view.setBackgroundResource(resId);
    }

    public void setBackgroundColor(int viewId, int color) {
        View view = this.getView(viewId);
        view.setBackgroundColor(color);
    }


    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = this.getView(viewId);
        view.setOnClickListener(listener);
    }


}
