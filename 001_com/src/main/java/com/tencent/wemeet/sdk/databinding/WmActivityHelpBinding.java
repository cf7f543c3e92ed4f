/*
 * Binds the help screen layout, whose root is a HelpView, to fields for its header and its
 * question and answer text views. inflate builds R.layout.wm_activity_help and passes the root to
 * bind. bind resolves the three children and constructs the binding only if all are present;
 * otherwise it throws with the resource name of the first one missing.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HelpView;

public final class WmActivityHelpBinding implements ViewBinding {
    @NonNull
    private final HelpView rootView;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Reached only from bind, after the three child lookups have returned non-null views.
     */
    private WmActivityHelpBinding(@NonNull HelpView rootView, @NonNull HeaderView headerView,
                                  @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public HelpView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false, so the root keeps layout params computed for parent. It is
        // attached afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wm_activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityHelpBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run header, answer, question. A break leaves id at the failed lookup, so with
        // the header missing the message names headerView and the text views are never searched.
        missingId:
        {
        id = R.id.headerView;
        HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            break missingId;
        }

        id = R.id.tvAnswer;
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswer == null) {
            break missingId;
        }

        id = R.id.tvQuestion;
        TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestion == null) {
            break missingId;
        }

        // The root is cast to HelpView, so a root of another class throws ClassCastException after
        // all children were found.
        return new WmActivityHelpBinding((HelpView) rootView, headerView, tvAnswer, tvQuestion);
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
