/*
 * Holds typed references to the views of a score-posting layout: a score widget, a recycler for
 * labels, submit and tip texts, a tip image and three plain Views. The inflate overloads build the
 * tree from the layout resource and hand it to bind. bind resolves eight children by id in a fixed
 * order and either returns a filled binding or throws, naming the first absent child. The root
 * itself doubles as clP2pEvaluation, so both fields refer to one ConstraintLayout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.score.view.MsgScoreView;

public final class LayoutScorePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind stores the root view here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clP2pEvaluation;

  @NonNull
  public final View close;

  @NonNull
  public final ImageView ivP2pEvaluationTip;

  @NonNull
  public final RecyclerView rvScoreLabel;

  @NonNull
  public final MsgScoreView scoreView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vClose;

  @NonNull
  public final View vCover;

  private LayoutScorePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP2pEvaluation, @NonNull View close,
      @NonNull ImageView ivP2pEvaluationTip, @NonNull RecyclerView rvScoreLabel,
      @NonNull MsgScoreView scoreView, @NonNull TextView tvSubmit, @NonNull TextView tvTip,
      @NonNull View vClose, @NonNull View vCover) {
    this.rootView = rootView;
    this.clP2pEvaluation = clP2pEvaluation;
    this.close = close;
    this.ivP2pEvaluationTip = ivP2pEvaluationTip;
    this.rvScoreLabel = rvScoreLabel;
    this.scoreView = scoreView;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.vClose = vClose;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScorePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; if attachToParent is true and parent is null,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutScorePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_score_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the first cast throws ClassCastException before any
   * lookup. Each lookup sets id first; for example, if close is found but iv_p2p_evaluation_tip is
   * not, the break leaves id at R.id.iv_p2p_evaluation_tip and that name is reported.
   */
  @NonNull
  public static LayoutScorePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clP2pEvaluation = (ConstraintLayout) rootView;

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_p2p_evaluation_tip;
      ImageView ivP2pEvaluationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivP2pEvaluationTip == null) {
        break missingId;
      }

      id = R.id.rv_score_label;
      RecyclerView rvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreLabel == null) {
        break missingId;
      }

      id = R.id.score_view;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a MsgScoreView fails with a ClassCastException here rather than taking the null break.
      MsgScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      return new LayoutScorePostBinding((ConstraintLayout) rootView, clP2pEvaluation, close,
          ivP2pEvaluationTip, rvScoreLabel, scoreView, tvSubmit, tvTip, vClose, vCover);
    }
    // The message is built from the resource name of the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
