/*
 * Binds the empty_organization_layout, whose root LinearLayout is also exposed as layoutEmpty, so
 * both fields hold the same view. Both inflate overloads inflate detached and pass the root to
 * bind, which only checks for null and casts.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class EmptyOrganizationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * bind passes the same view for both parameters, so rootView and layoutEmpty never differ.
   */
  private EmptyOrganizationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root comes back for bind; addView attaches it only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_organization_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrganizationLayoutBinding bind(@NonNull View rootView) {
    // No id lookup happens below, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutEmpty is not looked up; it is the root itself, so hiding layoutEmpty hides the whole
    // layout.
    LinearLayout layoutEmpty = (LinearLayout) rootView;

    return new EmptyOrganizationLayoutBinding((LinearLayout) rootView, layoutEmpty);
  }
}
