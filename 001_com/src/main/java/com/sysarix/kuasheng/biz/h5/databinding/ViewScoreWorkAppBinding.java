/*
 * Binds the view_score_work_app layout, a LinearLayout root holding five star images and one level
 * label, to typed fields. The inflate variants inflate the layout without attaching it, add it to
 * the given parent if asked, then call bind. bind resolves the six children by id in a fixed order
 * and throws on the first one it cannot find. WorkAppScoreView inflates the same layout resource
 * and looks up the same ids itself.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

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

import com.sysarix.kuasheng.biz.h5.R;

public final class ViewScoreWorkAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five star images, one for each id from iv_start1 to iv_start5. This class only exposes
   * them and sets no state on them.
   */
  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  @NonNull
  public final TextView tvLevelText;

  private ViewScoreWorkAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStart1,
      @NonNull ImageView ivStart2, @NonNull ImageView ivStart3, @NonNull ImageView ivStart4,
      @NonNull ImageView ivStart5, @NonNull TextView tvLevelText) {
    this.rootView = rootView;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.tvLevelText = tvLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreWorkAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreWorkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_score_work_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreWorkAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run through the stars in order, then the label, and id always holds the id being
    // searched. If stars 1 and 2 are found but star 3 is not, the exception names the iv_start3
    // resource.
    missingId: {
      id = R.id.iv_start1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.iv_start2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.iv_start3;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.iv_start4;
      ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = R.id.iv_start5;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.tv_level_text;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      return new ViewScoreWorkAppBinding((LinearLayout) rootView, ivStart1, ivStart2, ivStart3,
          ivStart4, ivStart5, tvLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
