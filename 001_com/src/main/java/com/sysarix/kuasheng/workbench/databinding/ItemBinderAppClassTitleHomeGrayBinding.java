/*
 * Wraps the root of the item_binder_app_class_title_home_gray layout in a typed binding. The
 * layout exposes no child views by id, so bind does no lookups and needs only a non-null root that
 * is a ConstraintLayout. inflate inflates the layout, attaches it if asked, and then calls bind.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class ItemBinderAppClassTitleHomeGrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBinderAppClassTitleHomeGrayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderAppClassTitleHomeGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderAppClassTitleHomeGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_binder_app_class_title_home_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderAppClassTitleHomeGrayBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only explicit check, so a null root fails with a message
    // naming rootView instead of an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemBinderAppClassTitleHomeGrayBinding((ConstraintLayout) rootView);
  }
}
