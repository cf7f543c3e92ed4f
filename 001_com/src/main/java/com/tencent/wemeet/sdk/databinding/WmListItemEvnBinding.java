/*
 * Binds a layout whose root is a FrameLayout with one image and two texts, exposed as checked, tcp
 * and title. inflate hands the new root to bind, which resolves the three children by ID in that
 * order. bind returns a binding only when all three are present, and otherwise throws naming the
 * first missing view.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmListItemEvnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView tcp;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after every child has been found.
   */
  private WmListItemEvnBinding(@NonNull FrameLayout rootView, @NonNull ImageView checked,
      @NonNull TextView tcp, @NonNull TextView title) {
    this.rootView = rootView;
    this.checked = checked;
    this.tcp = tcp;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmListItemEvnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmListItemEvnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and attaching depends on the flag. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_list_item_evn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmListItemEvnBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search so a break reports the right view. If tcp is missing, id
    // holds R.id.tcp and title is never looked up.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tcp;
      TextView tcp = ViewBindings.findChildViewById(rootView, id);
      if (tcp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // the lookups succeeded.
      return new WmListItemEvnBinding((FrameLayout) rootView, checked, tcp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
