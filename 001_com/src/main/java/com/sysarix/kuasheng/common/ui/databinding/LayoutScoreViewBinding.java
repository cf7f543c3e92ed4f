/*
 * Holds typed references into the score layout: five star ImageViews, a rater-count text and a
 * score text, all under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * looks up the seven children by ID in a fixed order and builds the holder only when all are
 * found. The first absent ID is named in the exception, so a returned holder never has a null
 * field.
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

public final class LayoutScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivStar1 to ivStar5 are bound to iv_star1 to iv_star5 in that order. Their positions come from
   * the layout, not from this class.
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
   * The constructor is private and is only called from bind after all seven lookups succeed.
   */
  private LayoutScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1,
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
  public static LayoutScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. When attachToParent is true, addView attaches it, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven steps stores its ID in id before searching, so a break always leaves id
    // naming the child that failed. For example, a layout with iv_star1 and iv_star2 but no
    // iv_star3 stops at the third check with id equal to R.id.iv_star3. The later stars and text
    // views are then never searched.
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

      // The two text lookups come after all five stars, so when a star is also absent, that star
      // is reported instead of a missing text view.
      id = R.id.tv_number_of_grader;
      TextView tvNumberOfGrader = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfGrader == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casting the root last means that a root other than a LinearLayout throws
      // ClassCastException only after every child was found.
      return new LayoutScoreViewBinding((LinearLayout) rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, tvNumberOfGrader, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
