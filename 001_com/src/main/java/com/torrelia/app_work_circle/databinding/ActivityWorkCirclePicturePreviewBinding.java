/*
 * Wraps the activity_work_circle_picture_preview layout, a RelativeLayout root holding back and
 * delete images, a title RelativeLayout, a total TextView and a ViewPager. inflate builds the tree
 * and calls bind, which finds the five children by id in order. The binding is built only when all
 * five exist; otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.app_work_circle.R;

public final class ActivityWorkCirclePicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWorkCirclePicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvTotal, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.relTitle = relTitle;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when asked, so parent supplies layout
   * params and bind still gets the layout's own root. A null parent with attachToParent true
   * throws from addView.
   */
  @NonNull
  public static ActivityWorkCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_circle_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCirclePicturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_back, iv_delete, rel_title, tv_total, view_pager. When iv_delete and
    // view_pager are both missing, the exception names iv_delete, because the first break skips
    // every later check.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups, so a root of the
      // wrong type throws ClassCastException rather than the missing-view error.
      return new ActivityWorkCirclePicturePreviewBinding((RelativeLayout) rootView, ivBack,
          ivDelete, relTitle, tvTotal, viewPager);
    }
    // The resource name rather than the raw integer id goes into the message, so the failing view
    // can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
