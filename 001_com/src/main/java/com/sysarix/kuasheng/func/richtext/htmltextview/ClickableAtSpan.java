/*
 * Clickable span for an @-mention that carries an account id, set through setId and read through
 * getAccountId; a click only reports the view to the analytics click tracker.
 */
package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.autotrack.ClickTracker;

public class ClickableAtSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        ClickTracker.trackViewOnClick(widget);
    }


    /**
     * The new span starts with a null id; this span's id is not carried over.
     */
    public ClickableAtSpan newInstance() {
        return new ClickableAtSpan();
    }

    private String id;

    public String getAccountId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
