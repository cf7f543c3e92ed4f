/*
 * Binds a layout whose root is a ConstraintLayout with a count text, an image and a user-name
 * text, and exposes each as a typed field. Inflation always runs through bind, which resolves the
 * three children in a fixed order and throws on the first one that is absent. The root is exposed
 * twice, through getRoot and through handupTipsViewLayout, and both refer to the same object.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutHandupTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView handupTipsCount;

  @NonNull
  public final AppCompatImageView handupTipsPic;

  @NonNull
  public final TextView handupTipsUserName;

  /**
   * This field is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child, so a change made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout handupTipsViewLayout;

  private WmLayoutHandupTipsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView handupTipsCount, @NonNull AppCompatImageView handupTipsPic,
      @NonNull TextView handupTipsUserName, @NonNull ConstraintLayout handupTipsViewLayout) {
    this.rootView = rootView;
    this.handupTipsCount = handupTipsCount;
    this.handupTipsPic = handupTipsPic;
    this.handupTipsUserName = handupTipsUserName;
    this.handupTipsViewLayout = handupTipsViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutHandupTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutHandupTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only to shape the root's layout params. Attaching is left to
    // the caller's flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_handup_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutHandupTipsViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order count, picture, user name, and the first miss is the one
    // reported. For example, a layout that lacks only handupTipsUserName breaks out with id set to
    // R.id.handupTipsUserName. The search covers the root's descendants, not the root itself.
    missingId: {
      id = R.id.handupTipsCount;
      TextView handupTipsCount = ViewBindings.findChildViewById(rootView, id);
      if (handupTipsCount == null) {
        break missingId;
      }

      id = R.id.handupTipsPic;
      AppCompatImageView handupTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (handupTipsPic == null) {
        break missingId;
      }

      id = R.id.handupTipsUserName;
      TextView handupTipsUserName = ViewBindings.findChildViewById(rootView, id);
      if (handupTipsUserName == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // three lookups succeeded.
      ConstraintLayout handupTipsViewLayout = (ConstraintLayout) rootView;

      return new WmLayoutHandupTipsViewBinding((ConstraintLayout) rootView, handupTipsCount,
          handupTipsPic, handupTipsUserName, handupTipsViewLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
