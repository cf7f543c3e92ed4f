/*
 * Binds the bottom_group_notice_and_todo_quick_bar layout: an evaluation row, a notice list, two
 * team to-do texts and a nested ScoreTvTipsBinding. bind walks the IDs in order and takes the root
 * as bottomGroupNoticeAndTodoQuickBar. For the nested part it finds the child view first and then
 * delegates to ScoreTvTipsBinding.bind. Any failure inside that sub-tree therefore comes from the
 * nested bind, not from this class's missing-ID path.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class BottomGroupNoticeAndTodoQuickBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomGroupNoticeAndTodoQuickBar;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final RecyclerView rvGroupNotice;

  /**
   * Not a view but a nested binding built from the child with ID score_tv_tips_view; its own
   * fields come from ScoreTvTipsBinding.bind.
   */
  @NonNull
  public final ScoreTvTipsBinding scoreTvTipsView;

  @NonNull
  public final TextView tvTeamTodoIcon;

  @NonNull
  public final TextView tvTeamTodoTitle;

  private BottomGroupNoticeAndTodoQuickBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomGroupNoticeAndTodoQuickBar,
      @NonNull LinearLayout llEvaluation, @NonNull RecyclerView rvGroupNotice,
      @NonNull ScoreTvTipsBinding scoreTvTipsView, @NonNull TextView tvTeamTodoIcon,
      @NonNull TextView tvTeamTodoTitle) {
    this.rootView = rootView;
    this.bottomGroupNoticeAndTodoQuickBar = bottomGroupNoticeAndTodoQuickBar;
    this.llEvaluation = llEvaluation;
    this.rvGroupNotice = rvGroupNotice;
    this.scoreTvTipsView = scoreTvTipsView;
    this.tvTeamTodoIcon = tvTeamTodoIcon;
    this.tvTeamTodoTitle = tvTeamTodoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGroupNoticeAndTodoQuickBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGroupNoticeAndTodoQuickBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_group_notice_and_todo_quick_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGroupNoticeAndTodoQuickBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken directly from rootView because the child lookups never match the root; the cast
      // requires a RelativeLayout.
      RelativeLayout bottomGroupNoticeAndTodoQuickBar = (RelativeLayout) rootView;

      id = R.id.ll_evaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.rv_group_notice;
      RecyclerView rvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupNotice == null) {
        break missingId;
      }

      id = R.id.score_tv_tips_view;
      // Fetched as a plain View because only its presence is checked here; type checks on its
      // contents are left to the nested bind.
      View scoreTvTipsView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTvTipsView == null) {
        break missingId;
      }
      // If ScoreTvTipsBinding.bind throws, the exception passes straight out of this method, and
      // the lookups of the two to-do text views below never run.
      ScoreTvTipsBinding binding_scoreTvTipsView = ScoreTvTipsBinding.bind(scoreTvTipsView);

      id = R.id.tv_team_todo_icon;
      TextView tvTeamTodoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTodoIcon == null) {
        break missingId;
      }

      id = R.id.tv_team_todo_title;
      TextView tvTeamTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTodoTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed and the nested bind returns.
      return new BottomGroupNoticeAndTodoQuickBarBinding((RelativeLayout) rootView,
          bottomGroupNoticeAndTodoQuickBar, llEvaluation, rvGroupNotice, binding_scoreTvTipsView,
          tvTeamTodoIcon, tvTeamTodoTitle);
    }
    // The message covers only IDs looked up in this method; for example, a missing
    // tv_team_todo_title gives a message ending in id/tv_team_todo_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
