/*
 * Shows a TimeItem's text in a RecyclerView row, using the row's whole item view as the TextView.
 */
package com.sysarix.kuasheng.biz.work_assistant.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem;

public class TimeViewHolder extends RecyclerView.ViewHolder {
    public TimeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Throws ClassCastException if itemView is not a TextView.
     */
    public void bind(TimeItem item) {
        ((TextView) itemView).setText(item.getText());
    }
}
