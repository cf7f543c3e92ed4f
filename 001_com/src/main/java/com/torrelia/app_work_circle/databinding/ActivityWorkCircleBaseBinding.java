/*
 * Holds typed references to the four required child views of the activity_work_circle_base layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes it to bind. bind finds
 * each child by id and either returns a fully populated binding or throws, naming the first
 * missing view.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

/**
 * A view binding implementation for layout/activity_work_circle_base.xml file. <p>Direct implementations of {@link ViewBinding} are provided only for layouts with a single root
 * ViewGroup and no {@code <merge>} tag.
 */
public final class ActivityWorkCircleBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relTitleBar;

  @NonNull
  public final TextView rightTitle1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only after all four views were found.
   */
  private ActivityWorkCircleBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relTitleBar, @NonNull TextView rightTitle1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relTitleBar = relTitleBar;
    this.rightTitle1 = rightTitle1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_work_circle_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order iv_back, rel_title_bar, right_title1, tv_title. If both the
    // first and last were missing, the error would name iv_back only.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rel_title_bar;
      RelativeLayout relTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (relTitleBar == null) {
        break missingId;
      }

      id = R.id.right_title1;
      TextView rightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all four
      // children exist.
      return new ActivityWorkCircleBaseBinding((LinearLayout) rootView, ivBack, relTitleBar,
          rightTitle1, tvTitle);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
