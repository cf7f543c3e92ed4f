/*
 * Binds the dialog_evaluative_workapp_landscape layout with the same eight fields, names and types
 * as DialogEvaluativeWorkappBinding, but under a FrameLayout root. The two classes share only the
 * ViewBinding interface, so code written against one cannot take the other. inflate creates the
 * layout from its resource and bind finds each child by id, returning a complete binding or
 * throwing a NullPointerException that names the first id not found.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.evaluation.WorkAppScoreView;

public final class DialogEvaluativeWorkappLandscapeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorkAppScoreView scoreviewFunction;

  @NonNull
  public final WorkAppScoreView scoreviewResp;

  @NonNull
  public final WorkAppScoreView scoreviewUsing;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvResp;

  @NonNull
  public final TextView tvUsing;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogEvaluativeWorkappLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull WorkAppScoreView scoreviewFunction, @NonNull WorkAppScoreView scoreviewResp,
      @NonNull WorkAppScoreView scoreviewUsing, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvFunction, @NonNull TextView tvResp,
      @NonNull TextView tvUsing) {
    this.rootView = rootView;
    this.scoreviewFunction = scoreviewFunction;
    this.scoreviewResp = scoreviewResp;
    this.scoreviewUsing = scoreviewUsing;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFunction = tvFunction;
    this.tvResp = tvResp;
    this.tvUsing = tvUsing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluativeWorkappLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluativeWorkappLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; with attachToParent true
    // that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_evaluative_workapp_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluativeWorkappLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before looking the view up, so a break leaves id on the first view not
    // found; for example, with only tv_using absent all eight lookups run, id ends as
    // R.id.tv_using, and the message ends with id/tv_using.
    missingId: {
      id = R.id.scoreview_function;
      WorkAppScoreView scoreviewFunction = ViewBindings.findChildViewById(rootView, id);
      if (scoreviewFunction == null) {
        break missingId;
      }

      id = R.id.scoreview_resp;
      WorkAppScoreView scoreviewResp = ViewBindings.findChildViewById(rootView, id);
      if (scoreviewResp == null) {
        break missingId;
      }

      id = R.id.scoreview_using;
      WorkAppScoreView scoreviewUsing = ViewBindings.findChildViewById(rootView, id);
      if (scoreviewUsing == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_resp;
      TextView tvResp = ViewBindings.findChildViewById(rootView, id);
      if (tvResp == null) {
        break missingId;
      }

      id = R.id.tv_using;
      TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvUsing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the landscape layout root is
      // not a FrameLayout.
      return new DialogEvaluativeWorkappLandscapeBinding((FrameLayout) rootView, scoreviewFunction,
          scoreviewResp, scoreviewUsing, tvCancel, tvConfirm, tvFunction, tvResp, tvUsing);
    }
    // getResourceName converts the stored numeric id into its resource name so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
