/*
 * Binds the dialog_feedback layout, whose LinearLayout root holds a TagFlowLayout, a
 * CustomLimitEditText, cancel and confirm texts and a top title. inflate builds the view tree and
 * delegates to bind, and bind fetches all five children before calling the private constructor, so
 * a created instance has every field set. Code that already holds the inflated view can call bind
 * directly and skip inflation.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.CustomLimitEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final CustomLimitEditText limitedittext;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvTopTitle;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowlayout, @NonNull CustomLimitEditText limitedittext,
      @NonNull TextView tvCancel, @NonNull TextView tvComfirm, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.limitedittext = limitedittext;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Lookups run from flowlayout first to tvTopTitle last; a break leaves id at the failed
    // lookup, which the code after the block reports.
    missingId: {
      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.limitedittext;
      CustomLimitEditText limitedittext = ViewBindings.findChildViewById(rootView, id);
      if (limitedittext == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogFeedbackBinding((LinearLayout) rootView, flowlayout, limitedittext, tvCancel,
          tvComfirm, tvTopTitle);
    }
    // getResourceName can resolve id because id is always one of the R.id constants assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
