/*
 * Holds typed references into a second score layout, layout_score_x_view, with the same set of
 * children as the other score holder. There are five star ImageViews, a rater-count text and a
 * score text under a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * finds all seven children by ID or throws with the first missing ID's name.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutScoreXViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The star fields map to iv_star1 through iv_star5, the same R.id names the other score holder
   * uses, so both layouts must declare all of them.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvNumberOfGrader;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind creates instances, and only once every child reference has been found.
   */
  private LayoutScoreXViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull TextView tvNumberOfGrader, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvNumberOfGrader = tvNumberOfGrader;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreXViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreXViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attaching happens via addView when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_x_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreXViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the missing child. If
    // tv_number_of_grader is absent but all stars exist, the sixth check breaks with id equal to
    // R.id.tv_number_of_grader, and tv_score is never looked up.
    missingId: {
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_grader;
      TextView tvNumberOfGrader = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfGrader == null) {
        break missingId;
      }

      // tv_score is checked last, so it is reported only when every other child is present.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed; any root type other than LinearLayout
      // fails here with ClassCastException.
      return new LayoutScoreXViewBinding((LinearLayout) rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, tvNumberOfGrader, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
