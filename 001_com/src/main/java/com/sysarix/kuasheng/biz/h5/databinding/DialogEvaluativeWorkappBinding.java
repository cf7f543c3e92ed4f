/*
 * Binds the dialog_evaluative_workapp layout: three WorkAppScoreView fields (scoreviewFunction,
 * scoreviewResp, scoreviewUsing), the TextViews tvFunction, tvResp and tvUsing, and tvCancel and
 * tvConfirm, all under a RelativeLayout root. inflate creates the layout and bind looks up all
 * eight children by id, returning the binding only when every one exists and otherwise throwing a
 * NullPointerException with the first missing id's resource name.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.evaluation.WorkAppScoreView;

public final class DialogEvaluativeWorkappBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so the root keeps the RelativeLayout type that bind casts
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogEvaluativeWorkappBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluativeWorkappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluativeWorkappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its root, which bind needs;
    // attachToParent true then adds it to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_evaluative_workapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluativeWorkappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that view's
    // id; for example, with tv_confirm absent five lookups run, id is R.id.tv_confirm, and the
    // thrown message ends with id/tv_confirm.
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

      // Reached only when all eight views were found; the cast fails if the layout root is not a
      // RelativeLayout.
      return new DialogEvaluativeWorkappBinding((RelativeLayout) rootView, scoreviewFunction,
          scoreviewResp, scoreviewUsing, tvCancel, tvConfirm, tvFunction, tvResp, tvUsing);
    }
    // getResourceName turns the stored numeric id into its readable resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
