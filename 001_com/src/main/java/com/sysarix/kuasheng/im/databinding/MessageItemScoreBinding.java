/*
 * View binding for the score message layout, whose root is a LinearLayout. inflate creates the
 * layout detached, adds it to the parent only if asked, and then calls bind. bind looks up five
 * child views by id and throws NullPointerException with the resource name if one is absent. The
 * root view is stored twice, as rootView and as scoreContainer.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.score.view.MsgScoreView;

public final class MessageItemScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScoreLine;

  @NonNull
  public final RecyclerView rvMsgScoreLabel;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final MsgScoreView scoreViewEfficiencyP2p;

  @NonNull
  public final TextView tvScoreCommitLater;

  @NonNull
  public final TextView tvScoreCommitSecret;

  private MessageItemScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScoreLine,
      @NonNull RecyclerView rvMsgScoreLabel, @NonNull LinearLayout scoreContainer,
      @NonNull MsgScoreView scoreViewEfficiencyP2p, @NonNull TextView tvScoreCommitLater,
      @NonNull TextView tvScoreCommitSecret) {
    this.rootView = rootView;
    this.ivScoreLine = ivScoreLine;
    this.rvMsgScoreLabel = rvMsgScoreLabel;
    this.scoreContainer = scoreContainer;
    this.scoreViewEfficiencyP2p = scoreViewEfficiencyP2p;
    this.tvScoreCommitLater = tvScoreCommitLater;
    this.tvScoreCommitSecret = tvScoreCommitSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent is used to resolve the root's layout parameters, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.message_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.iv_score_line;
      ImageView ivScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreLine == null) {
        break missingId;
      }

      id = R.id.rv_msg_score_label;
      RecyclerView rvMsgScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgScoreLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; that failure
      // bypasses the missing-id path.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scoreView_efficiency_p2p;
      MsgScoreView scoreViewEfficiencyP2p = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewEfficiencyP2p == null) {
        break missingId;
      }

      id = R.id.tv_score_commit_later;
      TextView tvScoreCommitLater = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCommitLater == null) {
        break missingId;
      }

      id = R.id.tv_score_commit_secret;
      TextView tvScoreCommitSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCommitSecret == null) {
        break missingId;
      }

      // root is passed twice, once as the root and once as scoreContainer.
      return new MessageItemScoreBinding(root, ivScoreLine, rvMsgScoreLabel, root,
          scoreViewEfficiencyP2p, tvScoreCommitLater, tvScoreCommitSecret);
    }
    // Turns the failing numeric id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
