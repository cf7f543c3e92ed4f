/*
 * Shows who has praised a post. The total count goes in one text view, and a praise icon followed
 * by the comma-separated names of every ThumsBean goes in another. The layout is inflated and both
 * text views are found once in the three-argument constructor, which the other two constructors
 * call. setPraiseData fills the texts and attaches the click handler on the count view. That
 * handler passes the view and its text to the optional OnEndTextClickListener and records the
 * click with ClickTracker.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class PraiseView extends LinearLayout {

    private TextView tvPraise;
    private TextView tvTotalPraise;

    /**
     * Read when a click happens, so it may be set before or after setPraiseData.
     */
    private OnEndTextClickListener listener;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.activity_work_circle_praise_view, this);
        tvPraise = findViewById(R.id.tv_praise);
        tvTotalPraise = findViewById(R.id.tv_total_praise);
    }

    /**
     * The list must not be null. An empty list gives a count of 0 and an icon with no names. Each
     * call replaces the previous click handler on the count view.
     */
    public void setPraiseData(List<WorkingCircleDynamics.ThumsBean> data) {
        tvTotalPraise.setText("共" + data.size() + "个赞");
        // The span covers index 0 to 1, only the heart, so the trailing space stays as text
        // between the icon and the first name.
        SpannableStringBuilder builder = new SpannableStringBuilder("♡ ");
        // The placeholder heart character is replaced by the praise icon
        builder.setSpan(new IconImage(getContext(), R.mipmap.icon_work_circle_praise), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < data.size(); i++) {
            builder.append(data.get(i).getName());
            // Separators go only between names, so A, B and C give "♡ A, B, C" with no comma after
            // the last.
            if (i < data.size() - 1) {
                builder.append(", ");
            }
        }
        tvPraise.setText(builder);
        tvTotalPraise.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEndTextClick(v, tvTotalPraise.getText().toString());
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setOnEndTextClickListener(OnEndTextClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the tapped count view and the text it showed at the time of the click.
     */
    public interface OnEndTextClickListener {
        void onEndTextClick(View anchor, String text);
    }

}
