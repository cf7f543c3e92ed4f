/*
 * Wraps the item_sel_contacts_margin layout, a FrameLayout holding one bottom_line view, in typed
 * fields. inflate builds it, and bind checks that the line exists before wrapping the root.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods, such as visibility, are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  private ItemSelContactsMarginBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsMarginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast, or it throws ClassCastException.
      return new ItemSelContactsMarginBinding((FrameLayout) rootView, bottomLine);
    }
    // Reached only through the break, with id still R.id.bottom_line, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
