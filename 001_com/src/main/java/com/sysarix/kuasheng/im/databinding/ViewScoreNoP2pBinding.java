/*
 * Binds the view_score_no_p2p layout, a LinearLayout root holding fifteen children in three sets
 * of five, numbered 1 to 5. The sets are ImageViews, LinearLayoutCompats and TextViews. inflate
 * passes the root to bind, which fetches all fifteen by id: the five images first, then the five
 * containers, then the five text views, each set in order 1 to 5. The first one missing aborts the
 * bind with a NullPointerException naming it; otherwise every field is set and non-null. Fields
 * that share a number, such as ivStart3, llStart3 and tvLevel3, are tied together only by that
 * suffix.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * No field aliases the root here, unlike the other layouts; it is reached only through getRoot.
 */
public final class ViewScoreNoP2pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The number in ivStart, llStart and tvLevel fields comes from the id suffix, so ivStart1 is
   * R.id.iv_start1, and so on up to 5.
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
  public final LinearLayoutCompat llStart1;

  @NonNull
  public final LinearLayoutCompat llStart2;

  @NonNull
  public final LinearLayoutCompat llStart3;

  @NonNull
  public final LinearLayoutCompat llStart4;

  @NonNull
  public final LinearLayoutCompat llStart5;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  /**
   * Fifteen children of three types are passed by position. Within a type the order must stay 1 to
   * 5, or a field such as tvLevel2 would hold the view for tv_level3 with no compile error.
   */
  private ViewScoreNoP2pBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStart1,
      @NonNull ImageView ivStart2, @NonNull ImageView ivStart3, @NonNull ImageView ivStart4,
      @NonNull ImageView ivStart5, @NonNull LinearLayoutCompat llStart1,
      @NonNull LinearLayoutCompat llStart2, @NonNull LinearLayoutCompat llStart3,
      @NonNull LinearLayoutCompat llStart4, @NonNull LinearLayoutCompat llStart5,
      @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3,
      @NonNull TextView tvLevel4, @NonNull TextView tvLevel5) {
    this.rootView = rootView;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.llStart1 = llStart1;
    this.llStart2 = llStart2;
    this.llStart3 = llStart3;
    this.llStart4 = llStart4;
    this.llStart5 = llStart5;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreNoP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; the root joins parent through the explicit
   * addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static ViewScoreNoP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_score_no_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreNoP2pBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      // The image set is looked up first, so if iv_start2 and ll_start1 are both missing, the
      // error names iv_start2 even though ll_start1 has the lower number.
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

      // The container set is checked only after all five images are found.
      id = R.id.ll_start1;
      LinearLayoutCompat llStart1 = ViewBindings.findChildViewById(rootView, id);
      if (llStart1 == null) {
        break missingId;
      }

      id = R.id.ll_start2;
      LinearLayoutCompat llStart2 = ViewBindings.findChildViewById(rootView, id);
      if (llStart2 == null) {
        break missingId;
      }

      id = R.id.ll_start3;
      LinearLayoutCompat llStart3 = ViewBindings.findChildViewById(rootView, id);
      if (llStart3 == null) {
        break missingId;
      }

      id = R.id.ll_start4;
      LinearLayoutCompat llStart4 = ViewBindings.findChildViewById(rootView, id);
      if (llStart4 == null) {
        break missingId;
      }

      id = R.id.ll_start5;
      LinearLayoutCompat llStart5 = ViewBindings.findChildViewById(rootView, id);
      if (llStart5 == null) {
        break missingId;
      }

      // The text set is checked last; reaching here means all ten images and containers exist.
      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_level4;
      TextView tvLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_level5;
      TextView tvLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5 == null) {
        break missingId;
      }

      // The cast happens only after all fifteen lookups succeed, so a ViewGroup root of another
      // type that also lacks a child reports the missing child, not a ClassCastException.
      return new ViewScoreNoP2pBinding((LinearLayout) rootView, ivStart1, ivStart2, ivStart3,
          ivStart4, ivStart5, llStart1, llStart2, llStart3, llStart4, llStart5, tvLevel1, tvLevel2,
          tvLevel3, tvLevel4, tvLevel5);
    }
    // Names the id assigned just before the break, the first of the fifteen in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
