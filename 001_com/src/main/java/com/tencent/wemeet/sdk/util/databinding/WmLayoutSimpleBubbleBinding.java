/*
 * Gives typed access to a bubble made of a FrameLayout container and an arrow image inside a
 * LinearLayout root, which is exposed both by getRoot and as llContainer. inflate builds the
 * bubble unattached, adds it to parent only when asked, and passes it to bind. bind looks up the
 * frame and then the arrow under the root, takes the root itself as llContainer, and throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmLayoutSimpleBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout inside the bubble that callers reach through this field; the binding adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llContainer;

  private WmLayoutSimpleBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutSimpleBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the bubble with no parent and leaves it unattached, so its root layout_ attributes
    // have no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutSimpleBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add below happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_simple_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutSimpleBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing; if
    // flContainer is absent, ivArrow is never searched for.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Comes after both lookups and is a cast with no search, so it cannot cause the missing-id
      // path; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new WmLayoutSimpleBubbleBinding((LinearLayout) rootView, flContainer, ivArrow,
          llContainer);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
