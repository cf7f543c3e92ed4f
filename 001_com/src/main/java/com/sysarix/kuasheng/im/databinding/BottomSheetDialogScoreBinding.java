/*
 * Binds the bottom_sheet_dialog_score layout to a FrameLayout root and nine typed fields. The
 * image views are ivClose and ivProfile, a MaskImageView. The other children are llTeamEvaluation,
 * rvDialogScoreLabel, two score views of different classes and the TextViews tvComplete and
 * tvName. The inflate overloads build the tree and call bind. bind resolves eight children by id
 * and takes ffDialogScoreContainer from the root itself. All references are final, so the caller
 * reads them once bind has returned.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.scoreview.ScoreView;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.score.view.MsgScoreView;

public final class BottomSheetDialogScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, not a child. bind fills it from the same object as rootView, so
   * it and getRoot always return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout ffDialogScoreContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaskImageView ivProfile;

  @NonNull
  public final LinearLayout llTeamEvaluation;

  @NonNull
  public final RecyclerView rvDialogScoreLabel;

  @NonNull
  public final ScoreView scoreViewEfficiencyP2p;

  @NonNull
  public final MsgScoreView scoreViewEfficiencyTeam;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvName;

  private BottomSheetDialogScoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ffDialogScoreContainer, @NonNull ImageView ivClose,
      @NonNull MaskImageView ivProfile, @NonNull LinearLayout llTeamEvaluation,
      @NonNull RecyclerView rvDialogScoreLabel, @NonNull ScoreView scoreViewEfficiencyP2p,
      @NonNull MsgScoreView scoreViewEfficiencyTeam, @NonNull TextView tvComplete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ffDialogScoreContainer = ffDialogScoreContainer;
    this.ivClose = ivClose;
    this.ivProfile = ivProfile;
    this.llTeamEvaluation = llTeamEvaluation;
    this.rvDialogScoreLabel = rvDialogScoreLabel;
    this.scoreViewEfficiencyP2p = scoreViewEfficiencyP2p;
    this.scoreViewEfficiencyTeam = scoreViewEfficiencyTeam;
    this.tvComplete = tvComplete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root and skips the root itself, so the
      // container that is the root is taken by a direct cast. Because this cast runs before any
      // lookup, a non-FrameLayout root throws ClassCastException even if children are also absent.
      FrameLayout ffDialogScoreContainer = (FrameLayout) rootView;

      // The eight lookups run from iv_close to tv_name in this order, and the first absent id ends
      // the block.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      MaskImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_team_evaluation;
      LinearLayout llTeamEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llTeamEvaluation == null) {
        break missingId;
      }

      id = R.id.rv_dialog_score_label;
      RecyclerView rvDialogScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogScoreLabel == null) {
        break missingId;
      }

      // The p2p and team score views are resolved as different classes: ScoreView from the common
      // ui module and MsgScoreView from this module. A view of the wrong class under either id
      // would throw ClassCastException at assignment.
      id = R.id.scoreView_efficiency_p2p;
      ScoreView scoreViewEfficiencyP2p = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewEfficiencyP2p == null) {
        break missingId;
      }

      id = R.id.scoreView_efficiency_team;
      MsgScoreView scoreViewEfficiencyTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewEfficiencyTeam == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so the root and ffDialogScoreContainer
      // arguments are the same FrameLayout passed twice.
      return new BottomSheetDialogScoreBinding((FrameLayout) rootView, ffDialogScoreContainer,
          ivClose, ivProfile, llTeamEvaluation, rvDialogScoreLabel, scoreViewEfficiencyP2p,
          scoreViewEfficiencyTeam, tvComplete, tvName);
    }
    // id holds whichever of the eight child ids broke out of the block; the root cast never sets
    // it, so it is never reported through this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
