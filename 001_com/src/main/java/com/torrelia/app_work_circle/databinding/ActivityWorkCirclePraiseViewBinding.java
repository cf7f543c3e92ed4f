/*
 * Binds activity_work_circle_praise_view, a LinearLayout root with two TextViews found by id. The
 * relPraise field is the root itself, cast rather than looked up, so relPraise and getRoot refer
 * to the same view. bind throws a NullPointerException naming tv_praise or tv_total_praise when
 * either is absent.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class ActivityWorkCirclePraiseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so visibility or padding set through it applies to the whole inflated
   * view.
   */
  @NonNull
  public final LinearLayout relPraise;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTotalPraise;

  private ActivityWorkCirclePraiseViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relPraise, @NonNull TextView tvPraise,
      @NonNull TextView tvTotalPraise) {
    this.rootView = rootView;
    this.relPraise = relPraise;
    this.tvPraise = tvPraise;
    this.tvTotalPraise = tvTotalPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCirclePraiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to parent only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityWorkCirclePraiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_circle_praise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCirclePraiseViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so the root is taken by cast.
      // The cast runs before any lookup and leaves id unset, so a non-LinearLayout root throws
      // ClassCastException before any missing-id check.
      LinearLayout relPraise = (LinearLayout) rootView;

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_total_praise;
      TextView tvTotalPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPraise == null) {
        break missingId;
      }

      // When both TextViews are missing, the message names tv_praise alone, because that check
      // breaks out first.
      return new ActivityWorkCirclePraiseViewBinding((LinearLayout) rootView, relPraise, tvPraise,
          tvTotalPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
